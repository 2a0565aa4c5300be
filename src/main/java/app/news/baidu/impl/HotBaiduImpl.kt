/*
 * Loads lists of feed items through the ad SDK's native content manager and turns its
 * callback-based loading into suspend calls. Both public loaders run on the main dispatcher and
 * read the app id from RequestConfig's listener bundle, returning an error result if any part is
 * missing. They then call requestFromSource with a fixed source pair and list scene.
 * requestFromSource builds the SDK request and suspends until ResumeConsumer hands the listener's
 * result back to the waiting coroutine.
 */
package app.news.baidu.impl

import app.ad.view.CpuAdLoader
import app.core.model.ApiResult
import app.core.model.Consumer
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.session.model.SessionInfo
import app.session.model.TokenPair
import app.storage.core.AppContext
import app.storage.core.Preferences as PrefsStore
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.NativeCPUManager
import fragment.RequestConfig
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import news.config.NewsDataSource

class HotBaiduImpl(
    
) : NewsDataSource {

    
    /**
     * Requests a single item for list scene 19 from primarySource, with no keyword.
     */
    override suspend fun loadHot(): ApiResult<List<SessionInfo>> {
        // requestFromSource is called inside this block, so the SDK manager is created and started
        // on the main thread.
        return withContext(Dispatchers.Main) {
            
            val settings = RequestConfig.instance
            val appConfig = settings.peekListener()
            // Each missing config level returns its own error, so no SDK request is made unless an
            // app id is present.
            if (appConfig == null) {
                return@withContext ApiResult.error(message = StringDecoder.decode(byteArrayOf(), 110))
            }
            
            val bundle = appConfig.listener
            if (bundle == null) {
                return@withContext ApiResult.error(message = ByteDecryptor.decryptBytes(byteArrayOf(), 255))
            }
            val appId: String? = bundle.value
            if (appId.isNullOrEmpty()) {
                return@withContext ApiResult.error(message = ByteDecryptor.decryptBytes(byteArrayOf(), 25))
            }

            
            val primaryResult = requestFromSource(1, appId!!, primarySource, 19, null)
            
            primaryResult
        } ?: ApiResult.error(message = StringDecoder.decode(byteArrayOf(), 140))
    }

    
    /**
     * Makes the same checks as loadHot, then requests count items for list scene 15 from
     * secondarySource, passing keyword.
     */
    override suspend fun loadHotNews(keyword: String, count: Int): ApiResult<List<SessionInfo>> {
        return withContext(Dispatchers.Main) {
            
            val settings = RequestConfig.instance
            val appConfig = settings.peekListener()
            if (appConfig == null) {
                return@withContext ApiResult.error(message = StringDecoder.decode(byteArrayOf(), 81))
            }
            
            val bundle = appConfig.listener
            if (bundle == null) {
                return@withContext ApiResult.error(message = ByteDecryptor.decryptBytes(byteArrayOf(), 227))
            }
            val appId: String? = bundle.value
            if (appId.isNullOrEmpty()) {
                return@withContext ApiResult.error(message = ByteDecryptor.decryptBytes(byteArrayOf(), 173))
            }

            
            val primaryResult = requestFromSource(count, appId!!, secondarySource, 15, keyword)
            
            primaryResult
        } ?: ApiResult.error(message = StringDecoder.decode(byteArrayOf(), 48))
    }

    /**
     * The coroutine stays suspended until the listener's callback calls ResumeConsumer.accept. A
     * second resume on the same continuation would throw IllegalStateException, so the callback
     * must deliver exactly once per request.
     */
    private suspend fun requestFromSource(
        count: Int,
        appId: String,
        sourceConfig: TokenPair,
        listScene: Int,
        keyword: String?
    ): ApiResult<List<SessionInfo>> = suspendCoroutine { continuation: Continuation<ApiResult<List<SessionInfo>>> ->
        
        val listener = CpuAdLoader.CpuAdListener(
            placementId = "",
            adRequest = sourceConfig,
            callback = ResumeConsumer(continuation)
        )
        
        val nativeCPUManager = NativeCPUManager(
            
            AppContext.context,
            appId,
            listener
        )
        
        val builder = CPUAdRequest.Builder()
        
        builder.setDownloadAppConfirmPolicy(1)
        
        // A stored user id is reused; otherwise a new one is derived from a random UUID and saved.
        var userId = PrefsStore.getString(ByteDecryptor.decryptBytes(byteArrayOf(), 78))
        if (userId.isEmpty()) {
            val uuid = UUID.randomUUID().toString()
            // Every occurrence of the decoded string is removed from the 36-character UUID text,
            // and the first 16 characters are kept. For example, a 32-character result keeps
            // characters 0 to 15. substring throws if fewer than 16 characters remain.
            userId = uuid.replace(ByteDecryptor.decryptBytes(byteArrayOf(), 40), "")
            userId = userId.substring(0, 16)
            PrefsStore.put(ByteDecryptor.decryptBytes(byteArrayOf(), 249), userId)
        }
        builder.setCustomUserId(userId)
        
        builder.setListScene(listScene)
        
        // Keywords are set only when non-null and non-empty, so loadHot's null keyword leaves them
        // unset.
        if (!keyword.isNullOrEmpty()) {
            builder.setKeyWords(keyword)
        }
        
        builder.addExtra(ByteDecryptor.decryptBytes(byteArrayOf(), 252), StringDecoder.decode(byteArrayOf(), 209))
        
        builder.setLpFontSize(mapFontSize(RequestConfig.instance.fontSize))
        
        nativeCPUManager.setRequestParameter(builder.build())
        
        // The SDK request times out after 10 000 ms, which is 10 seconds.
        nativeCPUManager.setRequestTimeoutMillis(10000)
        
        // The channel id is sourceConfig.value parsed as an Int, with 1022 used when the value is
        // not numeric. For example, "abc" gives 1022.
        nativeCPUManager.loadAd(count, sourceConfig.value.toIntOrNull() ?: 1022, true)
    }

    
    /**
     * Config values 0, 1 and 2 map to REGULAR, LARGE and EXTRA_LARGE. Any other value, such as -1
     * or 5, falls back to REGULAR.
     */
    private fun mapFontSize(fontSizeValue: Int): CpuLpFontSize {
        return when (fontSizeValue) {
            0 -> CpuLpFontSize.REGULAR
            1 -> CpuLpFontSize.LARGE
            2 -> CpuLpFontSize.EXTRA_LARGE
            else -> CpuLpFontSize.REGULAR
        }
    }

    /**
     * Both source pairs are decoded once, when the companion is first initialised, and are shared
     * by every instance.
     */
    companion object {
        
        private val primarySource = TokenPair(
            StringDecoder.decode(byteArrayOf(), 9),
            StringDecoder.decode(byteArrayOf(), 111)
        )
        
        private val secondarySource = TokenPair(
            ByteDecryptor.decryptBytes(byteArrayOf(), 54),
            ByteDecryptor.decryptBytes(byteArrayOf(), 53)
        )

        init {
            ByteDecryptor.decryptBytes(byteArrayOf(), 133)
        }
    }

    /**
     * Adapts the SDK listener's Consumer callback to the suspended coroutine by resuming it with
     * the result unchanged.
     */
    private class ResumeConsumer(
        private val continuation: Continuation<ApiResult<List<SessionInfo>>>
    ) : Consumer<ApiResult<List<SessionInfo>>> {
        override fun accept(result: ApiResult<List<SessionInfo>>) {
            continuation.resume(result)
        }
    }
}
