/*
 * Models a shelf of MediaItem entries with a label, subtitle, optional icon and Source2, a
 * timestamp and a column count. equals and hashCode cover all eight properties, and items compare
 * by list contents, so each MediaItem's own equals applies. toString prints type, label, subtitle,
 * timestamp and the item count between labels produced by ByteDecryptor.
 */
package app.core.model

import app.crypto.codec.ByteDecryptor

data class Shelf(
    var type: Int? = 1,
    var label: String = "",
    var subtitle: String = "",
    var icon: android.graphics.drawable.Drawable? = null,
    var timestamp: Long = 0L,
    var source: Source2? = null,
    var items: MutableList<MediaItem>? = null,
    var columns: Int = -1
)
{


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shelf) return false
        // Source2 defines no equals, so source matches only when both shelves hold the same
        // instance or both hold null.
        return type == other.type &&
                label == other.label &&
                subtitle == other.subtitle &&
                icon == other.icon &&
                timestamp == other.timestamp &&
                source == other.source &&
                items == other.items &&
                columns == other.columns
    }

    override fun hashCode(): Int {
        // A null type seeds the hash with 0, the same seed as type 0.
        var result = type?.hashCode() ?: 0
        result = 31 * result + label.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + columns
        return result
    }

    override fun toString(): String
    {
        // items?.size prints null when items is null, telling it apart from an empty list, which
        // prints 0.
        return ByteDecryptor.decryptBytes(byteArrayOf(), 110) + type + app.crypto.codec.ByteDecryptor.decryptBytes(byteArrayOf(), 125) + label + ByteDecryptor.decryptBytes(byteArrayOf(), 154) + subtitle + app.crypto.codec.ByteDecryptor.decryptBytes(byteArrayOf(), 165) + timestamp + ByteDecryptor.decryptBytes(byteArrayOf(), 16) + items?.size
    }
}
