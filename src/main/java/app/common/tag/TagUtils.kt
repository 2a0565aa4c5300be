/*
 * Builds tags as prefix, colon and value, and keeps one string per tag in a private preferences
 * file named "tags". Reads go through a Single; writes are queued with apply.
 */
package app.common.tag

import android.content.Context
import android.net.Uri
import app.storage.core.AppContext
import io.reactivex.rxjava3.core.Single

/**
 * Tags that mark work already done for a key (a download per URL): a tag is a prefix joined to
 * an encoded value, and the disk store keeps what was saved under each tag.
 */
object TagUtils {

    private const val SEPARATOR = ":"

    /**
     * For example, join("dl", encode("a:b")) gives "dl:a%3Ab". Encoding the value keeps its own
     * colons from looking like the separator.
     */
    fun join(prefix: String, value: String): String = prefix + SEPARATOR + value

    fun encode(value: String): String = Uri.encode(value)

    fun diskKvStore(): KvStore = KvStore

    fun save(tag: String, value: String) {
        KvStore.put(tag, value)
    }

    /** The tags kept on disk (the app's preferences). */
    object KvStore {
        /**
         * Fetched on each use from the application context.
         */
        private val prefs
            get() = AppContext.context.getSharedPreferences("tags", Context.MODE_PRIVATE)

        /** What is saved under [tag]; empty when nothing is. */
        fun lookup(tag: String): Single<String> = Single.fromCallable { prefs.getString(tag, "") ?: "" }

        fun put(tag: String, value: String) {
            // apply updates the in-memory copy at once and writes to disk later, so a lookup right
            // after the put already sees the new value.
            prefs.edit().putString(tag, value).apply()
        }
    }
}
