/*
 * Carries the video daily reply; Gson fills every field, but only daily, code and message can be
 * read from outside.
 */
package app.game.reward

import com.google.gson.annotations.SerializedName

class VideoDailyResponse {

    @SerializedName("videoDaily")
    val daily: String? = null

    @SerializedName("timestamp")
    private val timestamp: String? = null

    @SerializedName("res")
    private val resultCode = 0

    @SerializedName("data")
    private val data: List<Any>? = null

    @SerializedName("code")
    val code = 0

    @SerializedName("message")
    val message = ""

}
