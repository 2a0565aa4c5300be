/*
 * Holds a named pair of optional view factories with value equality. equals, hashCode and toString
 * go by name, left and right only, so changing the mutable parent link never moves an edge within
 * hash sets or maps.
 */
package app.model2

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.ui.binder.ViewFactory
import app.ui.host.ItemMatcher as ViewNode

class Edge(val name: String, val left: ViewFactory?, val right: ViewFactory?) {
    var parent: ViewNode? = null


    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Edge) return false
        if (name != o.name) return false
        if (left != o.left) return false
        return if (right != o.right) false else true
    }

    /**
     * Uses the usual 31-multiplier mix, and a null side counts as 0, so Edge("a", null, null)
     * hashes to "a".hashCode() * 961.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + if (left != null) left.hashCode() else 0
        result = 31 * result + if (right != null) right.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return (StringDecoder.decryptBytes(
            byteArrayOf(), 191
        )
                + name + ByteDecryptor.decryptBytes(
            byteArrayOf(), 247
        )
                + left + StringDecoder.decryptBytes(byteArrayOf(), 58) + right
                + ")")
    }
}
