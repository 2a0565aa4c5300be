package ads.reporting.params

import com.google.gson.annotations.SerializedName

/**
 * Base parameters with a timestamp field.
 */
open class TimestampParams : BaseParams() {
    @SerializedName("timestamp")
    var timestamp: String = ""
}
