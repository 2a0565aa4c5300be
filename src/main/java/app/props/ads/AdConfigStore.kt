/*
 * Parses the stored ad configuration JSON with Gson on each call and keeps nothing cached.
 */
package app.props.ads

import app.props.ads.model.AdConfig
import app.storage.core.Preferences
import com.google.gson.Gson

/**
 * The ad configuration the console shows, kept as JSON in the app's [Preferences]; null while none is stored.
 */
object AdConfigStore {

    const val KEY = "ad:config"

    /**
     * An empty stored string counts as absent and yields null. Any other string is parsed into a
     * new AdConfig on every call.
     */
    fun getConfig(): AdConfig? =
        Preferences.getString(KEY).takeIf { it.isNotEmpty() }?.let { Gson().fromJson(it, AdConfig::class.java) }
}
