/*
 * Contract for a single ad load request: it exposes platform, type and descriptor, accepts an
 * attached ad, forwards status updates and begins loading.
 */
package ad.load.bridge

import ad.logger.impl.AdInstance as CachedNativeAd
import app.ad.request.AdDescriptor
import com.vellafen.api.biz.ad.entity.ad.AdStatus

interface AdLifecycle {

    fun getPlatformId(): Int

    fun getRequestType(): Int

    fun getRequestSpec(): AdDescriptor

    fun attachAd(ad: CachedNativeAd?)

    fun dispatchStatus(status: AdStatus, s: String = "")

    fun start()
}
