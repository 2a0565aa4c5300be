/*
 * Model for the ad configuration parsed from JSON: a top-level switch plus nested sections for
 * slots and limits, styles, feed, networks, rules and SDK details. Every constructor parameter has
 * a default, so Kotlin gives each class a no-argument constructor and Gson keeps those defaults
 * for keys missing from the JSON. Fields are private vals read through plain getters, so an
 * instance does not change once built. Sections absent from the JSON stay null, so callers check
 * each before use.
 */
package app.props.ads.model

/**
 * The ad configuration: on/off, the app's ad slots, times and limits, the ad styles, the feed, the
 * networks, the rules and the SDK.
 */
class AdConfig(
    private val enabled: Boolean = false,
    private val appConfig: AppConfig? = null,
    private val styleConfig: StyleConfig? = null,
    private val feedConfig: FeedConfig? = null,
    private val networkConfig: NetworkConfig? = null,
    private val rules: List<String>? = null,
    private val sdkInfo: SdkInfo? = null
) {
    /**
     * False by default, so JSON without this key reads as switched off.
     */
    fun isEnabled() = enabled
    fun getAppConfig() = appConfig
    fun getStyleConfig() = styleConfig
    fun getFeedConfig() = feedConfig
    fun getNetworkConfig() = networkConfig
    fun getRules() = rules
    fun getSdkInfo() = sdkInfo

    /**
     * Defaults for missing keys: -1 for the splash, interstitial and reward times and for the
     * debug level, 0 for the interstitial interval and limit, and 50 for the banner and reward
     * limits.
     */
    class AppConfig(
        private val splashSlots: List<String>? = null,
        private val splashTime: Long = -1L,
        private val interstitialSlots: List<String>? = null,
        private val interstitialInterval: Long = 0L,
        private val interstitialLimit: Int = 0,
        private val interstitialTime: Long = -1L,
        private val bannerLimit: Int = 50,
        private val rewardId: String? = null,
        private val rewardType: String? = null,
        private val rewardName: String? = null,
        private val rewardExtra: String? = null,
        private val rewardSlots: List<String>? = null,
        private val rewardLimit: Int = 50,
        private val rewardTime: Long = -1L,
        private val debugLevel: Int = -1
    ) {
        fun getSplashSlots() = splashSlots
        fun getSplashTime() = splashTime
        fun getInterstitialSlots() = interstitialSlots
        fun getInterstitialInterval() = interstitialInterval
        fun getInterstitialLimit() = interstitialLimit
        fun getInterstitialTime() = interstitialTime
        fun getBannerLimit() = bannerLimit
        fun getRewardId() = rewardId
        fun getRewardType() = rewardType
        fun getRewardName() = rewardName
        fun getRewardExtra() = rewardExtra
        fun getRewardSlots() = rewardSlots
        fun getRewardLimit() = rewardLimit
        fun getRewardTime() = rewardTime
        fun getDebugLevel() = debugLevel
    }

    /**
     * Holds only a type string, exposed as a public val rather than through a getter.
     */
    class Style(val type: String? = null)

    class StyleConfig(
        private val splashStyle: Style? = null,
        private val interstitialStyle: Style? = null,
        private val bannerStyle: Style? = null,
        private val rewardStyle: Style? = null
    ) {
        fun getSplashStyle() = splashStyle
        fun getInterstitialStyle() = interstitialStyle
        fun getBannerStyle() = bannerStyle
        fun getRewardStyle() = rewardStyle
    }

    class FeedConfig(private val feedId: String? = null) {
        fun getFeedId() = feedId
    }

    /**
     * Carries its own enabled flag, separate from the top-level one; both default to false.
     */
    class NetworkConfig(private val enabled: Boolean = false, private val networks: List<NetworkEntry>? = null) {
        fun isEnabled() = enabled
        fun getNetworks() = networks
    }

    /**
     * App key and SDK version strings, null when absent from the JSON.
     */
    class SdkInfo(private val appKey: String? = null, private val sdkVersion: String? = null) {
        fun getAppKey() = appKey
        fun getSdkVersion() = sdkVersion
    }
}
