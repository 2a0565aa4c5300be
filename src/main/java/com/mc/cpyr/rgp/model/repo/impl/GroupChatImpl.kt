/*
 * Repository implementing WalletApi on top of the local database DAO and the RedPackApi remote
 * service. Most reads are cold Flows built with flow { } that run on Dispatchers.IO. In those
 * flows an exception becomes an ApiResult.Error carrying the exception message, or "null" when
 * there is none. showMessage uses an RxJava subscription to pull group messages and store them.
 * The config getter and setLoading call the DAO directly on the caller's thread. StringDecoder and
 * TextDecoder are both aliases of ByteDecryptor.
 */
package com.mc.cpyr.rgp.model.repo.impl

import app.common.log.LogConfig
import app.common.log.LogConfig.Logger
import app.common.network.api.response.result.ApiResult
import api.request.params.UserSession
import api.request.params.ChatMessage
import api.request.params.ChatSession
import api.request.params.SignedQuery
import app.award.ad.FeatureFlags
import com.pelnonor.app.wallet.module.request.api.WalletApi
import app.redpack.api.RedPackApi
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.crypto.codec.ByteDecryptor as TextDecoder
import com.mc.cpyr.rgp.model.data.GroupChatResponseWrap
import com.mc.cpyr.rgp.model.data.GroupMsgResponseWrap
import com.mc.cpyr.rgp.model.data.MsgType
import com.mc.cpyr.rgp.model.source.local.db.AppDataBase
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * @param api 群聊数据接口
 * @param db 群聊数据库
 */
