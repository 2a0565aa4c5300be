/*
 * Holds one message record parsed by Gson, with each SerializedName mapping a JSON key to a field.
 * Nullable underscore fields keep the parsed values, and read-only properties expose them as
 * non-null strings, falling back to a default when a value is null.
 */
package com.tz.gg.appproxy.config.bean

import app.crypto.codec.ByteDecryptor as ByteDecoder
import app.crypto.codec.ByteDecryptor
import com.google.gson.annotations.SerializedName
import app.crypto.codec.ByteDecryptor as StringDecoder
import java.io.Serializable

class WinMsg : Serializable {

    @SerializedName("msgId")
    var id = ""


    @SerializedName("msgType")
    var cateType = ""


    /**
     * Null only when loadingMsg is absent or null; the fallback is produced by the decoder on
     * every read, never cached.
     */
    val cleaningText: String
        get() = _cleaningText ?: ByteDecoder.decode(byteArrayOf(), 72)

    val cleanAfterText: String
        get() = _cleanAfterText ?: ByteDecryptor.decrypt(byteArrayOf(), 60)

    val btnText1: String
        get() = _btnText1 ?: ""

    val icon1Uri: String
        get() = _icon1Uri ?: ""

    val text1: String
        get() = _text1 ?: ""

    val icon2Uri: String
        get() = _icon2Uri ?: ""

    val text2: String
        get() = _text2 ?: ""

    // Raw values as parsed; the accessors above replace null with a default.
    @SerializedName("loadingMsg")
    var _cleaningText: String? = null

    @SerializedName("finshMsg")
    var _cleanAfterText: String? = null


    /**
     * These start as an empty string, so the getters fall back only on an explicit JSON null.
     */
    @SerializedName("btnText")
    var _btnText1: String? = ""

    @SerializedName("icon1")
    var _icon1Uri: String? = ""


    @SerializedName("text1")
    var _text1: String? = ""

    @SerializedName("icon2")
    var _icon2Uri: String? = ""

    @SerializedName("text2")
    var _text2: String? = ""


    @SerializedName("per")
    var percent: String = ByteDecryptor.decrypt(byteArrayOf(), 173)

    companion object {
        private val CATE_UNLOCK: String = StringDecoder.unlockCategory()
        // JvmField makes CATE_HOME a plain static field for Java callers, with no getter.
        @JvmField
        val CATE_HOME: String = ByteDecryptor.decrypt(byteArrayOf(), 54)
    }
}
