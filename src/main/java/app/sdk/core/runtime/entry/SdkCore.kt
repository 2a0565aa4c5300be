/*
 * Keeps one process-wide SdkCore, created lazily on the first getInstance call. The log adapter it
 * holds is replaced by each call to setLogAdapter.
 */
package app.sdk.core.runtime.entry

import app.image.log.Logger

/**
 * SDK 运行时入口:持有 SDK 输出日志所用的适配器
 */
class SdkCore private constructor() {

    private var logAdapter: Logger? = null

    fun setLogAdapter(adapter: Logger) {
        logAdapter = adapter
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still build one
         * instance.
         */
        private val instanceLazy = lazy { SdkCore() }

        fun getInstance(): SdkCore = instanceLazy.value
    }
}
