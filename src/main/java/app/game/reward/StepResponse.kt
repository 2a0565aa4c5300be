/*
 * Holds a step reward reply as Gson maps it; numeric fields stay 0 and message stays empty when
 * the JSON leaves them out.
 */
package app.game.reward

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.google.gson.annotations.SerializedName

class StepResponse {

    @SerializedName("num")
    val num = 0

    @SerializedName("amount")
    val amount = 0

    @SerializedName("res")
    val res = 0

    @SerializedName("amountDay")
    val amountDay: String? = StringDecoder.decode(byteArrayOf(114), 66)

    @SerializedName("timestamp")
    val timestamp: String? = null

    @SerializedName("message")
    val message = ""

    @SerializedName("code")
    val code = 0

    /**
     * Has no SerializedName, so Gson matches it by the key tip; being a var, callers can also set
     * it after parsing.
     */
    var tip: String = ByteDecryptor.decrypt(byteArrayOf(), 39)
}
