/*
 * Captures the user id and API token from SessionStore.session when constructed.
 */
package api.request.params

import app.redpack.session.SessionStore
import com.google.gson.annotations.SerializedName

class UserSession : AdInstance(){
    @SerializedName("userid")
    private val userId: String
    @SerializedName("apiToken")
    private val apiToken: String
    init {
        val session = SessionStore.session
        userId=session?.userid?:""
        // A null session or field yields an empty string; session is read twice, so both values
        // could differ if it changes between reads.
        apiToken=SessionStore.session?.apiToken?:""
    }
}
