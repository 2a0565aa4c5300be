/*
 * Reads one stored string by key through Preferences, and returns the caller's default when the
 * key is absent.
 */
package app.common.storage

import android.content.Context
import app.storage.core.Preferences

/**
 * The app's stored settings read by key (the console's API address override among them), kept in
 * the app's [Preferences].
 */
object AppSdk {

    fun getOrDefault(context: Context, key: String, defaultValue: String): String =
        Preferences.getString(key, defaultValue)
}
