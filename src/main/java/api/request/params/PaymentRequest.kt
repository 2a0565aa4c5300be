/*
 * Gson serializes this as the withdrawal body: the three constructor values plus userid and
 * apiToken. Those two are read from the current session when the object is built, and are empty
 * strings when no session exists.
 */
package api.request.params

import app.redpack.session.SessionStore
import com.google.gson.annotations.SerializedName

/**
 * 提现参数
 */
class PaymentRequest(
        @SerializedName("appid")
        private val appId: String,
        @SerializedName("amount")
        private val amount: String,
        @SerializedName("label")
        private val label: String) : AdInstance() {
    @SerializedName("userid")
    private val userId: String = SessionStore.session?.userid ?: ""
    @SerializedName("apiToken")
    private val apiToken: String = SessionStore.session?.apiToken ?: ""
}
