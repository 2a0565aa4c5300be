/*
 * Gives the app many names for one thing: a logger bound to a tag that writes to android.util.Log.
 * The outer object's factories each build a new Logger. The Logger companion keeps one shared
 * default logger, whose tag init or setSubTag replace, and its class-level methods write through
 * that logger. errorWithCause and i bypass the default and log under appTag or under the tag given
 * with the call.
 */
package app.common.log

import android.content.Context
import android.util.Log

/**
 * The app's log facade: tagged loggers that write to [Log].
 */
object LogConfig {

    /**
     * This is the tag of the shared default logger, and also of appTag until it is reassigned.
     */
    private const val DEFAULT_TAG = "app"

    /**
     * Each factory below builds a fresh Logger and none caches, so two calls give two instances
     * with the same tag.
     */
    fun forTag(tag: String): Logger = Logger(tag)

    fun getLogger(tag: String): Logger = Logger(tag)

    fun create(tag: String): Logger = Logger(tag)

    fun tag(tag: String): Logger = Logger(tag)

    fun logger(tag: String): Logger = Logger(tag)

    fun getViewModel(tag: String): Logger = Logger(tag)

    fun getInstance(tag: String): Logger = Logger(tag)

    /** Every level is logged: the facade hands all of them to [Log]. */
    fun isEnabled(level: Int): Boolean = true

    /**
     * isLoggable and logable both forward to isEnabled, so they are always true.
     */
    fun isLoggable(level: Int): Boolean = isEnabled(level)

    fun logable(level: Int): Boolean = isEnabled(level)

    /**
     * These forward to the Logger companion, so they log under its shared default tag rather than
     * a tag of their own.
     */
    fun log(msg: String) = Logger.log(msg)

    fun debug(msg: String) = Logger.debug(msg)

    /** Other names callers give this object and the logger class. */
    typealias Level = LogConfig
    typealias Printer = Logger

    open class Logger(private val tag: String) {

        fun log(msg: String?) {
            // toString turns a null msg into the text "null" instead of failing.
            Log.d(tag, msg.toString())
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

        /** Logs [msg], a format string when [args] are given, with [throwable]. */
        fun error(throwable: Throwable?, msg: String, vararg args: Any?) {
            // With no args the message is used as it stands, so a % in it is not read as a format.
            // For example, error(t, "%d items", 3) logs "3 items".
            Log.e(tag, if (args.isEmpty()) msg else msg.format(*args), throwable)
        }

        fun verbose(msg: String) {
            Log.v(tag, msg)
        }

        /**
         * The short names forward to the long ones, so each level is written in one place.
         */
        fun d(msg: String) = debug(msg)

        fun i(msg: String) = info(msg)

        fun w(msg: String) = warn(msg)

        fun e(msg: String) = error(msg)

        /**
         * print, event, logEvent and track all log at debug level through log.
         */
        fun print(msg: String) = log(msg)

        fun event(msg: String) = log(msg)

        fun logEvent(msg: String) = log(msg)

        fun logDebug(msg: String) = debug(msg)

        fun logInfo(msg: String) = info(msg)

        fun logWarn(msg: String) = warn(msg)

        fun track(msg: String) = log(msg)

        /** The logger type that the factory methods below hand out. */
        class EventViewModel(tag: String) : Logger(tag)

        /** Other names callers give the same logger type. */
        typealias Printer = EventViewModel
        typealias Tagged = EventViewModel
        typealias Scoped = EventViewModel
        typealias Route = EventViewModel

        /** Calls on the class itself log under the default tag, or make a tagged logger. */
        companion object {
            /**
             * init and setSubTag replace this logger rather than change it. A logger handed out
             * earlier by get or getInstance keeps the old tag.
             */
            private var default = EventViewModel(DEFAULT_TAG)

            /** The app's main tag, set at start-up. */
            var appTag: String = DEFAULT_TAG

            /** Start-up: calls on the class log under [tag] from now on. */
            fun init(context: Context, tag: String, debug: Boolean) {
                default = EventViewModel(tag)
            }

            /** Calls on the class log under the main tag followed by [subTag]. */
            fun setSubTag(subTag: String) {
                // The new tag is appTag with subTag appended and nothing between them: "app" and
                // "Net" give "appNet". Because it starts from appTag, it replaces any tag that
                // init set.
                default = EventViewModel(appTag + subTag)
            }

            fun error(msg: String) = default.error(msg)

            fun errorWithCause(throwable: Throwable?, msg: String) {
                // Goes straight to Log under appTag, not through the default logger, so a tag from
                // init or setSubTag does not apply here.
                Log.e(appTag, msg, throwable)
            }

            fun getInstance(): EventViewModel = default

            /**
             * Builds a fresh logger on each call, unlike get and getInstance, which return the
             * shared default.
             */
            fun forTag(tag: String): EventViewModel = EventViewModel(tag)

            fun create(tag: String): EventViewModel = EventViewModel(tag)

            fun getLogger(tag: String): EventViewModel = EventViewModel(tag)

            fun log(msg: String) = default.log(msg)

            fun info(msg: String) = default.info(msg)

            fun warn(msg: String) = default.warn(msg)

            /**
             * Joins where and msg with one space: warn("Api", "timeout") logs "Api timeout".
             */
            fun warn(where: String, msg: String) = default.warn("$where $msg")

            fun debug(msg: String) = default.debug(msg)

            fun d(msg: String) = default.debug(msg)

            fun print(msg: String) = default.log(msg)

            /** Logs under the [tag] given with the call. */
            fun i(tag: String, msg: String) {
                Log.i(tag, msg)
            }

            /**
             * Same as errorWithCause, so it also logs under appTag.
             */
            fun logException(throwable: Throwable?, msg: String) = errorWithCause(throwable, msg)

            fun get(): EventViewModel = default

            fun tag(tag: String): EventViewModel = EventViewModel(tag)

            fun withTag(tag: String): EventViewModel = EventViewModel(tag)

            fun event(tag: String): EventViewModel = EventViewModel(tag)

            fun createEventViewModel(tag: String): EventViewModel = EventViewModel(tag)

            fun scoped(tag: String): EventViewModel = EventViewModel(tag)
        }
    }
}
