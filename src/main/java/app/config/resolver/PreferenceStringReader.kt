package app.config.resolver

import android.content.Context
import app.core.prefs.PreferenceStore
import java.util.concurrent.Callable

open class PreferenceStringReader(
    val context: Context,
    val key: String,
    val defaultValue: String
) : Callable<String> {

    override fun call(): String {
        return PreferenceStore.getString(context, key, defaultValue) ?: defaultValue
    }
}
