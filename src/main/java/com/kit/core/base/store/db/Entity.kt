package com.kit.core.base.store.db

/**
 * 场景计数的一条记录:[key] 下的计数值 [dailyCount]、最近一次写入的时间 [timestamp] 与写入次数 [totalCount]。
 */
class Entity(
    val key: String,
    val timestamp: Long = 0L,
    val dailyCount: Int = 0,
    val totalCount: Long = 0L
) {
    /** 最近一次展示(计数写入)的时间 */
    val lastShowTime: Long get() = timestamp
}
