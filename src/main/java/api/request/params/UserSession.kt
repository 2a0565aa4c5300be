package api.request.params

import app.redpack.session.SessionStore
import com.google.gson.annotations.SerializedName

class UserSession : AdInstance(){
    @SerializedName("userid")
    private val userId: String
    @SerializedName("apiToken")
    private val apiToken: String
    init {
        val session = SessionStore.getSession()
        userId=session?.userid?:""
        apiToken=SessionStore.getSession()?.apiToken?:""
    }
}
