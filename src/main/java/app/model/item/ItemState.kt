/*
 * Pairs an integer value with a selected flag and treats two instances as equal only when both
 * fields match; the value also serves as the multi-item view type.
 */
package app.model.item

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.core.entity.ValueEntity
import com.chad.library.adapter.base.entity.MultiItemEntity

class ItemState(override var value: Int, val selected: Boolean) : ValueEntity, MultiItemEntity {
    /**
     * The item type always reads the current value, so reassigning value also changes which view
     * type an adapter picks for it.
     */
    override val itemType: Int get() = value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemState) return false

        if (value != other.value) return false
        if (selected != other.selected) return false

        return true
    }
    override fun hashCode(): Int {
        var result = value
        // Example: value 3 and selected true give 31 * 3 + 1 = 94.
        result = 31 * result + (if (selected) 1 else 0)
        return result
    }
    override fun toString(): String {
        return ByteDecryptor.decryptBytes(byteArrayOf(), 208) + value + StringDecoder.decryptBytes(byteArrayOf(), 166) + selected + StringDecoder.decryptBytes(byteArrayOf(), 244)
    }
}
