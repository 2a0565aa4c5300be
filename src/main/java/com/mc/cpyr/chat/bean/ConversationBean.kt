/*
 * Holds one chat conversation's row data as a Serializable data class. Its unread count, last
 * message and two red-dot flags are observable for data binding. Equality, hashing and text output
 * are written by hand over the seven constructor properties, and a custom readObject restores the
 * transient last message after deserialization.
 */
package com.mc.cpyr.chat.bean

import android.text.SpannableString
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import java.io.ObjectInputStream
import java.io.Serializable
import app.lib.core.res.AdCallback
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

data class ConversationBean(
    var pid: String = "",
    var sessionId: String? = "",
    var sessionName: String? = "",
    var head: String? = "",
    var unReadCount: ObservableField<String> = ObservableField(""),
    @Transient
    var lastMessage: ObservableField<SpannableString> = ObservableField(SpannableString.valueOf("")),
    var defErrorID: Int = AdCallback.user_portrait68,
) : Serializable {

    /**
     * Declared outside the constructor, so copy, the component functions and the hand-written
     * equals and hashCode all ignore these two flags.
     */
    var showCommonRedStatus = ObservableBoolean(false)
    var showSystemRedStatus = ObservableBoolean(false)

    /**
     * True only when sessionId exactly equals the string the decoder returns.
     */
    fun isSystemMsg() = sessionId == ByteDecryptor.decode(byteArrayOf(), 59)

    // lastMessage is transient, so deserialization leaves it null; give it its default again
    private fun readObject(input: ObjectInputStream) {
        // Java serialization finds this private method and calls it instead of its default
        // handling; defaultReadObject must still run to restore the non-transient properties.
        input.defaultReadObject()
        lastMessage = ObservableField(SpannableString.valueOf(""))
    }

    /**
     * Compares the seven constructor properties one by one; beans that differ only in the
     * red-status flags count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationBean) return false

        if (pid != other.pid) return false
        if (sessionId != other.sessionId) return false
        if (sessionName != other.sessionName) return false
        if (head != other.head) return false
        if (unReadCount != other.unReadCount) return false
        if (lastMessage != other.lastMessage) return false
        if (defErrorID != other.defErrorID) return false

        return true
    }

    /**
     * Folds the same seven properties as equals with the usual 31 multiplier, so equal beans get
     * equal hashes; a null nullable string contributes 0. For example, result starts as pid's hash
     * h, then becomes 31*h plus sessionId's hash.
     */
    override fun hashCode(): Int {
        var result = pid.hashCode()
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + sessionName.hashCode()
        result = 31 * result + head.hashCode()
        result = 31 * result + unReadCount.hashCode()
        result = 31 * result + lastMessage.hashCode()
        result = 31 * result + defErrorID
        return result
    }

    /**
     * Alternates decoded text pieces with each constructor property in order and closes with one
     * more decoded piece; the red-status flags are left out.
     */
    override fun toString(): String {
        return ByteDecryptor.decode(byteArrayOf(), 154) + pid + StringDecoder.decode(byteArrayOf(), 59) + sessionId +
                StringDecoder.decode(byteArrayOf(), 145) + sessionName +
                ByteDecryptor.decode(byteArrayOf(), 246) + head +
                ByteDecryptor.decode(byteArrayOf(), 239) + unReadCount +
                ByteDecryptor.decode(byteArrayOf(), 42) + lastMessage +
                ByteDecryptor.decode(byteArrayOf(), 225) + defErrorID +
                StringDecoder.decode(byteArrayOf(), 192)
    }


}
