/*
 * Fixes the ad tag for ad-gated dialogs to one decoded string and empties viewCache once the view
 * is destroyed, leaving isAdRequired to subclasses.
 */
package app.ad.dialog

import app.crypto.codec.ByteDecryptor

abstract class ViewCachingAdDialog<T : Any?> : AdGateDialogFragment<T>() {

    private var viewCache: HashMap<*, *>? = null

    override fun getAdTag(): String {
        return ByteDecryptor.decryptBytes(byteArrayOf(), 31)
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
