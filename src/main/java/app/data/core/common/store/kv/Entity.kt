package app.data.core.common.store.kv

/**
 * 键值存储中写入的一条记录
 */
typealias Entity = app.common.store.Entity
