/*
 * Holds one displayable item's text fields, flags, score, token and image list, all freely mutable
 * by callers. It implements Parcelable by writing only a marker int, and its CREATOR reads that
 * int back and returns a new default instance, so none of the field values travel through a
 * parcel.
 */
package app.session.model

import android.os.Parcel
import android.os.Parcelable
import app.core.model.Consumer
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

class SessionInfo : Parcelable {
    var label: String = StringDecoder.decryptBytes(
        byteArrayOf(),
        127
    )
    var code: String? = null
    var title: String? = null
    var name: String? = null
    var subtitle: String? = null
    var summary: String? = null
    var nickname: String? = null
    var iconUrl: String? = null
    var tags: List<String>? = null
    /**
     * Marked transient on the JVM, so serializers that honor that modifier skip this callback.
     */
    @Transient
    var pending: Consumer<ViewSnapshot>? = null
    var active: Boolean = false
    var type: Int = 0
    var enabled: Boolean = false
    var token : TokenPair? = null
    var sessionId : String? = null
    var updatedTime: String? = null
    var logo: String? = null
    var timestamp: String? = null
    /** The hot word, which the hot-news widget reads as [iconUrl]. */
    var tagUrl: String?
        get() = iconUrl
        set(value) { iconUrl = value }
    var score: Double = 0.0

    /** The item's images, in the order they were added. */
    val logos = ArrayList<String>()

    /**
     * Appends with no check, so duplicates are kept and the order matches the call order.
     */
    fun addLogo(url: String) {
        logos.add(url)
    }

    // Only a marker int is parcelled; the fields are not written.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only type, name, code, nickname, sessionId, tags and summary appear, and null fields print
     * as null.
     */
    override fun toString(): String {
        return ByteDecryptor.decryptBytes(
            byteArrayOf(),
            92
        ) + type + ByteDecryptor.decryptBytes(
            byteArrayOf(),
            120
        ) + name + ByteDecryptor.decryptBytes(
            byteArrayOf(),
            126
        ) + code + StringDecoder.decryptBytes(
            byteArrayOf(),
            151
        ) + nickname + ByteDecryptor.decryptBytes(
            byteArrayOf(),
            196
        ) + sessionId + StringDecoder.decryptBytes(
            byteArrayOf(),
            182
        ) + tags + ByteDecryptor.decryptBytes(
            byteArrayOf(),
            105
        ) + summary + ")"
    }

    fun acceptScore(score: Double) {}

    fun acceptTimestamp(timestamp: Long) {}

    fun acceptText(text: String?) {}

    class SessionPlaceholder
    companion object CREATOR : Parcelable.Creator<SessionInfo> {
        override fun createFromParcel(parcel: Parcel): SessionInfo {
            // Consumes the marker int so the parcel position advances past what writeToParcel
            // wrote.
            parcel.readInt()
            return SessionInfo()
        }

        override fun newArray(size: Int): Array<SessionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
