/*
 * Models a wallet reply whose data object holds an amount string and three nullable step counts.
 * Gson builds the nested WalletData, which compares, hashes and prints by all four of its fields.
 */
package app.game.reward

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.google.gson.annotations.SerializedName

class WalletResponse {

    @SerializedName("data")
    val data: WalletData? = null


    @SerializedName("timestamp")
    private val timestamp: String? = null

    @SerializedName("message")
    val message = ""

    @SerializedName("code")
    val code = 0

    class WalletData {

        @SerializedName("amount")
        val amount: String? = null

        @SerializedName("step1")
        val step1: Int? = null

        @SerializedName("step2")
        val step2: Int? = null

        @SerializedName("step3")
        val step3: Int? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WalletData) return false

            if (amount != other.amount) return false
            if (step1 != other.step1) return false
            if (step2 != other.step2) return false
            // Steps compare as Int? values, so two nulls match but null never equals 0.
            return step3 == other.step3
        }

        override fun hashCode(): Int {
            // Null fields hash as 0, and the 31 multiplier makes order count: step1 1 with step2 2
            // hashes differently from step1 2 with step2 1.
            var result = amount.hashCode()
            result = 31 * result + step1.hashCode()
            result = 31 * result + step2.hashCode()
            result = 31 * result + step3.hashCode()
            return result
        }

        override fun toString(): String {
            // Joins the decoder outputs with amount and the three steps in order; a null field is
            // appended as the text null.
            return StringDecoder.decode(byteArrayOf(), 220) + amount +
                    ByteDecryptor.decrypt(byteArrayOf(), 4) + step1 +
                    StringDecoder.decode(byteArrayOf(), 10) + step2 +
                    ByteDecryptor.decrypt(byteArrayOf(), 83) + step3 +
                    StringDecoder.decode(byteArrayOf(), 154)
        }


    }

}
