/*
 * Holds a withdrawal outcome for Gson: a success flag, a message and a ticket count, plus two
 * lists that default to null when absent.
 */
package api.request.params

import com.google.gson.annotations.SerializedName

data class WithdrawResult(
    @SerializedName("withdrawSucc") val withdrawSucc: Boolean = false,
    @SerializedName("withdrawMessage") val withdrawMessage: String = "",
    @SerializedName("redTicket") val redTicket: Int = 0,
    @SerializedName("amountList") val amountList: List<TaskRecord>? = null,
    @SerializedName("withdrawHistory") val withdrawHistory: List<Transaction>? = null
)
