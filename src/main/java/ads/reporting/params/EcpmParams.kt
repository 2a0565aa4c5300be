package ads.reporting.params

import com.google.gson.annotations.SerializedName

/**
 * Timestamped parameters carrying an eCPM value.
 */
class EcpmParams : TimestampParams() {
    @SerializedName("ecpm")
    var ecpm: String = ""
}
