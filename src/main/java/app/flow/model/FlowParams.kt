/*
 * Holds the parameters of one flow as a Parcelable: three constructor values plus mutable fields
 * set after construction. writeToParcel and CREATOR must handle the same fields in the same order,
 * or every later field is read from the wrong position. timeoutSec and maxRetries are not
 * parcelled. They are read from RemoteConfig on every construction, including unparcelling, and
 * fall back to 3 and 5.
 */
package app.flow.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import app.crypto.codec.ByteDecryptor
import app.config.remote.RemoteConfig
import java.util.LinkedHashMap

@SuppressLint("ParcelCreator")
data class FlowParams(
    val flowId: Int,
    val persistent: Boolean,
    val pathName: String,
) : Parcelable {
    var callbackUrl: String? = null
    var extras: Map<String, String>? = null
    var slot: Int = 0
    var trackingId: String? = null
    var sourceTag: String? = null
    var cacheKey: String? = null
    var active: Boolean = false
    val timeoutSec = RemoteConfig.loadConfig()?.splashConfig?.sizeValue ?: 3
    val maxRetries = RemoteConfig.loadConfig()?.splashConfig?.imageKey ?: 5
    var tag: String = ""

    var extraParam: String = ""
    var region = ""
    var token = ""

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(flowId)
        dest.writeInt(if (persistent) 1 else 0)
        dest.writeString(pathName)
        dest.writeString(callbackUrl)
        // The count separates null from empty: null extras write -1 and no pairs, an empty map
        // writes 0, and {a=b} writes 1, then a, then b.
        dest.writeInt(extras?.size ?: -1)
        extras?.forEach { (k, v) -> dest.writeString(k); dest.writeString(v) }
        dest.writeInt(slot)
        dest.writeString(trackingId)
        dest.writeString(sourceTag)
        dest.writeString(cacheKey)
        dest.writeInt(if (active) 1 else 0)
        dest.writeString(tag)
        dest.writeString(extraParam)
        dest.writeString(region)
        dest.writeString(token)
    }

    fun toParamMap(): Map<String, String> {
        // toMutableMap copies extras, so the stored map is left unchanged. With null extras the
        // result holds only the extraParam entry, which replaces any existing value under that
        // key.
        val mt = extras?.toMutableMap() ?: LinkedHashMap()
        mt[ByteDecryptor.decryptBytes(byteArrayOf(), 150)] = extraParam
        return mt
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FlowParams> {
            override fun createFromParcel(source: Parcel): FlowParams {
                // Reads in writeToParcel's order. A null pathName or a null non-nullable string
                // becomes an empty string, while the nullable fields keep null.
                return FlowParams(source.readInt(), source.readInt() == 1, source.readString() ?: "").apply {
                    callbackUrl = source.readString()
                    val size = source.readInt()
                    // A negative count leaves extras null. Null keys or values become empty
                    // strings, and a repeated key keeps its last value.
                    if (size >= 0) {
                        extras = LinkedHashMap<String, String>().apply {
                            repeat(size) { put(source.readString() ?: "", source.readString() ?: "") }
                        }
                    }
                    slot = source.readInt()
                    trackingId = source.readString()
                    sourceTag = source.readString()
                    cacheKey = source.readString()
                    active = source.readInt() == 1
                    tag = source.readString() ?: ""
                    extraParam = source.readString() ?: ""
                    region = source.readString() ?: ""
                    token = source.readString() ?: ""
                }
            }

            override fun newArray(size: Int): Array<FlowParams?> = arrayOfNulls(size)
        }
    }
}
