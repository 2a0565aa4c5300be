/*
 * Base class for cached values whose age is judged by a millisecond timestamp that refresh renews.
 */
package app.cache.json

/**
 * 包含时间戳的基类
 */
open class Stamped(
    /**
     * 时间戳
     * 默认为当前系统时间
     */
    var timestampMillis: Long = System.currentTimeMillis()
) {

    /**
     * 刷新时间戳
     * 将当前时间戳更新为当前系统时间
     */
    open fun refresh() {
        timestampMillis = System.currentTimeMillis()
    }
}
