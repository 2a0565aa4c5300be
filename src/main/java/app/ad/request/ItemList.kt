/*
 * Holds an ordered list of AdDescriptor entries and finds one by comparing a chosen field (type,
 * placement or appId) with a string; the other helpers compare strings with decoded constants.
 */
package app.ad.request

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

data class ItemList(val items: List<AdDescriptor>) {

    class Builder {

    }

    fun isKnownType(string: String): Boolean {
        return string == StringDecoder.decode(byteArrayOf(), 242)
    }

    fun isKnownKey(string: String): Boolean {
        return string == ByteDecryptor.decryptBytes(byteArrayOf(), 115)
    }

    /**
     * Index 1 selects type and 2 selects placement; any other value, including 0 or a negative
     * one, falls back to appId.
     */
    fun getField(adRequestItem: AdDescriptor, index: Int): String {
        return when (index) {
            1 -> adRequestItem.type
            2 -> adRequestItem.placement
            else -> adRequestItem.appId
        }
    }

    fun isKnownItem(item: AdDescriptor): Boolean {
        return isKnownType(item.type)
    }



    /**
     * Returns the first match in list order, so later duplicates are never returned; returns null
     * for an empty list or no match.
     */
    fun findItem(string: String, n: Int): AdDescriptor? {
        for (item in items) {
            if (this.getField(item, n) != string) continue
            return item
        }
        return null
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 84) + items + ")"
    }
}
