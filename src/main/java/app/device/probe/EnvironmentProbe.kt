package app.device.probe

import app.ad.sdk.core.AdInstance

/**
 * 广告 SDK 初始化时所用的运行环境探测
 */
class EnvironmentProbe : AdInstance.Environment
