/*
 * Holds a JSON response that Gson maps through the SerializedName keys: an error message, an error
 * code and a nested DrawData payload. Both classes are Serializable. Their explicit equals and
 * hashCode cover the same fields as their constructors, so two instances are equal exactly when
 * every property matches, with null equal only to null. toString places each field value between
 * strings returned by decoder calls.
 */
package com.mc.cpyr.lib_common.http.response

import com.google.gson.annotations.SerializedName
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import java.io.Serializable

data class DrawConfigBean(
    @SerializedName("errmsg") val errmsg: String?,
    @SerializedName("error") val error: Int?,
    @SerializedName("data") val `data`: DrawData?
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawConfigBean) return false

        return errmsg == other.errmsg && error == other.error && data == other.data
    }

    /**
     * Builds the hash with the usual multiply-by-31 scheme, and a null field adds 0. For example,
     * with errmsg null, error 1 and data null, the result is (0*31+1)*31+0 = 31.
     */
    override fun hashCode(): Int {
        var result = errmsg?.hashCode() ?: 0
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    // The labels are kept encoded and decoded at runtime
    override fun toString(): String {
        // Kotlin string concatenation writes a null field as the text "null".
        return StringDecoder.decode(byteArrayOf(), 231) + errmsg +
            StringDecoder.decode(byteArrayOf(), 178) + error +
            ByteDecryptor.decrypt(byteArrayOf(), 211) + data +
            ByteDecryptor.decrypt(byteArrayOf(), 144)
    }

    /**
     * Every property is a var, so changing one after the object is stored as a key in a hash-based
     * collection changes its hash.
     */
    data class DrawData(
        @SerializedName("timestamp") var timestamp: String?,
        @SerializedName("loginDays") var loginDays: Int?,
        @SerializedName("descriptionUrl") var descriptionUrl: String?,
        @SerializedName("withdrawActivity") var withdrawActivity: ArrayList<Any>?,
        @SerializedName("withdrawHistory") var withdrawHistory: ArrayList<Any>?,
        @SerializedName("sign") var sign: String?
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DrawData) return false

            // The two lists are compared with ArrayList equality, which checks the elements in
            // order.
            return timestamp == other.timestamp && loginDays == other.loginDays && descriptionUrl == other.descriptionUrl && withdrawActivity == other.withdrawActivity && withdrawHistory == other.withdrawHistory && sign == other.sign
        }

        override fun hashCode(): Int {
            var result = timestamp?.hashCode() ?: 0
            result = 31 * result + (loginDays?.hashCode() ?: 0)
            result = 31 * result + (descriptionUrl?.hashCode() ?: 0)
            // A list's hash depends on its elements, so editing a list changes this object's hash.
            result = 31 * result + (withdrawActivity?.hashCode() ?: 0)
            result = 31 * result + (withdrawHistory?.hashCode() ?: 0)
            result = 31 * result + (sign?.hashCode() ?: 0)
            return result
        }

        // The labels are kept encoded and decoded at runtime
        override fun toString(): String {
            return ByteDecryptor.decrypt(byteArrayOf(), 47) + timestamp +
                ByteDecryptor.decrypt(byteArrayOf(), 88) + loginDays +
                ByteDecryptor.decrypt(byteArrayOf(), 187) + descriptionUrl +
                ByteDecryptor.decrypt(byteArrayOf(), 1) + withdrawActivity +
                StringDecoder.decode(byteArrayOf(), 179) + withdrawHistory +
                ByteDecryptor.decrypt(byteArrayOf(), 66) + sign +
                StringDecoder.decode(byteArrayOf(), 187)
        }
    }
}
