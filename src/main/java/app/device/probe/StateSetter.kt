package app.device.probe

import app.ad.core.config.StateConfig

/**
 * 交给 Export SDK 的状态回调
 */
class StateSetter : StateConfig.Hook
