/*
 * Describes a withdrawal reply: the daily, amount and res counters, a status code and message, and
 * an optional list of past withdrawals. Each WithdrawHistoryItem exposes amount, date and desc but
 * keeps orderId private, though equals, hashCode and toString all use it.
 */
package app.game.reward

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.google.gson.annotations.SerializedName

class WithdrawResponse {

    @SerializedName("daily")
    val daily = 0


    @SerializedName("amount")
    val amount = 0

    @SerializedName("res")
    val res = 0

    @SerializedName("amountDay")
    val amountDay = ByteDecryptor.decrypt(byteArrayOf(), 117)

    @SerializedName("timestamp")
    private val timestamp: String? = null

    @SerializedName("message")
    val message = ""

    @SerializedName("code")
    val code = 0

    /**
     * Null when the JSON has no withdrawHistory key, so callers must handle both null and an empty
     * list.
     */
    @SerializedName("withdrawHistory")
    val withdrawHistory: List<WithdrawHistoryItem>? = null

    class WithdrawHistoryItem {
        @SerializedName("amount")
        val amount: String? = null

        @SerializedName("orderId")
        private val orderId: String? = null

        @SerializedName("date")
        val date: String? = null

        @SerializedName("desc")
        val desc: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WithdrawHistoryItem) return false

            // Items are equal only when all four strings match, so two entries that differ only by
            // orderId stay distinct.
            if (date != other.date) return false
            if (amount != other.amount) return false
            if (desc != other.desc) return false
            if (orderId != other.orderId) return false

            return true
        }

        override fun hashCode(): Int {
            // Starts from date rather than declaration order and must cover the same four fields
            // that equals checks.
            var result = date.hashCode()
            result = 31 * result + amount.hashCode()
            result = 31 * result + desc.hashCode()
            result = 31 * result + orderId.hashCode()
            return result
        }

        override fun toString(): String {
            // Prints date, amount, desc and orderId in that order between decoder outputs; null
            // values appear as null.
            return StringDecoder.decode(byteArrayOf(), 27) + date +
                    StringDecoder.decode(byteArrayOf(), 146) + amount +
                    ByteDecryptor.decrypt(byteArrayOf(), 59) + desc +
                    StringDecoder.decode(byteArrayOf(), 130) + orderId +
                    StringDecoder.decode(byteArrayOf(), 16)
        }


    }

}
