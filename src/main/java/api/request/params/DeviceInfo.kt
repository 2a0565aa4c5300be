/*
 * Builds a snapshot of app and device identifiers when it is constructed, for Gson to serialize
 * under the listed keys. App-level values come from the AppInfo alias and hardware values come
 * from DeviceParams.
 */
package api.request.params

import app.award.ad.DeviceParams
import app.proxy.core.timing.DeviceInfo as AppInfo
import com.google.gson.annotations.SerializedName
import app.crypto.codec.ByteDecryptor

class DeviceInfo: AdInstance(){
    @SerializedName("packageName")
    private val packageName : String
    @SerializedName("androidid")
    private val androidId : String
    @SerializedName("platform")
    private val platform : String = ByteDecryptor.decryptBytes(byteArrayOf(), 13)
    @SerializedName("lsn")
    private val launchSequence : String
    @SerializedName("pid")
    private val processId : String
    @SerializedName("channel")
    private val channel : String
    @SerializedName("version")
    private val version : String
    @SerializedName("imei")
    private val imei : String
    @SerializedName("model")
    private val model : String
    @SerializedName("brand")
    private val brand : String
    @SerializedName("id")
    private val deviceId : String
    /**
     * Assigns every field except platform, so values are fixed at creation and later changes in
     * AppInfo or DeviceParams are not reflected.
     */
    init {
        val appInStance=AppInfo
        val deviceInfo= DeviceParams
        packageName=appInStance.packageName
        androidId=deviceInfo.getAndroidId()
        launchSequence=appInStance.lsn
        // The pid key carries AppInfo.projectId, not an operating-system process id.
        processId=appInStance.projectId
        channel=appInStance.channel
        version=appInStance.appVersion
        // The imei key carries AppInfo.deviceId rather than a DeviceParams value.
        imei=appInStance.deviceId

        model=deviceInfo.getModel()
        brand=deviceInfo.getBrand()
        // Calls getAndroidId a second time, so androidid and id hold the same value whenever that
        // call returns consistently.
        deviceId=deviceInfo.getAndroidId()
    }
}
