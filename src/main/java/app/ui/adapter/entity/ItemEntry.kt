/*
 * Holds one row of a multi-type list: an integer type code, a title and a subtitle. The adapter
 * reads the type through itemType to choose a layout, and two entries are equal when all three
 * values match.
 */
package app.ui.adapter.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

class ItemEntry(
    val type : Int,
    val title: String,
    val subtitle: String
) : MultiItemEntity {

    /**
     * Type codes that MultiItemAdapter maps to layouts. A type value outside these three has no
     * registered layout.
     */
    companion object {
        const val STYLE_TYPE_0 = 0
        const val STYLE_TYPE_1 = 1
        const val STYLE_TYPE_2 = 2
    }

    override val itemType: Int
        get() = type

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemEntry) return false
        return itemType == other.itemType && title == other.title && subtitle == other.subtitle
    }


    /**
     * Combines the same three fields that equals compares, so equal entries hash alike. For
     * example, type 1 starts at 1, and each string hash is then added after multiplying by 31.
     */
    override fun hashCode(): Int {
        var result = itemType
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 214) + itemType +
                ByteDecryptor.decrypt(byteArrayOf(), 249) + title +
                StringDecoder.decode(byteArrayOf(), 155) + subtitle +
                StringDecoder.decode(byteArrayOf(), 239)
    }


}
