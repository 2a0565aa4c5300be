/*
 * Request body carrying the user's avatar, nickname and openid, plus the session's userid and
 * apiToken. Those two are read once at construction and stay empty if no session exists then.
 */
package api.request.params

import com.google.gson.annotations.SerializedName
import app.redpack.session.SessionStore

/**
 * 参数
 */
class UserInfo(
        @SerializedName("head")
        private val avatar: String,
        @SerializedName("nickName")
        private val nickName: String,
        @SerializedName("openid")
        private val openId: String) : AdInstance() {

    @SerializedName("userid")
    private val userId: String = SessionStore.session?.userid ?: ""

    @SerializedName("apiToken")
    private val apiToken: String = SessionStore.session?.apiToken ?: ""

}
