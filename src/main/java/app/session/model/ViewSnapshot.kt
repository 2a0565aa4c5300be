/*
 * Groups a key, a root view and two lists of related views into one value whose equality, hash and
 * text form cover all four.
 */
package app.session.model

import android.view.View
import app.crypto.codec.ByteDecryptor

class ViewSnapshot(
    val key: String,
    val view: View,
    primaryViews: List<View>,
    secondaryViews: List<View>
) {
    /**
     * The lists are kept as the references passed in, so later changes the caller makes to a
     * mutable list alter the results of equals and hashCode.
     */
    val primaryViews: List<View> = primaryViews
    val secondaryViews: List<View> = secondaryViews

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewSnapshot) return false

        if (key != other.key) return false
        // View does not override equals, so this compares the identity of the view objects.
        if (view != other.view) return false
        // List equality is element by element and depends on order.
        if (primaryViews != other.primaryViews) return false
        if (secondaryViews != other.secondaryViews) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + view.hashCode()
        result = 31 * result + primaryViews.hashCode()
        result = 31 * result + secondaryViews.hashCode()
        return result
    }

    override fun toString(): String {
        return ByteDecryptor.decryptBytes(
            byteArrayOf(),
            37
        ) + key + ByteDecryptor.decryptBytes(
            byteArrayOf(),
            150
        ) + view + ByteDecryptor.decryptBytes(
            byteArrayOf(),
            86
        ) + primaryViews + ByteDecryptor.decryptBytes(
            byteArrayOf(),
            226
        ) + secondaryViews + ")"
    }
}
