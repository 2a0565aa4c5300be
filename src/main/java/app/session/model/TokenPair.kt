/*
 * Immutable key and value string pair that can cross a Parcel and that compares, hashes and prints
 * by both strings.
 */
package app.session.model

import android.os.Parcel
import android.os.Parcelable
import app.crypto.codec.ByteDecryptor as StringDecoder

class TokenPair(
    val key: String,
    val value: String,
) : Parcelable {

    /**
     * The key is written before the value, and createFromParcel reads them in this same order, so
     * both sides must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenPair) return false

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // Order matters: for key a and value b the hash is 31 times hash(a) plus hash(b), so
        // swapping the two usually changes it.
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decryptBytes(
            byteArrayOf(),
            21
        ) + key + StringDecoder.decryptBytes(
            byteArrayOf(),
            230
        ) + value + ")"
    }

    companion object CREATOR : Parcelable.Creator<TokenPair> {
        override fun createFromParcel(parcel: Parcel): TokenPair {
            // The !! assertions throw NullPointerException if either string read back is null.
            return TokenPair(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TokenPair?> {
            return arrayOfNulls(size)
        }
    }
}
