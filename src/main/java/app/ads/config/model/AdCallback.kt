/*
 * Gson-mapped ad callback: a delay that is read-only outside the class and two URL strings, zero
 * or empty when absent.
 */
package app.ads.config.model

import com.google.gson.annotations.SerializedName

class AdCallback {
    @SerializedName("openDelay")
    var openDelay: Int = 0
        private set
    @SerializedName("lotteUrl")
    val lotteUrl: String = ""
    @SerializedName("deepLinkUrl")
    val deepLinkUrl: String = ""
}
