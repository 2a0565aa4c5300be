/*
 * Holds advertising settings that Gson maps from the JSON keys channel, appid, video, plaque and
 * splash. Each constructor parameter defaults to an empty string or zero.
 */
package api.request.params

import com.google.gson.annotations.SerializedName
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

data class AdConfig(
    @SerializedName("channel")
    private val channel: String = "",
    @SerializedName("appid")
    private val appId: String = "",
    @SerializedName("video")
    val videoSlot: Int = 0,
    @SerializedName("plaque")
    val plaqueSlot: Int = 0,
    @SerializedName("splash")
    val splashSlot: Int = 0
    ){
    /**
     * Interleaves all five field values with text returned by ByteDecryptor and its StringDecoder
     * alias, so the private channel and appId still appear in the printed output.
     */
    override fun toString() = ByteDecryptor.decryptBytes(byteArrayOf(), 24)+ "$channel" + ByteDecryptor.decryptBytes(byteArrayOf(), 39)+ "$appId" + ByteDecryptor.decryptBytes(byteArrayOf(), 118)+ "$videoSlot" + ByteDecryptor.decryptBytes(byteArrayOf(), 205)+ "$plaqueSlot" + StringDecoder.decode(byteArrayOf(), 167)+ "$splashSlot" + StringDecoder.decode(byteArrayOf(), 141)
}
