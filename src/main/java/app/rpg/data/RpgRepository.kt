/*
 * Wraps each backend call in a cold Flow that builds a JSON request body, calls the network API
 * and emits ApiResult.Success or ApiResult.Error, runs on Dispatchers.IO and turns any thrown
 * exception into an emission through that call's catch handler. Successful award, withdraw, wallet
 * and user calls push the returned redTicket into SharedStore.cache(). The user-related calls also
 * write the session store, and fetchUserInfo and updateUser also set the group-chat loading flag.
 * The database, API, session store and group-chat helper are created lazily on first access and
 * held by a lazily built instance returned from getInstance(). No request is made until a flow is
 * collected.
 */
package app.rpg.data

import app.common.network.api.response.result.ApiResult
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import api.request.params.AdInfo
import api.request.params.ChatMessage
import api.request.params.DeviceInfo
import api.request.params.PaymentRequest
import api.request.params.RedPacketAward
import app.rpg.main.model.data.params.RedPacketRequest
import api.request.params.UserSession as TokenRequest
import api.request.params.UserInfo2 as UserInfo
import api.request.params.UserSession as UserInfoRequest
import api.request.params.WithdrawInfo as WalletInfo
import api.request.params.WithdrawResult
import app.rpg.main.model.data.params.WxBindRequest
import com.pelnonor.app.wallet.module.request.api.WalletApi
import app.redpack.session.SessionStore
import app.redpack.api.RedPackApi
import app.store.shared.SharedStore
import com.mc.cpyr.rgp.model.data.BindWxResponseWrap
import com.mc.cpyr.rgp.model.data.QuickAwardResponseWrap
import com.mc.cpyr.rgp.model.data.UserEntityResponseWrap
import com.mc.cpyr.rgp.model.data.WalletResponseWrap
import com.mc.cpyr.rgp.model.data.WithdrawResponseWrap
import com.mc.cpyr.rgp.model.repo.impl.GroupChatImpl
import com.mc.cpyr.rgp.model.source.local.db.AppDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * App 数据层统一入口
 * 管理所有数据来源：远程 API、本地缓存（SharedStore + Room）
 *
 * 架构说明：
 *   网络层：RedPackApi
 *   本地持久化：AppDataBase（Room）
 *   轻量键值存储：SharedStore
 */
class RpgRepository : ErrorEmitterMarker {
    /**
     * Created only on first access, so constructing the repository does not open the database; the
     * database getter returns this same instance.
     */
    private val db: AppDataBase by lazy {
        return@lazy AppDatabaseProvider()
    }
    private val api: RedPackApi by lazy {
        return@lazy ProviderFactory()
    }
    private val localSource: SessionStore by lazy {
        return@lazy DefaultStateProvider()
    }
    /**
     * Built from apiService and database, so the first use of groupChat also forces creation of
     * both of those lazy fields.
     */
    val groupChat by lazy {
        return@lazy GroupChatImpl(apiService, database)
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance()
         * receive the same RepositoryFactory() result.
         */
        private val _instance: Lazy<RpgRepository> = lazy {
            return@lazy RepositoryFactory()
        }
        fun getInstance() = _instance.value
        init {
            StringDecoder.decode(byteArrayOf(), 231)
        }
    }


    val apiService: RedPackApi get() = api
    val database: AppDataBase get() = db


    val sessionStore: SessionStore get() = localSource
    val groupChatImpl: WalletApi get() = groupChat

    /**
     * Reads queryByLimit(id) from the DAO on the IO dispatcher. A non-empty list becomes Success,
     * an empty list becomes Error with a decoded message rather than an empty Success, and a
     * thrown exception is passed to create.
     */
    override suspend fun observeCachedItems(id: Int): Flow<ApiResult<List<ChatMessage>>> {
        return flow {
            val cached = database.getDao().queryByLimit(id)
            if (cached.isNotEmpty()) {
                emit(ApiResult.Success<List<ChatMessage>>(cached))
            } else {
                emit(ApiResult.Error<List<ChatMessage>>(ByteDecryptor.decrypt(byteArrayOf(), 72)))
            }
        }.catch { create(it) }.flowOn(Dispatchers.IO)
    }

    /**
     * Serializes AdInfo(localId, packageName) and posts it to quickAward. Only when both isOk and
     * hasData() are true is redTicket cached and the award emitted; otherwise resp.message becomes
     * the Error text.
     */
    override suspend fun quickAward(localId: String, packageName: String): Flow<ApiResult<RedPacketAward>> {
        return flow {
            val req: AdInfo = AdInfo(localId, packageName)
            val body: String = req.toJson()
            val resp: QuickAwardResponseWrap = api.quickAward(body)
            if (resp.isOk && resp.hasData()) {
                val cacheStore = SharedStore.cache()
                val info = resp.data as RedPacketAward
                // Posted before the emit, so the cached ticket is updated ahead of collectors
                // seeing Success.
                cacheStore.postValue(info.redTicket)
                emit(ApiResult.Success<RedPacketAward>(info))
            } else {
                emit(ApiResult.Error<RedPacketAward>(resp.message))
            }
        }.catch { ErrorCatchThird(it) }.flowOn(Dispatchers.IO)
    }

