/*
 * Carries a red packet award for Gson, and each JSON key matches its property name.
 */
package api.request.params

import com.google.gson.annotations.SerializedName

data class RedPacketAward(
    @SerializedName("awardType") val awardType: String = "",
    @SerializedName("award") val award: String = "",
    @SerializedName("redTicket") val redTicket: Int = 0,
    @SerializedName("redDesc") val redDesc: String = "",
    @SerializedName("exchange") val exchange: String = ""
)
