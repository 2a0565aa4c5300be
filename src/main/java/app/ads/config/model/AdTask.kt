/*
 * Gson model of an ad task. dpId and model can be read outside the class, while url and taskid
 * stay private. Every field is written by parsing or from its initializer.
 */
package app.ads.config.model

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.google.gson.annotations.SerializedName

class AdTask {
    @SerializedName("dpId")
    var dpId: String = ""
        private set
    @SerializedName("url")
    private var url: String = ""
    @SerializedName("taskid")
    private var taskid: String = ""
    @SerializedName("model")
    var model: String = ByteDecryptor.decode(byteArrayOf(7), 55)
        private set

    companion object {
        // Decoded once when the class is loaded; the results are not kept
        init {
            StringDecoder.decode(byteArrayOf(), 167)
            ByteDecryptor.decode(byteArrayOf(-48), 225)
            ByteDecryptor.decode(byteArrayOf(67), 113)
        }
    }
}
