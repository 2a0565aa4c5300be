/*
 * Declares the data calls for chat messages, awards, withdrawal, WeChat binding, user info and
 * wallet info. Every method is suspend and returns a Flow of ApiResult, so callers collect
 * successes and failures as emitted values rather than catching exceptions.
 */
package app.rpg.data

import api.request.params.ChatMessage
import api.request.params.RedPacketAward
import api.request.params.UserInfo2
import api.request.params.WithdrawInfo
import api.request.params.WithdrawResult
import app.common.network.api.response.result.ApiResult
import kotlinx.coroutines.flow.Flow

interface ErrorEmitterMarker {
    suspend fun observeCachedItems(id: Int): Flow<ApiResult<List<ChatMessage>>>

    suspend fun quickAward(localId: String, packageName: String): Flow<ApiResult<RedPacketAward>>

    /**
     * The amount arrives as a String, unparsed.
     */
    suspend fun withdraw(appId: String, amount: String, label: String): Flow<ApiResult<WithdrawResult>>

    suspend fun bindWechat(openId: String, nickName: String, avatarUrl: String): Flow<ApiResult<Any>>

    suspend fun fetchUserInfo(): Flow<ApiResult<UserInfo2>>

    suspend fun fetchWallet(): Flow<ApiResult<WithdrawInfo>>

    suspend fun updateUser(uid: String, appId: String, channel: String): Flow<ApiResult<UserInfo2>>
}
