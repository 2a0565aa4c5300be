/*
 * A chat message record whose properties Gson maps from the JSON keys given in each
 * SerializedName. Equality and hashing cover all eleven properties. The four var properties can
 * change after construction, which changes both results.
 */
package api.request.params

import app.crypto.codec.ByteDecryptor as StringCodec
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.google.gson.annotations.SerializedName
import com.mc.cpyr.rgp.model.data.MsgReadState

/**
 * Because readState, notifyState, minMsgTime and maxMsgTime are mutable and take part in equals
 * and hashCode, changing one while the message sits in a hash-based set or map leaves it stored
 * under its old hash.
 */
class ChatMessage(
    @SerializedName("mid") val messageId: Int = 0,
    @SerializedName("head") val head: String = "",
    @SerializedName("message") val text: String = "",
    @SerializedName("name") val senderName: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("sessionId") val sessionId: String = "", // 消息所属sessionId
    @SerializedName("isRead") var readState: Int = MsgReadState.DEFAULT.state, // 已读状态
    @SerializedName("msgTime") val msgTime: Long = System.currentTimeMillis(), // 消息创建时间
    @SerializedName("notifyState") var notifyState: Int = 0, // 通知状态
    @SerializedName("minMsgTime") var minMsgTime: Int = 2,
    @SerializedName("maxMsgTime") var maxMsgTime: Int = 3,
) {
    /**
     * Two messages with the same messageId are unequal if any other property differs, such as
     * readState or msgTime.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatMessage) return false

        if (messageId != other.messageId) return false
        if (head != other.head) return false
        if (text != other.text) return false
        if (senderName != other.senderName) return false
        if (type != other.type) return false
        if (sessionId != other.sessionId) return false
        if (readState != other.readState) return false
        if (msgTime != other.msgTime) return false
        if (notifyState != other.notifyState) return false
        if (minMsgTime != other.minMsgTime) return false
        if (maxMsgTime != other.maxMsgTime) return false

        return true
    }

    /**
     * The hash starts from messageId and, for each later property in declaration order, multiplies
     * the running value by 31 and adds that property's hash. Int overflow wraps silently, so large
     * values stay legal.
     */
    override fun hashCode(): Int {
        var result = messageId
        result = 31 * result + head.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + senderName.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + sessionId.hashCode()
        // Int properties are added as they stand, since an Int's hash is its own value.
        result = 31 * result + readState
        result = 31 * result + msgTime.hashCode()
        result = 31 * result + notifyState
        result = 31 * result + minMsgTime
        result = 31 * result + maxMsgTime
        return result
    }

    /**
     * The string alternates a decode result with each property value in declaration order. Both
     * import aliases name the same ByteDecryptor class.
     */
    override fun toString(): String {
        return StringCodec.decode(byteArrayOf(), 117) + messageId +
            StringDecoder.decode(byteArrayOf(), 245) + head +
            StringDecoder.decode(byteArrayOf(), 251) + text +
            StringDecoder.decode(byteArrayOf(), 139) + senderName +
            StringDecoder.decode(byteArrayOf(), 250) + type +
            StringDecoder.decode(byteArrayOf(), 134) + sessionId +
            StringDecoder.decode(byteArrayOf(), 247) + readState +
            StringDecoder.decode(byteArrayOf(), 80) + msgTime +
            StringDecoder.decode(byteArrayOf(), 191) + notifyState +
            StringCodec.decode(byteArrayOf(), 242) + minMsgTime +
            StringDecoder.decode(byteArrayOf(), 107) + maxMsgTime +
            StringCodec.decode(byteArrayOf(), 15)
    }
}
