package app.device.info.provider.impl

import android.app.Application
import app.ad.sdk.core.ToponConfig

/**
 * 广告 SDK 配置所用的设备信息提供者
 */
class DeviceInfoProvider(application: Application) : ToponConfig.DeviceInfoProvider
