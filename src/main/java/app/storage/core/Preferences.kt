/*
 * Wraps one private SharedPreferences file opened lazily from AppContext.application, so attach
 * must have run before the first read or write.
 */
package app.storage.core

import android.content.Context
import android.content.SharedPreferences
import app.crypto.codec.ByteDecryptor

object Preferences {

    private val preferences: SharedPreferences by lazy {
        AppContext.application.getSharedPreferences(ByteDecryptor.decryptBytes(byteArrayOf(), 3), Context.MODE_PRIVATE)
    }
    /**
     * One shared editor is reused by every put, and each put commits it synchronously right after
     * writing.
     */
    private val editor: SharedPreferences.Editor by lazy {
        preferences.edit()
    }

    init {
        ByteDecryptor.decryptBytes(byteArrayOf(), 91)
    }

    fun getString(key: String, defValue: String = ""): String {
        return preferences.getString(key, defValue) ?: defValue
    }

    fun getLong(key: String, defValue: Long = 0L): Long {
        return preferences.getLong(key, defValue)
    }

    /**
     * Dispatches on the runtime type of value; other types, such as Double or null, write nothing,
     * yet commit still runs.
     */
    fun <T> put(key: String, value: T) {
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is String -> editor.putString(key, value)
            is Float -> editor.putFloat(key, value)
            else -> {
            }
        }
        editor.commit()
    }
}
