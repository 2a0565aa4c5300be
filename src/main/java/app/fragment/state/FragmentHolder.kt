/*
 * Pairs a fragment with its title and url, and keeps mutable layout and selection state that
 * callers set.
 */
package app.fragment.state

import androidx.fragment.app.Fragment
import app.crypto.codec.ByteDecryptor

class FragmentHolder(val title: String, val url: String, val fragment: Fragment){
    /**
     * The two tags are decoded once, when the companion initializes, while flowPathKey decodes
     * again on each call.
     */
    companion object {
        val firstTag: String = ByteDecryptor.decryptString(byteArrayOf(), 59)
        val secondTag: String = ByteDecryptor.decryptString(byteArrayOf(), 252)
        fun flowPathKey(): String = ByteDecryptor.decryptString(byteArrayOf(), 0)
    }
    var enabled = false
    var selected = false;
     var left: Int = 0
     var top:Int = 0
     var right: Int = 0
     var bottom:Int = 0
     var index:Int = 0
    var visible:Boolean = false
     var margin = 0
     var padding = 0

    fun setLoading(isLoading: Boolean) {
        // Intentionally does nothing.
    }

    /**
     * Sets all four edges in one call and leaves index, margin and padding unchanged.
     */
    fun setBounds(left:Int, top:Int, right:Int, bottom:Int){
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom

    }

}
