/*
 * Carries the bind fields plus the session's user id and token, serialized by Gson under their
 * SerializedName keys.
 */
package app.rpg.main.model.data.params

import api.request.params.AdInstance
import app.redpack.session.SessionStore
import com.google.gson.annotations.SerializedName

/**
 * 绑定微信参数
 */
class WxBindRequest(
        @SerializedName("openid")
        private val openId: String,
        @SerializedName("nickName")
        private val nickName: String,
        @SerializedName("head")
        private val avatarUrl: String) : AdInstance() {
    /**
     * Read from SessionStore once at construction. With no session, both fields are empty strings.
     */
    @SerializedName("userid")
    private val userId: String = SessionStore.session?.userid ?: ""
    @SerializedName("apiToken")
    private val apiToken: String = SessionStore.session?.apiToken ?: ""
}
