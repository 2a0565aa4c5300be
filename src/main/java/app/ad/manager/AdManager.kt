/*
 * Reads string settings from the private ad_manager preferences file. The object delegates to one
 * Prefs instance, which opens the file on every call.
 */
package app.ad.manager

import android.content.Context

/**
 * 广告 SDK 的本地设置
 */
object AdManager {

    const val PREFS_NAME = "ad_manager"

    val prefs = Prefs()

    fun getString(context: Context, key: String, defaultValue: String): String = prefs.getString(context, key, defaultValue)

    class Prefs {
        // Returns defaultValue both for a missing key and for a null stored value.
        fun getString(context: Context, key: String, defaultValue: String): String =
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, defaultValue) ?: defaultValue
    }
}
