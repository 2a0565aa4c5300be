package com.tz.gg.kits.deeplink

/**
 * 深度链接可带的广告位:链接路径的第一段是广告位,命中时先经开屏页展示该广告再跳转
 */
enum class DeepLinkAd(val position: String) {
    SPLASH("splash"),
    AWAKEN("awaken"),
}
