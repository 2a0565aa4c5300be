package app.image.log

import app.core.ValueHolder
import app.crypto.codec.ByteDecryptor as StringDecoder

/**
 * 独立的日志管理器，不依赖 Android 框架。
 * 可通过 [enabled] 开启/关闭所有日志输出。
 */
class LoggerImpl : ValueHolder<Logger>(), Logger {
  /**
   * 是否启用日志
   */
  var enabled: Boolean = true

  override fun log(level: Int, tag: String, message: String, throwable: Throwable?) {
    if (!enabled) return
    getValue2()?.log(level, tag, message, throwable)
  }

  companion object {
    private val lazyInstance: Lazy<LoggerImpl> = lazy { LoggerImpl() }

    // Runs the decoder once when the class is loaded.
    init {
      StringDecoder.decode(byteArrayOf(), 171)
    }

    fun get(): LoggerImpl = instance

    val instance: LoggerImpl
      get() = lazyInstance.value
  }
}
