/*
 * Holds one lazily created, process-wide timeout that has no setter, so it always reads 600000 ms.
 */
package app.core.impl.ui.hot

class ConfigHolder {
    /**
     * 默认 10 分钟
     */
    private var timeoutMs: Long = 600000

    fun getTimeoutMs(): Long = timeoutMs

    companion object {
        val instance: ConfigHolder by lazy { ConfigHolder() }

        fun get(): ConfigHolder = instance
    }
}
