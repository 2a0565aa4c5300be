/*
 * Creates the startup logger on demand. AppStartup hands the shared instance to lazy, so invoke
 * runs at first use.
 */
package app.startup3

import app.crypto.codec.ByteDecryptor
import app.common.log.LogConfig

/**
 * 创建启动流程所用的日志记录器。
 */
class ConfigProvider : () -> LogConfig.Logger {
    override fun invoke(): LogConfig.Logger =
        LogConfig.getLogger(ByteDecryptor.decrypt(byteArrayOf(), 9))

    companion object {
        val instance = ConfigProvider()
    }
}
