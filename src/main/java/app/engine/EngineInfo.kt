/*
 * Each getter reads its value anew from StartupManager or DeviceInfo; nothing is cached here.
 */
package app.engine

import app.autosize.StartupManager
import app.proxy.core.timing.DeviceInfo

/**
 * The ad engine the app starts ([StartupManager]): whether it is up, and the app build and channel it runs in.
 */
object EngineInfo {

    fun isReady(): Boolean = StartupManager.getInstance().isInitialized

    fun getVersion(): String = DeviceInfo.appVersion

    fun getEnvName(): String = DeviceInfo.channel
}
