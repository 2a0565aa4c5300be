/*
 * Holds one chat session as Gson maps it, with the short JSON keys gid and pid read into groupId
 * and peerId.
 */
package api.request.params

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent keys keep those values.
 */
data class ChatSession(
    @SerializedName("gid") val groupId: Int = 0,
    @SerializedName("pid") val peerId: String = "",

    @SerializedName("sessionIcon") val sessionIcon: String? = null,
    @SerializedName("sessionId") val sessionId: String? = null,
    @SerializedName("sessionName") val sessionName: String? = null,
    @SerializedName("minMsgTime") val minMsgTime: Int = 10,
    @SerializedName("maxMsgTime") val maxMsgTime: Int = 5
)
