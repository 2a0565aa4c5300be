/*
 * Reads a saved URI string from app-private SharedPreferences and reports whether one is present,
 * along with an API-level check for scoped storage. getStoredUri uses the app-wide AppContext,
 * while hasSavedUri takes the caller's Context.
 */
package app.storage.core

import android.content.Context
import android.os.Build
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

object StorageAccessHelper {
    
    fun getStoredUri(): android.net.Uri {
        val context = AppContext.context
        val prefs = context.getSharedPreferences(
            ByteDecryptor.decryptBytes(byteArrayOf(), 84),
            Context.MODE_PRIVATE
        )
        val uriString = prefs.getString(
            ByteDecryptor.decryptBytes(byteArrayOf(), 55),
            ""
        )
        // A missing key yields the empty default string, which is still parsed rather than
        // rejected.
        return android.net.Uri.parse(uriString)
    }
    
    fun isScopedStorageSupported(): Boolean {
        // True on Android 11 (API 30) and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
    }
    
    fun hasSavedUri(context: Context): Boolean {
        val prefs = context.getSharedPreferences(
            StringDecoder.decode(byteArrayOf(), 12),
            Context.MODE_PRIVATE
        )
        val uriString = prefs.getString(
            ByteDecryptor.decryptBytes(byteArrayOf(), 15),
            ""
        )
        // The empty default means an absent key counts as no URI, just like a stored empty string.
        return !uriString.isNullOrEmpty()
    }
}
