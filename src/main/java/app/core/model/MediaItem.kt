/*
 * Models a media entry as a mutable data class whose twelve properties default to empty strings,
 * zeros, nulls, or -1 for flags. equals and hashCode are written out over every property, so two
 * items match only when all twelve agree, and equal items hash alike. toString prints a subset of
 * the properties between label strings produced by ByteDecryptor.
 */
package app.core.model

import android.net.Uri
import app.model.parcel.ItemParcel
import app.crypto.codec.ByteDecryptor

data class MediaItem
(
    var name: String = "",
    var rank: Int = 0,
    var count: Int = 0,
    var tag: String = "",
    var artist: String = "",
    var addedAt: Long = 0L,
    var duration: Long = 0L,
    var title: String = "",
    var category: ItemParcel? = null,
    var flags: Int = -1,
    var uri: Uri? = null,
    var description: String = ""
)
{
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is MediaItem) return false
        // Every property is mutable, so editing any field changes equality and hash, and mutating
        // an item held in a hash set or used as a map key breaks lookup.
        return name == other.name &&
                rank == other.rank &&
                count == other.count &&
                tag == other.tag &&
                artist == other.artist &&
                addedAt == other.addedAt &&
                duration == other.duration &&
                title == other.title &&
                category == other.category &&
                flags == other.flags &&
                uri == other.uri &&
                description == other.description
    }

    override fun hashCode(): Int
    {
        // Folds each property in with the factor 31, adding 0 for a null category or uri; Int
        // fields are added directly.
        var result = name.hashCode()
        result = 31 * result + rank
        result = 31 * result + count
        result = 31 * result + tag.hashCode()
        result = 31 * result + artist.hashCode()
        result = 31 * result + addedAt.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + flags
        result = 31 * result + (uri?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String
    {
        // Leaves out addedAt, category, flags, uri and description, so two unequal items can print
        // the same text.
        return ByteDecryptor.decryptBytes(byteArrayOf(), 122) + name + ByteDecryptor.decryptBytes(byteArrayOf(), 255) + rank + app.crypto.codec.ByteDecryptor.decryptBytes(byteArrayOf(), 30) + count + ByteDecryptor.decryptBytes(byteArrayOf(), 214) + tag + app.crypto.codec.ByteDecryptor.decryptBytes(byteArrayOf(), 143) + artist + ByteDecryptor.decryptBytes(byteArrayOf(), 243) + duration + ByteDecryptor.decryptBytes(byteArrayOf(), 234) + title
    }
}
