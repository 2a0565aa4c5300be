package app.ui.adapter.entity

import app.base.adapter.entity.Identified
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

class ItemEntry(
    val type : Int,
    val title: String,
    val subtitle: String
) : Identified {

    companion object {
        const val STYLE_TYPE_0 = 0
        const val STYLE_TYPE_1 = 1
        const val STYLE_TYPE_2 = 2
    }

    override fun getItemType(): Int {
        return type
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemEntry) return false
        return getItemType() == other.getItemType() && title == other.title && subtitle == other.subtitle
    }


    override fun hashCode(): Int {
        var result = getItemType()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 214) + getItemType() +
                ByteDecryptor.decrypt(byteArrayOf(), 249) + title +
                StringDecoder.decode(byteArrayOf(), 155) + subtitle +
                StringDecoder.decode(byteArrayOf(), 239)
    }


}
