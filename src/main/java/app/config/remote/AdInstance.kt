/*
 * Holds the sections of a remote ad and app configuration, each read into a nullable property. The
 * properties are tagged with ConfigKey short keys or Gson SerializedName keys, and no code in this
 * class assigns them, so they stay null unless filled in reflectively, for example by Gson.
 * hasAnyConfig reports whether any of four sections arrived. The companion object stores boolean
 * flags in KeyValueStore.prefs, apart from the remote data.
 */
package app.config.remote

import app.ads.config.model.BannerConfig
import app.ads.config.model.DeeplinkConfig
import app.ads.config.model.FingerprintBinding as ConfigKey
import app.ads.config.model.RemoteConfig as ItemGroup
import app.ads.config.model.NewsConfig
import app.ads.config.model.NovelConfig
import app.ads.config.model.SessionData
import app.ads.config.model.TabConfig
import app.storage.KeyValueStore
import com.google.gson.annotations.SerializedName
import com.tz.gg.appproxy.config.bean.WinMsg

class AdInstance {
    @ConfigKey("b")
    var splashConfig: NewsConfig? = null
        private set

    @ConfigKey("c")
    var interstitialConfig: TabConfig? = null
        private set

    @ConfigKey("d")
    var bidConfig: ItemGroup? = null
        private set

    @ConfigKey("a")
    var bannerConfig: BannerConfig? = null
        private set

    @SerializedName("msgCfg")
    var msgConfig: SessionData? = null
        private set

    @SerializedName("novCfg")
    var novelConfig: NovelConfig? = null
        private set

    @SerializedName("params")
    var params: Map<String, String>? = null
        private set

    @SerializedName("winMsg")
    var winMessages: List<WinMsg>? = null
        private set

    /**
     * Kept private with only a getter, so outside code can read this section but never replace it.
     */
    @SerializedName("appConfig")
    private var appConfig: DeeplinkConfig? = null

    fun getAppConfig(): DeeplinkConfig? = appConfig

    /**
     * Checks only splash, interstitial, params and banner. An object carrying just winMsg, msgCfg,
     * novCfg, the "d" section or appConfig still returns false.
     */
    fun hasAnyConfig(): Boolean {
        return splashConfig != null ||
                interstitialConfig != null ||
                params != null ||
                bannerConfig != null
    }

    /** Flags kept on this device beside the remote config (e.g. whether the permissions were granted). */
    companion object {
        /**
         * Returns default when the key was never stored.
         */
        fun getBooleanFlag(key: String, default: Boolean): Boolean = KeyValueStore.prefs.getBoolean(key, default)

        fun setBooleanFlag(key: String, value: Boolean) = KeyValueStore.prefs.putBoolean(key, value)
    }
}
