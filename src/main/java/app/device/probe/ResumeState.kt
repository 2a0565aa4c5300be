package app.device.probe

import app.ad.core.config.ResumeConfig

/**
 * 交给 Export SDK 的恢复回调
 */
class ResumeState : ResumeConfig.Hook
