/*
 * The output contract that LoggerImpl delegates to, taking a level, tag, message and optional
 * throwable.
 */
package app.image.log

/**
 * 自定义 Logger 接口
 */
interface Logger {

    fun log(level: Int, tag: String, message: String, throwable: Throwable?)

    companion object
}
