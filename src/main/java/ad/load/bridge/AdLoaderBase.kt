/*
 * Base for load tasks. It keeps the request config, the descriptor and the current ad, and
 * inherits timer handling from AdEventListener, keyed by the request's appId. Attaching a non-null
 * ad stops the timer and copies config info into the ad's param. A timeout becomes a failure, and
 * release stops the timer and clears the ad's cache.
 */
package ad.load.bridge

import ad.logger.impl.AdInstance as CachedNativeAd
import ad.source.mapping.AdParamHelper
import app.ad.callback.AdEventListener
import app.ad.loader.DefaultSettings as LOG_TAG
import app.ad.request.AdDescriptor
import app.ad.request.AdRequest
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.image.log.LogWrapper
import com.vellafen.api.biz.ad.entity.ad.AdStatus

abstract class AdLoaderBase(open val config: AdRequest, open val request: AdDescriptor) :
    AdEventListener(request.appId), AdLifecycle {

    /**
     * Null until attachAd supplies an ad; release does not reset it.
     */
    var ad: CachedNativeAd? = null


    override fun getRequestSpec(): AdDescriptor = request


    override fun onTimeout() {
        super.onTimeout()
        failWithReason(ByteDecryptor.decryptBytes(byteArrayOf(), 186))
    }

    override fun attachAd(ad: CachedNativeAd?) {
        LogWrapper.log(LOG_TAG, StringDecoder.decode(byteArrayOf(), 217), StringDecoder.decode(byteArrayOf(), 28) + ad?.adId)
        // A null argument is stored too, which drops any earlier ad but leaves the timer running.
        this.ad = ad
        if (ad != null) {
            cancelTimer()
            AdParamHelper.copyInfoTo(ad.adParam, config)
        }
    }

    override fun dispatchStatus(status: AdStatus, s: String) {
        postStatus(status, s)
    }


    open fun release() {
        cancelTimer()
        // The reference is kept so that subclasses can still read ad after calling
        // super.release().
        ad?.clearCache()
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 11)
        }
    }
}
