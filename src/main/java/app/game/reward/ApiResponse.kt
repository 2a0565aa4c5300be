/*
 * Holds a JSON reply read by Gson, with a typed payload under data beside the numeric result and
 * code fields and a message.
 */
package app.game.reward

import com.google.gson.annotations.SerializedName

class ApiResponse<T> {
    @field:SerializedName(value = "res")
    var result: Int = 0
        /**
         * Gson fills fields by reflection, so the private setters only stop other code from
         * changing them.
         */
        private set

    @field:SerializedName(value = "data")
    var data: T? = null
        private set

    @field:SerializedName(value = "timestamp")
    private var timestamp: String? = null

    @field:SerializedName(value = "code")
    var code: Int = 0
        private set

    @field:SerializedName(value = "message")
    var message: String = ""
        private set
}
