package app.rpg.main.model.data.params

import api.request.params.AdInstance
import com.google.gson.annotations.SerializedName

/**
 * 微信登录参数
 */
class RedPacketRequest(
        @SerializedName("uid")
        private val uid: String,
        @SerializedName("appid")
        private val appId: String,
        @SerializedName("channel")
        private val channel: String) : AdInstance()
