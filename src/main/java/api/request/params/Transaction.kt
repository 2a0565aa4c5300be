/*
 * Holds one transaction record mapped from the date, amount and desc keys, all kept as strings
 * that default to empty.
 */
package api.request.params

import com.google.gson.annotations.SerializedName
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

data class Transaction(
    @SerializedName("date") val date: String = "",
    @SerializedName("amount") val amount: String = "",
    @SerializedName("desc") val desc: String = ""
){
    /**
     * Because amount is a String, no numeric parsing or formatting happens here; the three values
     * are only joined with decoded text.
     */
    override fun toString() = StringDecoder.decode(byteArrayOf(), 119)+ "$date" + StringDecoder.decode(byteArrayOf(), 167)+ "$amount" + ByteDecryptor.decryptBytes(byteArrayOf(), 123)+ "$desc" + ByteDecryptor.decryptBytes(byteArrayOf(), 22)
}
