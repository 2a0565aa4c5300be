/*
 * Chat settings with a message queue, read from JSON by Gson. Every parameter has a default, so
 * Kotlin emits a no-argument constructor and keys missing from the JSON keep these defaults.
 */
package api.request.params

import com.google.gson.annotations.SerializedName

data class ChatConfig(
        @SerializedName("maxMsgTime")
        val maxMsgTime: Int = 3,
        @SerializedName("minMsgTime")
        val minMsgTime: Int = 1,
        @SerializedName("queue")
        val queue: List<ChatMessage>? = null,
        @SerializedName("sessionIcon")
        private val sessionIcon: String? = null,
        @SerializedName("sessionId")
        private val sessionId: String? = null,
        @SerializedName("sessionName")
        private val sessionName: String? = null
)
