/*
 * Request body for an ad report, serialized by Gson under the annotated keys. The pid, userid and
 * apiToken fields are filled when each instance is built, and the two session values fall back to
 * an empty string when there is no session.
 */
package api.request.params

import app.crypto.codec.ByteDecryptor as StringDecoder
import com.google.gson.annotations.SerializedName
import app.proxy.core.timing.DeviceInfo
import app.redpack.session.SessionStore

class AdInfo(
        @SerializedName("ecpm")
        private val ecpm: String,
        @SerializedName("scene")
        private val scene: String) : AdInstance() {

    @SerializedName("pid")
    private val pid: String = DeviceInfo.projectId

    @SerializedName("userid")
    private val userId: String = SessionStore.session?.userid ?: ""

    @SerializedName("apiToken")
    private val apiToken: String = SessionStore.session?.apiToken ?: ""

    @SerializedName("isvideo")
    private val isVideo: String = StringDecoder.decode(byteArrayOf(), 239)
}
