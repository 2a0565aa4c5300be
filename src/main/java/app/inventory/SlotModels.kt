/*
 * Reads a tab-slot layout from a JSON asset, through Gson, into a RecordSet and its list of
 * TypedAttribute. RecordSet.load is the only entry point. It falls back to the bundled asset when
 * given an empty name, and it returns null rather than throwing.
 */
package app.inventory

import app.storage.core.AppContext
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The tab-slot layout: which slot types the bottom bar shows, in which order, under which label.
 */
object SlotModels {

    /** A slot layout as stored in the app's assets (JSON). */
    class RecordSet {
        /**
         * Gson fills these fields after the defaults are set, so a key the JSON lacks keeps its
         * default: null here, 0 for the ints.
         */
        @SerializedName("items")
        val items: List<TypedAttribute>? = null

        @SerializedName("landscapeState")
        val landscapeState: Int = 0

        @SerializedName("portraitState")
        val portraitState: Int = 0

        companion object {
            /** The bundled layout; the layout names the code passes are hidden and name nothing here. */
            private const val DEFAULT_ASSET = "slots.json"

            /** Reads the layout asset [name], or null when it can't be read. */
            fun load(name: String): RecordSet? = try {
                // An empty name reads slots.json. use closes the reader even when parsing throws.
                AppContext.context.assets.open(name.ifEmpty { DEFAULT_ASSET }).reader().use {
                    Gson().fromJson(it, RecordSet::class.java)
                }
            } catch (e: Exception) {
                // A missing asset or malformed JSON ends here, so callers must handle a null
                // layout.
                null
            }
        }
    }

    /** One slot of a layout: its [type], an optional [label], and [mode] 1 for a slot hidden once agreed. */
    class TypedAttribute {
        @SerializedName("type")
        val type: Int = 0

        @SerializedName("label")
        val label: String? = null

        @SerializedName("mode")
        val mode: Int = 0
    }
}
