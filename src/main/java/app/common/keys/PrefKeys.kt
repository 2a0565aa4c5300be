/*
 * Returns fixed key strings; each counter has its own, so the three never share a stored value.
 */
package app.common.keys

/**
 * The keys of the ad counters kept in [app.common.prefs.PrefsManager]'s store.
 */
object PrefKeys {

    fun interstitialCountKey(): String = "ad:count:interstitial"

    fun bannerCountKey(): String = "ad:count:banner"

    fun rewardCountKey(): String = "ad:count:reward"
}
