/*
 * Models an app configuration keyed by an immutable appId, with a mutable listener, status text
 * and region that callers set after construction. Two nested holders, AppId and AppIdBox, each
 * wrap one nullable string mapped from the JSON key appid, and each compares by that string alone.
 */
package app.session.model

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.google.gson.annotations.SerializedName

class AppConfig2(val appId: String) {
    var listener: AppIdBox? = null
    var statusText: String = String()
    /**
     * Each instance computes its own starting region from ByteDecryptor when it is constructed.
     */
    var region : String = ByteDecryptor.decryptBytes(
        byteArrayOf(),
        233
    )

    /**
     * Case-sensitive equality with the constructor id, with no trimming or normalizing.
     */
    fun matchesAppId(id: String): Boolean {
        return appId == id
    }

    fun bindSession(session: AppId?) {}

    class EmptyConfig

    class AppId {
        /**
         * Private with no setter, so in the shown code only deserialization fills it.
         */
        @SerializedName("appid")
        private var value: String? = null
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppId) return false
            if (value != other.value) return false
            return true
        }

        override fun hashCode(): Int {
            // A null value hashes to 0, which keeps hashCode consistent with equals, under which
            // two null-valued instances are equal.
            return value?.hashCode() ?: 0
        }

        override fun toString(): String {
            return StringDecoder.decryptBytes(
                byteArrayOf(),
                147
            ) + value + ")"
        }
    }

    class AppIdBox {
        @SerializedName("appid")
        var value: String? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppIdBox) return false

            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            return value?.hashCode() ?: 0
        }

        override fun toString(): String {
            return StringDecoder.decryptBytes(
                byteArrayOf(),
                30
            ) + value + ")"
        }
    }

    companion object {
        // Decoded once when the class is loaded; the results are not kept.
        init {
            StringDecoder.decryptBytes(byteArrayOf(), 221)
            StringDecoder.decryptBytes(byteArrayOf(), 6)
            StringDecoder.decryptBytes(byteArrayOf(), 47)
        }
    }

}
