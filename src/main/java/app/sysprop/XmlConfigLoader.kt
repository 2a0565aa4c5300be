/*
 * Loads a flat key/value configuration from XML. The root element must carry the loader's name,
 * and each child element becomes an Entry whose key is its tag and whose value is its text.
 * Reading entries triggers load, which opens the subclass's stream, parses it with readEntries and
 * swaps in the list and a key index under the instance lock. lookup reads only that index, so it
 * returns empty strings until load has run.
 */
package app.sysprop

import android.content.Context
import app.common.log.LogConfig.Logger
import app.ui.fragment.AppContextHolder
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import app.crypto.codec.ByteDecryptor

abstract class XmlConfigLoader {

    /**
     * While the list is empty, each read tries to load. A failure is logged and swallowed, so
     * callers get the empty list, and a file with no entries is parsed again on every read.
     */
    var entries: List<Entry> = mutableListOf()
        get() {
            return if (field.isEmpty()) {
                try {
                    load()
                } catch (e: Exception) {
                    Logger.logException(
                        e,
                        ByteDecryptor.ooOo0OoO(byteArrayOf(), 119) + name +
                            ByteDecryptor.ooOo0OoO(byteArrayOf(), 181)
                    )
                }
                field
            } else {
                field
            }
        }
        private set

    /**
     * Key index rebuilt by load. With duplicate keys the later element wins here, while the list
     * keeps both.
     */
    private val entriesByKey: HashMap<String, Entry> = HashMap(16)

    @Throws(IOException::class)
    abstract fun openStream(): InputStream

    abstract val name: String

    val context: Context
        get() = AppContextHolder.appContext()

    @Throws(IOException::class, XmlPullParserException::class)
    fun load() {
        val pullParser = XmlPullParserFactory.newInstance().newPullParser()
        pullParser.setFeature(ByteDecryptor.ooOo0OoO(byteArrayOf(), 210), false)

        // XmlConfigLoader.kt：读取整个配置文件并通过 XmlPullParser 解析 XML。
        openStream().use { inputStream ->
            InputStreamReader(inputStream, ByteDecryptor.ooOo0OoO(byteArrayOf(), 94)).use {
                pullParser.setInput(it)
                // Skips every event before the first start tag, so the parser sits on the root
                // element that readEntries requires.
                while (pullParser.next() != XmlPullParser.START_TAG) {
                }
                val entries = readEntries(pullParser)
                // The list and the index are replaced together under the lock, so both describe
                // the same parse.
                synchronized(this) {
                    this.entries = entries
                    entriesByKey.clear()
                    for (entry in entries) {
                        entriesByKey[entry.key()] = entry
                    }
                }
            }
        }
    }

    @Throws(XmlPullParserException::class, IOException::class)
    fun readEntries(parser: XmlPullParser): List<Entry> {
        // Throws XmlPullParserException unless the current event is a start tag named after this
        // loader.
        parser.require(XmlPullParser.START_TAG, null, name)
        val entries: MutableList<Entry> = ArrayList()
        var entry: Entry? = null
        while (true) {
            val next = parser.next()
            // Ends at the root's closing tag. For <cfg><a>1</a><b>2</b></cfg> with the name cfg,
            // the result is entry a with value 1 and entry b with value 2.
            if (next == XmlPullParser.END_TAG && parser.name == name) {
                break
            }
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    if (entry != null) {
                        skipSubtree(parser)
                    }
                    entry = Entry(parser.name, "")
                }

                XmlPullParser.END_TAG -> {
                    if (entry != null) {
                        entries.add(entry)
                        entry = null
                    }
                }

                XmlPullParser.TEXT -> {
                    // Whitespace between elements arrives while no entry is open and is ignored.
                    // If one element yields several text events, the last one overwrites the
                    // value.
                    entry?.updateValue(parser.text ?: "")
                }
            }
        }
        return entries
    }

    @Throws(XmlPullParserException::class, IOException::class)
    fun skipSubtree(parser: XmlPullParser) {
        // Must be called on a start tag, otherwise it throws IllegalStateException.
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }
        // Counts nesting. For <x><y/></x>, starting on x, depth goes 1, 2, 1, 0, which leaves the
        // parser on x's end tag.
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> {
                    depth--
                }

                XmlPullParser.START_TAG -> {
                    depth++
                }
            }
        }
    }

    fun lookup(key: String): String {
        // Unknown keys, and any key read before load has run, give an empty string rather than
        // null.
        return entriesByKey[key]?.value() ?: ""
    }

    class Entry(private var key: String, private var value: String) {

        /**
         * @return 返回配置项的 key。
         */
        fun key(): String {
            return key
        }

        /**
         * @return 返回配置项的 value。
         */
        fun value(): String {
            return value
        }

        /**
         * @param value 要设置的 value。
         */
        fun updateValue(value: String) {
            this.value = value
        }

        /**
         * Equality and the hash code cover both key and value, so entries with the same key but
         * different values are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Entry) return false

            if (key != other.key) return false
            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            var result = key.hashCode()
            result = 31 * result + value.hashCode()
            return result
        }

        /**
         * @return 返回配置项的 key 和 value 描述。
         */
        override fun toString(): String {
            return ByteDecryptor.ooOo0OoO(byteArrayOf(), 144) + key +
                ByteDecryptor.ooOo0OoO(byteArrayOf(), 50) + value +
                ByteDecryptor.ooOo0OoO(byteArrayOf(), 199)
        }
    }

    class AssetConfigLoader(
        private val assetPath: String,
        override val name: String
    ) : XmlConfigLoader() {

        @Throws(IOException::class)
        override fun openStream(): InputStream {
            // The path is resolved against the application context's assets. A missing asset
            // surfaces from load as an IOException.
            return context.assets.open(assetPath)
        }
    }

    companion object EntryFactory {

        fun create(assetPath: String, name: String): XmlConfigLoader {
            return AssetConfigLoader(assetPath, name)
        }
    }
}
