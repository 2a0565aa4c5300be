/*
 * Keeps open-time records in the private open_time preferences file, one Gson JSON string per key,
 * behind one lazily built store.
 */
package app.opentime

import android.content.Context
import android.content.SharedPreferences
import app.storage.core.AppContext
import com.google.gson.Gson

/**
 * Holds the store that the open-time records are kept in.
 */
object AdCallback {

    /**
     * Built on first read from AppContext.application, which must be set by then.
     */
    val storage: OpenTimeStorage by lazy { OpenTimeStorage(AppContext.application) }

    /** Open-time records kept as JSON in the app's preferences. */
    class OpenTimeStorage(context: Context) {

        private val preferences: SharedPreferences =
            context.getSharedPreferences("open_time", Context.MODE_PRIVATE)

        private val gson = Gson()

        fun getOpenTime(key: String): OpenTime? {
            // An unknown key gives null, and a stored string Gson can't parse makes fromJson
            // throw.
            val json = preferences.getString(key, null) ?: return null
            return gson.fromJson(json, OpenTime::class.java)
        }

        fun put(key: String, openTime: OpenTime) {
            preferences.edit().putString(key, gson.toJson(openTime)).apply()
        }
    }
}
