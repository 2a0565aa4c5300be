package ads.reporting.params

import com.google.gson.annotations.SerializedName

/**
 * Coin reward parameters with package name and open id.
 */
class CoinRewardParams : BaseParams() {
    @SerializedName("coins")
    var coins: String = ""

    @SerializedName("package")
    var packageName: String = ""

    @SerializedName("openid")
    var openId: String = ""
}
