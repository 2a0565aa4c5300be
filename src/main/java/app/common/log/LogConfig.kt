package app.common.log

import android.util.Log

/**
 * The app's log facade: tagged loggers that write to [Log].
 */
object LogConfig {

    private const val DEFAULT_TAG = "app"

    fun forTag(tag: String): Logger = Logger(tag)

    fun getLogger(tag: String): Logger = Logger(tag)

    open class Logger(private val tag: String) {

        fun log(msg: String) {
            Log.d(tag, msg)
        }

        fun debug(msg: String) {
            Log.d(tag, msg)
        }

        fun info(msg: String) {
            Log.i(tag, msg)
        }

        fun warn(msg: String) {
            Log.w(tag, msg)
        }

        fun error(msg: String) {
            Log.e(tag, msg)
        }

        /** The logger type that the factory methods below hand out. */
        class EventViewModel(tag: String) : Logger(tag)

        /** Calls on the class itself log under the default tag, or make a tagged logger. */
        companion object {
            private val default = EventViewModel(DEFAULT_TAG)

            fun getInstance(): EventViewModel = default

            fun forTag(tag: String): EventViewModel = EventViewModel(tag)

            fun create(tag: String): EventViewModel = EventViewModel(tag)

            fun getLogger(tag: String): EventViewModel = EventViewModel(tag)

            fun log(msg: String) = default.log(msg)

            fun info(msg: String) = default.info(msg)

            fun warn(msg: String) = default.warn(msg)
        }
    }
}
