/*
 * Runs one ad request by arming a timeout and queuing itself in AdQueue, then turns status updates
 * into listener calls. LOAD_SUCCESS and LOAD_FAILED both go through notifyResult. That method
 * reports LOAD_SUCCESS when an ad is attached or can be taken from AdCache, and ERROR otherwise.
 * Every other status goes to the listener unchanged. An attached ad is locked. Calling release
 * after start withdraws the timer and the queue entry, then reports the held ad's param.
 */
package ad.load.bridge

import ad.cache.AdCache
import ad.loader.impl.AdQueue
import ad.logger.impl.AdInstance as CachedNativeAd
import app.ad.loader.DefaultSettings as LOG_TAG
import app.ad.request.AdDescriptor
import app.ad.request.AdRequest
import app.core.model.BiConsumer
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.image.log.LogWrapper
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.ad.report.AdReporter

class AdLoadTask(config: AdRequest, source: AdDescriptor, listener: BiConsumer<AdStatus, String>) :
    AdLoaderBase(config, source) {

    override val config: AdRequest = config
    override val request: AdDescriptor = source
    private val listener: BiConsumer<AdStatus, String> = listener
    private val logTag: String

    init {
        logTag = StringDecoder.decode(byteArrayOf(), 238) + request.appId + "]"
    }

    override fun start() {
        // The timer is armed before queuing, and attachAd in the base class cancels it as soon as
        // a non-null ad arrives.
        startTimer(config.timeoutMillis)
        AdQueue.getInstance().requestLoad(this)
    }

    override fun attachAd(ad: CachedNativeAd?) {
        super.attachAd(ad)
        if (ad != null) {
            // The lock is applied after the base class has stored the ad and copied the request
            // info into it.
            ad.isLocked = true
        }
    }

    override fun getRequestType(): Int = config.weight

    override fun release() {
        super.release()
        cancelTimer()
        AdQueue.getInstance().cancelRequest(this)
        // The base release leaves the ad field set, so the report still sees the ad that was
        // attached.
        ad?.let { AdReporter.getInstance().report(it.adParam) }
    }

    override fun getPlatformId(): Int = config.sequence

    override fun setStatus(status: AdStatus, s: String) {
        LogWrapper.log(LOG_TAG, logTag, StringDecoder.decode(byteArrayOf(), 144) + status + ByteDecryptor.decryptBytes(byteArrayOf(), 77) + s)
        when (status) {
            // Both terminal outcomes are collapsed here, so this method never forwards LOAD_FAILED
            // itself. The listener only hears LOAD_SUCCESS or ERROR for them.
            AdStatus.LOAD_SUCCESS, AdStatus.LOAD_FAILED -> {
                notifyResult(status)
            }

            else -> {
                listener.accept(status, s)
            }
        }
    }

    // Without an attached ad, falls back to one from the cache before reporting the result.
    fun notifyResult(status: AdStatus) {
        // ready stays true when an ad is already attached. In that case the cache is not
        // consulted, even if the status was LOAD_FAILED.
        var ready = true
        var reason = ""
        if (ad == null) {
            val cached = AdCache.getInstance().obtainAd(request)
            if (cached == null) {
                ready = false
                // With no ad and an empty cache, LOAD_FAILED gives ERROR with an empty reason.
                // LOAD_SUCCESS gives ERROR with a reason built around appId.
                if (status != AdStatus.LOAD_FAILED) {
                    reason = StringDecoder.decode(byteArrayOf(), 30) + request.appId + ByteDecryptor.decryptBytes(byteArrayOf(), 1)
                }
            } else {
                // This goes through this class's attachAd, so the cached ad is locked and the
                // timer is cancelled.
                attachAd(cached)
            }
        }
        LogWrapper.log(LOG_TAG, logTag, ByteDecryptor.decryptBytes(byteArrayOf(), 134) + ready + StringDecoder.decode(byteArrayOf(), 99) + reason)
        if (ready) {
            listener.accept(AdStatus.LOAD_SUCCESS, reason)
        } else {
            listener.accept(AdStatus.ERROR, reason)
        }
    }

}
