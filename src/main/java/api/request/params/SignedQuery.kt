/*
 * build returns JSON text holding the given pair plus userid and apiToken. Those two are read from
 * the session on every call and are empty when no session exists.
 */
package api.request.params

import app.redpack.session.SessionStore
import com.google.gson.JsonObject

/**
 * 参数：一个键值对加上当前会话（userid、apiToken）
 */
class SignedQuery(private val key: String, private val value: String) {

    fun build(): String {
        val json = JsonObject()
        json.addProperty(key, value)
        // If the caller's key is userid or apiToken, its value is replaced here, because
        // addProperty overwrites an existing member.
        json.addProperty("userid", SessionStore.session?.userid ?: "")
        json.addProperty("apiToken", SessionStore.session?.apiToken ?: "")
        return json.toString()
    }
}