    override suspend fun withdraw(
        appId: String,
        amount: String,
        label: String
    ): Flow<ApiResult<WithdrawResult>>{
        return flow {
            val req: PaymentRequest = PaymentRequest(
                appId = appId,
                amount = amount,
                label = label,
            )
            val body = req.toJson()
            // Follows the same pattern as quickAward: a PaymentRequest body goes out, and on
            // success the result's redTicket is cached before the WithdrawResult is emitted.
            val resp: WithdrawResponseWrap = api.withdraw(body)
            if (resp.isOk && resp.hasData()) {
                val result = resp.data as WithdrawResult
                val cacheStore = SharedStore.cache()
                cacheStore.postValue(result.redTicket)
                emit(ApiResult.Success<WithdrawResult>(result))
            } else {
                emit(ApiResult.Error<WithdrawResult>(resp.message))
            }
        }.catch { createWithdrawError(it) }.flowOn(Dispatchers.IO)
    }

    override suspend fun bindWechat(
        openId: String,
        nickName: String,
        avatarUrl: String,
    ): Flow<ApiResult<Any>> {
        return flow {
            val req: WxBindRequest = WxBindRequest(
                openId = openId,
                nickName = nickName,
                avatarUrl = avatarUrl,
            )
            val body = req.toJson()
            val resp: BindWxResponseWrap = api.bindWx(body)
            if (resp.isOk && resp.hasData()) {
                // 绑定成功后更新本地 session
                val existing = localSource.session
                if (existing != null) {
                    existing.openid = openId
                    existing.nickName = nickName
                    existing.head = avatarUrl
                    localSource.saveSession(existing)
                }
                // The non-null assertion relies on hasData() having been true in the check above.
                val data = resp.data!!
                emit(ApiResult.Success<Any>(data))
            } else {
                emit(ApiResult.Error<Any>(resp.message))
            }
        }.catch { ErrorCatchSecond(it) }.flowOn(Dispatchers.IO)
    }

    override suspend fun fetchUserInfo(): Flow<ApiResult<UserInfo>> {
        return flow {
            val session = localSource.session
            val resp: UserEntityResponseWrap
            // A missing session and one whose isLoggedIn() is false both take the guest-login path
            // with serialized DeviceInfo; only a logged-in session calls getUser. Both responses
            // are a UserEntityResponseWrap, so the remaining steps treat them alike.
            if (session == null || !session.isLoggedIn()) {
                // 未登录时走游客登录
                val deviceInfo = DeviceInfo().toJson()
                resp = api.guestLogin(deviceInfo)
            } else {
                val userResp = api.getUser(UserInfoRequest().toJson())
                resp = userResp
            }
            val user = resp.data as UserInfo?
            if (resp.isOk && resp.hasData()) {
                // 更新缓存与 session
                val cacheStore = SharedStore.cache()
                cacheStore.postValue(user!!.redTicket)

                val chatState = groupChat
                // The returned user's isNew() value becomes the group-chat loading flag. For
                // example, a freshly registered guest sets it to true.
                chatState.setLoading(user.isNew())
                // 持久化用户信息到本地 session
                localSource.saveSession(user)
                emit(ApiResult.Success<UserInfo>(user))
            } else {
                emit(ApiResult.Error<UserInfo>(resp.message))
            }
        }.catch { RpgLoadErrorEmitter(it) }.flowOn(Dispatchers.IO)
    }

    /**
     * 查询钱包信息，不修改本地会话状态
     */
    override suspend fun fetchWallet(): Flow<ApiResult<WalletInfo>> {
        return flow {
            // Sends a fresh TokenRequest body and never reads or writes the session store; only
            // the redTicket cache changes on success.
            val tokenRequest: TokenRequest = TokenRequest()
            val body = tokenRequest.toJson()
            val resp: WalletResponseWrap = api.getWallet(body)
            if (resp.isOk && resp.hasData()) {
                val cacheStore = SharedStore.cache()
                val data = resp.data as WalletInfo
                cacheStore.postValue(data.redTicket)
                emit(ApiResult.Success<WalletInfo>(data))
            } else {
                emit(ApiResult.Error<WalletInfo>(resp.message))
            }
        }.catch { ErrorCatchFirst(it) }.flowOn(Dispatchers.IO)
    }

    override suspend fun updateUser(
        uid: String,
        appId: String,
        channel: String,
    ): Flow<ApiResult<UserInfo>> {

        return flow {
            val req: RedPacketRequest = RedPacketRequest(
                uid = uid,
                appId = appId,
                channel = channel,
            )
            val body = req.toJson()
            // Posts a RedPacketRequest to wxLogin without consulting any existing session. On
            // success the session is saved first, then the ticket is cached and the loading flag
            // is set, mirroring fetchUserInfo in a different order.
            val resp: UserEntityResponseWrap = api.wxLogin(body)
            if (resp.isOk && resp.hasData()) {
                val user = resp.data as UserInfo
                // 更新本地 session
                localSource.saveSession(user)
                // 更新缓存
                val cacheStore = SharedStore.cache()
                cacheStore.postValue(user.redTicket)
                val chatState = groupChat
                chatState.setLoading(user.isNew())
                emit(ApiResult.Success<UserInfo>(user))
            } else {
                emit(ApiResult.Error<UserInfo>(resp.message))
            }
        }.catch { RpgErrorEmitter(it) }.flowOn(Dispatchers.IO)
    }
}
