/*
 * The flag is set only after bootstrap returns, so a throwing bootstrap leaves it unset.
 */
package app.export.sdk.core

import app.ad.core.setup.SdkBootstrap
import app.device.probe.FlagHolder
import app.storage.core.AppContext

/**
 * Export SDK 的初始化:启动 SDK 并设置 [FlagHolder],之后才加载它的配置
 */
object ExportSdk {

    fun init() {
        SdkBootstrap.init(AppContext.application)
        FlagHolder.set()
    }
}
