/*
 * Gson model of one link read from the url key; getUrl gives an empty string when the key is
 * absent.
 */
package app.ads.config.model

import com.google.gson.annotations.SerializedName

/** One deep link of the remote config's pool ([DeeplinkConfig.getItems]). */
class DeeplinkItem {
    @SerializedName("url")
    private val url: String = ""

    fun getUrl(): String = url
}
