/*
 * Packs five string fields into one ArrayMap under fixed keys and sends it, with a fixed event
 * name, to EventDispatcher.navigateWithParams.
 */
package app.settings

import android.content.Context
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as TextDecryptor
import app.proxy.core.timing.EventDispatcher
import app.ui.fragment.AppContextHolder

object EventReporter {
    private fun getContext(): Context {
        return AppContextHolder.getContext()
    }

    fun report(category: String, action: String, label: String, value: String, extra: String) {
        // A fresh map is built on every call, so no entries carry over from one report to the
        // next.
        val params = androidx.collection.ArrayMap<String, String>()
        params.put(TextDecryptor.decryptBytes(byteArrayOf(), 47), category)
        params.put(TextDecryptor.decryptBytes(byteArrayOf(), 90), action)
        params.put(TextDecryptor.decryptBytes(byteArrayOf(), 121), label)
        params.put(ByteDecryptor.decryptBytes(byteArrayOf(), 31), value)
        params.put(ByteDecryptor.decryptBytes(byteArrayOf(), 173), extra)
        EventDispatcher.navigateWithParams(TextDecryptor.decryptBytes(byteArrayOf(), 45), params)
        // The map is emptied only after navigateWithParams has returned.
        params.clear()
    }
}
