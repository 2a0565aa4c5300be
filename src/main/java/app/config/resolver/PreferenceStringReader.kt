/*
 * Wraps one stored-preference lookup in a Callable, yielding the value for a key or the given
 * default.
 */
package app.config.resolver

import android.content.Context
import app.ad.manager.AdManager as PreferenceStore
import java.util.concurrent.Callable

open class PreferenceStringReader(
    val context: Context,
    val key: String,
    val defaultValue: String
) : Callable<String> {

    override fun call(): String {
        // The elvis covers a null from the store, so call never returns null.
        return PreferenceStore.getString(context, key, defaultValue) ?: defaultValue
    }
}
