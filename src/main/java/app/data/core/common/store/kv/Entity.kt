package app.data.core.common.store.kv

/**
 * 键值存储中写入的一条记录
 */
data class Entity(val key: String, val value: String)
