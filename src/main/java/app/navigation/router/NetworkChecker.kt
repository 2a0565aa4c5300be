/*
 * Holds two stateless checks: isConfigInvalid reads one RemoteConfig string and is true when it is
 * empty or equals a second decoded constant, and isAgreed returns DeviceInfo.isAgreed unchanged.
 */
package app.navigation.router

import app.config.remote.RemoteConfig
import app.crypto.codec.ByteDecryptor
import app.proxy.core.timing.DeviceInfo

/**
 * 基于 [RemoteConfig] 取值与 [DeviceInfo] 状态的校验工具。
 */
object NetworkChecker {

    fun isConfigInvalid(): Boolean {
        val configValue = RemoteConfig.getString(ByteDecryptor.decryptBytes(byteArrayOf(), 126))
        return configValue.isEmpty() || configValue == ByteDecryptor.decryptBytes(byteArrayOf(), 183)
    }

    fun isAgreed(): Boolean {
        return DeviceInfo.isAgreed()
    }
}
