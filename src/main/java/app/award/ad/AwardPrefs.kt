/*
 * Keeps one private SharedPreferences file, opened from the application context on first access to
 * the object, and reads and writes string values in it.
 */
package app.award.ad

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import app.crypto.codec.ByteDecryptor
import app.storage.core.AppContext as AppHolder

@SuppressLint("StaticFieldLeak")
object AwardPrefs {

    @JvmField
    var prefs: SharedPreferences = AppHolder.context
        .getSharedPreferences(ByteDecryptor.decrypt(byteArrayOf(), 245), Context.MODE_PRIVATE)

    init {
        ByteDecryptor.decrypt(byteArrayOf(), 141)
    }

    fun putValue(key: String, value: String) {
        // commit writes synchronously, so the call blocks until the value is stored.
        prefs.edit().putString(key, value).commit()
    }

    fun getValue(key: String): String? {
        return prefs.getString(key, "")
    }

}
