/*
 * Holds three request fields that Gson writes under the given names: the app id, the time of
 * construction in milliseconds as a string, and the project id. The appId getter passes this
 * object's own pairs to DeviceParams on every read.
 */
package api.request.params

import app.award.ad.DeviceParams
import com.google.gson.annotations.SerializedName
import app.proxy.core.timing.DeviceInfo

class AppParams {
    @SerializedName("appid")
    private val appid = DeviceInfo.appId
    /**
     * This is set once, when the object is built, so every signature from one instance covers the
     * same time.
     */
    @SerializedName("timestamp")
    private val timestamp = System.currentTimeMillis().toString()
    @SerializedName("pid")
    private val pid = DeviceInfo.projectId

    // Signature computed over the serialized fields of this object.
    val appId: String
        get() = DeviceParams.signParams(DeviceParams.parseJsonPairs(this).toMutableList())

}
