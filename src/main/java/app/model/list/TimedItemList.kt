/*
 * A list of timestamped entries plus an on/off flag, built on Stamped. It has value equality, so
 * two lists holding equal entries in the same order and the same flag compare equal. Each entry
 * compares by its timestamp alone.
 */
package app.model.list

import app.cache.json.Stamped
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

class TimedItemList(
    val items: ArrayList<TimedEntry>,
    var enabled: Boolean,
) : Stamped() {

    /**
     * Adds nothing of its own; it only runs the Stamped refresh.
     */
    override fun refresh() {
        super.refresh()
    }

    /**
     * Only items and enabled are compared. Nothing inherited from Stamped takes part, because
     * super.equals is not called.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is TimedItemList) return false

        if (items != o.items) return false
        if (enabled != o.enabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = items.hashCode()
        // the flag contributes 1 or 0 to the hash
        result = 31 * result + (if (enabled) 1 else 0)
        return result
    }

    override fun toString(): String {
        // Joins decoded text pieces around the items list and the flag.
        return StringDecoder.decode(byteArrayOf(), 117) + items +
            StringDecoder.decode(byteArrayOf(), 251) + enabled +
            StringDecoder.decode(byteArrayOf(), 215)
    }

    class TimedEntry(
        val timestamp: Long
    ) {
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is TimedEntry) return false

            if (timestamp != o.timestamp) return false

            return true
        }

        override fun hashCode(): Int {
            // Matches equals, which also looks only at the timestamp, so equal entries hash alike.
            return timestamp.hashCode()
        }

        override fun toString(): String {
            return StringDecoder.decode(byteArrayOf(), 44) + timestamp +
                ByteDecryptor.decode(byteArrayOf(), 223)
        }
    }

}
