/*
 * Tracks ids carried in Intent extras so that each id is accepted once while it is among the most
 * recent ones. attachId stamps an outgoing intent with a counter-made id, and consumeId reads the
 * extra, checks it with isNew, then records it with remember. seenIds and recentIds are shared:
 * recentIds keeps order and trimming removes from both.
 */
package app.ids.recent

import android.content.Intent
import app.common.log.LogConfig.Logger
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import java.util.HashSet
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger

object RecentIds {
    val counter: AtomicInteger by lazy {
        // The seed falls in 0..65534.
        val seed = System.currentTimeMillis() % 65535L
        AtomicInteger(seed.toInt())
    }
    const val maxRecent = 10

    val seenIds = HashSet<String>(32)
    val recentIds = LinkedList<String>()

    init {
        // Decoded during initialization; the results are not kept
        ByteDecryptor.decryptBytes(byteArrayOf(), 117)
        StringDecoder.decode(byteArrayOf(), 119)
    }

    val log: Logger.EventViewModel
        get() = Logger.create(ByteDecryptor.decryptBytes(byteArrayOf(), 134))

    /**
     * Returns the incremented counter as a decimal string, so a seed of 41 gives "42", then "43".
     */
    fun nextId(): String {
        return counter.incrementAndGet().toString()
    }

    fun getIdExtra(intent: Intent): String {
        return intent.getStringExtra(ByteDecryptor.decryptBytes(byteArrayOf(), 39)) ?: ""
    }

    /**
     * An empty id never counts as new.
     */
    fun isNew(id: String): Boolean {
        if (id.isEmpty()) return false
        val result = !seenIds.contains(id)
        log.log(StringDecoder.decode(byteArrayOf(), 25) + result + StringDecoder.decode(byteArrayOf(), 149) + id)
        return result
    }

    fun consumeId(intent: Intent): String {
        val id = getIdExtra(intent)
        if (id.isEmpty()) return ByteDecryptor.decryptBytes(byteArrayOf(), 109)
        // A repeated id yields an empty string and is not recorded again.
        if (!isNew(id)) return ""
        remember(id)
        return id
    }

    fun attachId(intent: Intent): String {
        val id = nextId()
        intent.putExtra(StringDecoder.decode(byteArrayOf(), 168), id)
        return id
    }

    fun remember(id: String) {
        if (id.isEmpty()) return
        synchronized(seenIds) {
            // Prepending keeps the oldest id at the tail.
            recentIds.addFirst(id)
            seenIds.add(id)
        }
        log.log(ByteDecryptor.decryptBytes(byteArrayOf(), 207) + id)
        // Drop the oldest ids once more than maxRecent are kept
        if (recentIds.size > maxRecent) {
            synchronized(seenIds) {
                // With 11 ids stored, one pollLast drops the oldest from both collections, leaving
                // 10.
                while (recentIds.size > maxRecent) {
                    val removed = recentIds.pollLast()
                    if (removed != null) {
                        seenIds.remove(removed)
                    }
                }
            }
        }
    }
}
