/*
 * Declares the red-pack service's HTTP endpoints as a Retrofit interface, covering login, WeChat
 * binding, user, wallet, withdrawal, chat session, message and quick award calls. Each method
 * POSTs one string as the query parameter "value" and gets back a response wrapper that the Gson
 * converter set up in ServiceFactory fills in. All methods except sendMsg are suspend functions
 * and must be called from a coroutine.
 */
package app.redpack.api

import com.mc.cpyr.rgp.model.data.BindWxResponseWrap
import com.mc.cpyr.rgp.model.data.GroupChatResponseWrap
import com.mc.cpyr.rgp.model.data.GroupMsgResponseWrap
import com.mc.cpyr.rgp.model.data.QuickAwardResponseWrap
import com.mc.cpyr.rgp.model.data.UserEntityResponseWrap
import com.mc.cpyr.rgp.model.data.WalletResponseWrap
import com.mc.cpyr.rgp.model.data.WithdrawResponseWrap
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.POST
import retrofit2.http.Query

interface RedPackApi {

    @POST("/redPackUser/v5/guest_login")
    suspend fun guestLogin(@Query(value = "value") value: String): UserEntityResponseWrap

    @POST("/redPackUser/v5/wx_login")
    suspend fun wxLogin(@Query(value = "value") value: String): UserEntityResponseWrap

    @POST("/redPackUser/v5/bind_wx")
    suspend fun bindWx(@Query(value = "value") value: String): BindWxResponseWrap

    @POST("/redPackUser/v5/get_user")
    suspend fun getUser(@Query(value = "value") value: String): UserEntityResponseWrap


    @POST("/redPackUser/v5/wallet")
    suspend fun getWallet(@Query(value = "value") value: String): WalletResponseWrap

    @POST("/redPackUser/v5/withdraw")
    suspend fun withdraw(@Query(value = "value") value: String): WithdrawResponseWrap


    @POST("/redPackMsg/v1/get_session")
    suspend fun getChatSession(@Query(value = "value") value: String): GroupChatResponseWrap

    /**
     * Unlike the others, this call returns a cold Observable, so no request is sent until
     * something subscribes to it.
     */
    @POST("redPackMsg/v1/send_msg")
    fun sendMsg(@Query(value = "value") value: String): Observable<GroupMsgResponseWrap>

    @POST("/redPackUser/v5/quick_award_common")
    suspend fun quickAward(@Query(value = "value") value: String): QuickAwardResponseWrap

}
