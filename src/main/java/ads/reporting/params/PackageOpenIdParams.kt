package ads.reporting.params

import com.google.gson.annotations.SerializedName

/**
 * Timestamped parameters with package name and open id.
 */
class PackageOpenIdParams : TimestampParams() {
    @SerializedName("package")
    var packageName: String = ""

    @SerializedName("openid")
    var openId: String = ""
}