class GroupChatImpl(
    private val api: RedPackApi,
    private val db: AppDataBase
) : WalletApi {

    /**
     * Emits Success with the countRange result only when it is positive, so a count of 3 gives
     * Success(3) and a count of 0 gives Error.
     */
    override suspend fun fetchAmounts(grpID: Int, qHID: Int): Flow<ApiResult<Int>> = flow<ApiResult<Int>> {
        val data = db.getDao().countRange(grpID, qHID)
        if (data > 0) {
            emit(ApiResult.Success(data))
        } else {
            emit(ApiResult.Error(StringDecoder.decode(byteArrayOf(), 202)))
        }
    }.catch { e -> emit(ApiResult.Error(e.message.toString())) }.flowOn(Dispatchers.IO)

    /**
     * When grpID is 1, hType is ignored and queryByPrefix is used; any other grpID pages with
     * hType. An empty result emits Error rather than an empty Success.
     */
    override suspend fun fetchWithdrawHistory(
        sessionId: String,
        hType: Int,
        grpID: Int,
        typeID: Int
    ): Flow<ApiResult<List<ChatMessage>>> = flow<ApiResult<List<ChatMessage>>> {
        val data: Collection<ChatMessage> = if (grpID == 1) {
            db.getDao().queryByPrefix(sessionId, typeID)
        } else {
            db.getDao().queryPage(sessionId, hType, typeID)
        }
        if (data.isNotEmpty()) {
            // Sorting by messageId puts, for example, ids 7, 2, 5 in the order 2, 5, 7 before they
            // are logged and emitted.
            val list = data.sortedBy { it.messageId }
            if (LogConfig.isLoggable(1)) {
                Logger.tag(StringDecoder.decode(byteArrayOf(), 234) + FlowCollector::class.java.simpleName)
                    .d(list.toString())
            }
            emit(ApiResult.Success(list))
        } else {
            emit(ApiResult.Error(TextDecoder.decode(byteArrayOf(), 89)))
        }
    }.catch { e -> emit(ApiResult.Error(e.message.toString())) }.flowOn(Dispatchers.IO)

    /**
     * showMessage reaches the DAO through this accessor.
     */
    fun getDb(): AppDataBase {
        return db
    }

    /**
     * 返回當前模型傳入的數據接口
     */
    fun getApi(): RedPackApi {
        return api
    }

    /**
     * 统计会话中的未读消息数
     */
    override suspend fun fetchRedTicket(sessionId: String): Flow<ApiResult<Int>> {
        // Never emits Error. Any failure of loadSessionMessages, including an empty session or an
        // exception, is reported as Success(0), while 4 stored messages give Success(4).
        return loadSessionMessages(sessionId).map { result ->
            ApiResult.Success(if (result is ApiResult.Success) result.data.size else 0)
        }
    }

    /**
     * 取出第一条消息，标记后写回数据库
     */
    override val config: ChatMessage? get() {
        // Each read of this property writes to the database. When a row exists it is marked with
        // notifyState 1 and saved before being returned. When no row exists, null is returned and
        // nothing is written.
        val model = db.getDao().findFirst()
        if (model == null) {
           return null
        } else {
            model.notifyState = 1
            db.getDao().updateAll(model)
        }
        return model
    }

    /**
     * Shared by fetchRedTicket. An empty query result emits Error, which fetchRedTicket turns into
     * a count of zero.
     */
    suspend fun loadSessionMessages(sessionId: String): Flow<ApiResult<List<ChatMessage>>> = flow<ApiResult<List<ChatMessage>>> {
        val data = db.getDao().queryAllNamed(sessionId)
        if (data.isNotEmpty()) {
            emit(ApiResult.Success(data))
        } else {
            emit(ApiResult.Error(TextDecoder.decode(byteArrayOf(), 72)))
        }
    }.catch { e -> emit(ApiResult.Error(e.message.toString())) }.flowOn(Dispatchers.IO)

    /**
     * Both isOk and hasData must hold. The !! relies on hasData meaning data is non-null; if it is
     * null, the resulting exception is caught and emitted as Error.
     */
    override suspend fun fetchQueue(): Flow<ApiResult<List<ChatSession>>> = flow<ApiResult<List<ChatSession>>> {
        val response: GroupChatResponseWrap = getApi().getChatSession(UserSession().toJson())
        if (response.isOk && response.hasData()) {
            emit(ApiResult.Success(response.data!!))
        } else {
            emit(ApiResult.Error(TextDecoder.decode(byteArrayOf(), 218)))
        }
    }.catch { e -> emit(ApiResult.Error(e.message.toString())) }.flowOn(Dispatchers.IO)

    /**
     * 将会话中的消息标记为已读
     */
    override fun checkStatus(groupChatId: String): Flow<ApiResult<Boolean>> = flow<ApiResult<Boolean>> {
        // Each message is updated one at a time. The flow emits only when something fails, so a
        // successful run completes without emitting a value.
        db.getDao().queryAllNamed(groupChatId).forEach { data ->
            data.readState = 1
            db.getDao().updateAll(data)
        }
    }.catch { e -> emit(ApiResult.Error(e.message.toString())) }.flowOn(Dispatchers.IO)

    /**
     * 为 true 且没有新红包消息时，插入一条新红包消息
     */
    override fun setLoading(isLoading: Boolean) {
        // A false argument only logs and returns, leaving the database untouched.
        if (!isLoading) {
            if (LogConfig.isLoggable(1)) {
                Logger.tag(TextDecoder.decode(byteArrayOf(), 22) + GroupChatImpl::class.java.simpleName)
                    .d(TextDecoder.decode(byteArrayOf(), 175))
            }
            return
        }
        val dao = db.getDao()
        val type = MsgType.NEW_PACKET
        val data = dao.queryByName(type.type)
        // A row is inserted only when the feature flag is on and no NEW_PACKET message exists yet.
        // Repeated true calls therefore add at most one such message.
        if (FeatureFlags.enabled && data.isNullOrEmpty()) {
            if (LogConfig.isLoggable(1)) {
                Logger.tag(TextDecoder.decode(byteArrayOf(), 0) + GroupChatImpl::class.java.simpleName)
                    .d(TextDecoder.decode(byteArrayOf(), 206))
            }
            val item = ChatMessage(
                0,
                StringDecoder.decode(byteArrayOf(), 56),
                StringDecoder.decode(byteArrayOf(), 253),
                TextDecoder.decode(byteArrayOf(), 104),
                type.type,
                TextDecoder.decode(byteArrayOf(), 82)
            )
            db.getDao().insertAll(item)
        }
    }

    /**
     * 拉取群消息并写入数据库
     */
    override fun showMessage(videoMenuClientId: String) {
        // Subscribing and observing on the io scheduler keeps the database inserts in onNext off
        // the calling thread.
        val call = api.sendMsg(SignedQuery(StringDecoder.decode(byteArrayOf(), 147), videoMenuClientId).build())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())

        // Errors are only logged; nothing is retried or written.
        call.subscribeBy(
            onError = { e ->
                if (LogConfig.isLoggable(1)) {
                    Logger.tag(TextDecoder.decode(byteArrayOf(), 162) + GroupChatImpl::class.java.simpleName)
                        .e(TextDecoder.decode(byteArrayOf(), 45) + e.message)
                }
            },
            onNext = { response: GroupMsgResponseWrap ->
                if (response.isOk() && response.hasData()) {
                    // A session with a null queue is skipped.
                    response.data?.forEach { chatSession ->
                        val items = chatSession.queue
                        if (items != null) {
                            items.forEach { chatMessage ->
                                chatMessage.minMsgTime = chatSession.minMsgTime
                                chatMessage.maxMsgTime = chatSession.maxMsgTime
                            }
                            // The whole queue of a session is inserted in a single insertAll call.
                            getDb().getDao().insertAll(*items.toTypedArray())
                            if (LogConfig.isLoggable(1)) {
                                Logger.tag(TextDecoder.decode(byteArrayOf(), 109) + GroupChatImpl::class.java.simpleName)
                                    .d(TextDecoder.decode(byteArrayOf(), 179))
                            }
                        }
                    }
                }
            }
        )
    }

    companion object {
        /**
         * Runs one decode call when the companion object is first initialised.
         */
        init {
            StringDecoder.decode(byteArrayOf(), 5)
        }
    }
}
