/*
 * Adds four string fields to BaseParams, so Gson writes isDouble and coins as JSON strings, not
 * booleans or numbers.
 */
package ads.reporting.params

import com.google.gson.annotations.SerializedName

/**
 * Reward report parameters.
 */
class RewardReportParams : BaseParams() {
    @SerializedName("type")
    var type: String = ""

    @SerializedName("coins")
    var coins: String = ""

    @SerializedName("isDouble")
    var isDouble: String = ""

    @SerializedName("timestamp")
    var timestamp: String = ""
}
