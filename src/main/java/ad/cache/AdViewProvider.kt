/*
 * Adapts an ad request and descriptor into a loader that starts a 60000 timer and puts itself at
 * the front of the shared AdQueue. dispatchStatus releases the loader on terminal statuses and
 * passes any status that maps to an API status to the optional callback. LOAD_END takes a separate
 * path through reportLoadEnd, which attaches a cached ad if none is attached, logs the result and
 * notifies the callback itself.
 */
package ad.cache

import app.core.model.Consumer
import app.ad.loader.DefaultSettings
import app.ad.display.AdResult
import app.ad.request.AdDescriptor
import app.ad.request.AdRequest
import app.image.log.LogWrapper
import ad.load.bridge.AdLoaderBase
import ad.loader.impl.AdQueue
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdViewProvider(
    val host: AdRequest,
    val descriptor: AdDescriptor,
    val callback: Consumer<AdResult<AdRequest>>? = null
) : AdLoaderBase(host, descriptor) {
    override fun getRequestType() = config.weight
    override val config: AdRequest get() = host
    override fun getPlatformId(): Int = config.sequence
    override fun start() {
        startTimer(60000L)
        AdQueue.getInstance().enqueueFront(this)
    }

    override fun release() {
        super.release()
    }

    override fun dispatchStatus(status: AdStatus, value: String) {
        // 状态分发逻辑
        when (status) {
            AdStatus.LOAD_END -> {
                reportLoadEnd()
                release()
                // Returns early because reportLoadEnd has already sent the LOAD_END callback, so
                // falling through would send it twice.
                return
            }

            AdStatus.LOAD_FAILED, AdStatus.SHOW_FAILED, AdStatus.CLOSE, AdStatus.ERROR -> {
                release()
            }

            else -> {}
        }
        status.toApiStatus()?.let {
            callback?.accept(AdResult(config, it, value))
        }
    }

    fun reportLoadEnd() {
        var success = true
        var message = ""

        // 检查广告关联
        ad ?: run {
            // success becomes false only when no ad is attached and the cache also has none for
            // this request.
            val cachedAd = AdCache.instance.obtainAd(request)
            if (cachedAd == null) {
                success = false
                message = ByteDecryptor.decrypt(byteArrayOf(), 235) + request.appId + "]"
            } else {
                attachAd(cachedAd)
            }
        }

        // 记录日志并通知结果

        LogWrapper.logReport(
            context = DefaultSettings, tag = logTag,
            message = ByteDecryptor.decrypt(byteArrayOf(), 36) + success + ByteDecryptor.decrypt(byteArrayOf(), 100) + message
        )

        // 分发加载结束状态
        AdStatus.LOAD_END.toApiStatus()?.let {
            callback?.accept(AdResult(config, it, message))
        }
    }


    override val request: AdDescriptor
        get() = descriptor
    /**
     * Computed once at construction from the descriptor's appId.
     */
    val logTag = StringDecoder.decode(byteArrayOf(), 117) + request.appId + "]"
}
