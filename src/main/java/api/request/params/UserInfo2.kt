/*
 * Gson-mapped user record holding the token, ids and profile fields, with two checks derived from
 * them.
 */
package api.request.params

import app.crypto.codec.ByteDecryptor as StringDecoder
import com.google.gson.annotations.SerializedName

data class UserInfo2(
    @SerializedName("redTicket")
    val redTicket: Int = 0,
    @SerializedName("apiToken")
    val apiToken: String = "",
    @SerializedName("isNew")
    val isNew: String = "",
    @SerializedName("userid")
    val userid: String = "",
    @SerializedName("openid")
    var openid: String? = "",
    @SerializedName("nickName")
    var nickName: String = "",
    @SerializedName("head")
    var head: String = "",
    @SerializedName("userType")
    val userType: String = StringDecoder.decode(byteArrayOf(), 210)
) {
    fun isLoggedIn(): Boolean {
        // Both the id and the token must be non-empty, so a record built from defaults counts as
        // logged out.
        return userid.isNotEmpty() && apiToken.isNotEmpty()
    }

    // The server marks new users with a fixed value in the isNew field.
    fun isNew(): Boolean {
        // Compares the string property of the same name against a value decoded on each call; the
        // match is exact and case-sensitive.
        return this.isNew == StringDecoder.decode(byteArrayOf(), 24)
    }

}
