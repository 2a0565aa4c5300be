/*
 * Stores and reads the signed-in user's UserInfo2 in the AdInstance key-value store. saveSession
 * writes it under a decoded key, and session reads a value under a decoded key and converts it
 * with RouteNavigator.getService.
 */
package app.redpack.session

import api.request.params.UserInfo2
import app.award.ad.RouteNavigator
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.common.base.core.storage.kv.AdInstance

object SessionStore {

    // Decoded on load; the results are not kept
    init {
        ByteDecryptor.decryptBytes(byteArrayOf(), 148)
        StringDecoder.decode(byteArrayOf(), 234)
        ByteDecryptor.decryptBytes(byteArrayOf(), 37)
    }

    fun saveSession(info: UserInfo2) {
        AdInstance.put(StringDecoder.decode(byteArrayOf(), 85), info)
    }

    /**
     * Computed on every access, with no cached copy.
     */
    val session: UserInfo2? get() {
        return RouteNavigator.getService(
            AdInstance.get(
                StringDecoder.decode(byteArrayOf(), 40)
            ), UserInfo2::class.java
        )
    }
}
