package app.device.probe

import app.config.resolver.ExtraProvider

/**
 * Export SDK 提供给浏览服务的附加信息
 */
object TimeStore : ExtraProvider
