/*
 * Gson target for a reward API reply. res, code and message are status fields, and data stays null
 * when no item list is sent.
 */
package app.game.reward

import com.google.gson.annotations.SerializedName

class ApiResponse2(
    @SerializedName("res")
    val res: Int = 0,

    @SerializedName("code")
    val code: Int = 0,

    @SerializedName("message")
    val message: String = "",

    @SerializedName("data")
    val data: List<RewardItem>? = null,

    @SerializedName("timestamp")
    private val timestamp: String? = null
) {
    /**
     * Amounts stay as unparsed strings.
     */
    open class RewardItem(
        @SerializedName("coins")
        val coins: String = "",

        @SerializedName("money")
        val money: String = "",

        @SerializedName("times")
        private val times: String = ""
    )
}
