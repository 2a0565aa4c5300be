/*
 * Withdrawal data read from JSON. Every parameter has a default, so Gson can use the generated
 * no-argument constructor and absent keys keep these zero, empty or null values.
 */
package api.request.params

import com.google.gson.annotations.SerializedName

data class WithdrawInfo(
        @SerializedName("redTicket")
        val redTicket: Int = 0,
        @SerializedName("redDesc")
        private val redDesc: String = "",
        @SerializedName("amountList")
        val amountList: List<TaskRecord>? = null,
        @SerializedName("withdrawHistory")
        val withdrawHistory: List<Transaction>? = null,
        @SerializedName("exchange")
        val exchange: Double = 0.0
)
