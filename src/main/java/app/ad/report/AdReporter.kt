/*
 * Acts as a singleton bridge over ADManager. requestWithType records the caller's Listener under
 * the slot id, starts the load and forwards the outcome only while that Listener is still the
 * recorded one. A newer request or a cancel for the same id makes the older Listener's results
 * drop. open binds an AdListener to a loaded ADParam and opens it, and report or reportLossEvent
 * unbind it again.
 */
package app.ad.report

import android.content.Context
import app.ad.loader.RequestBuilder
import app.storage.core.AppContext
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam
import com.vimedia.ad.nat.NativeData
import app.adsdk.api.model.AdContainer
import java.util.concurrent.ConcurrentHashMap

/**
 * 广告 SDK 桥接：按广告位请求、打开广告，把 SDK 的结果转给加载回调与展示回调。
 */
class AdReporter private constructor() {

    /** 加载回调 */
    interface Listener {
        fun onComplete()
        fun onError(adResult: AdReportResult?)
        fun onAdResult(param: ADParam?, adResult: AdReportResult?)
        fun onShow(param: ADParam?)
        fun onProgress()
    }

    /** 展示回调 */
    interface AdListener {
        fun onAdClose(param: ADParam)
        fun onReward(param: ADParam)
        fun onShowError(param: ADParam?, error: AdError?)
        fun onShowError(error: AdError?)
        fun onShowSuccess(param: ADParam)
        fun onAdClick(param: ADParam)
    }

    /** 进行中的请求：广告位 → 加载回调 */
    private val requests = ConcurrentHashMap<String, Listener>()

    /**
     * Session and type are both 0 here.
     */
    fun request(appId: String, listener: Listener) {
        requestWithType(appId, listener, 0, 0)
    }

    fun requestWithType(appId: String, listener: Listener, sessionId: Int, type: Int) {
        requests[appId] = listener
        // Uses the descriptor's type for this slot, or an empty string when none is found.
        val adType = RequestBuilder.instance.findAdDescriptor(appId)?.type ?: ""
        // Reported before the load starts, so the listener sees progress first.
        listener.onProgress()
        ADManager.getInstance().loadAD(appId, adType, object : ADManager.LoadListener {
            override fun onLoaded(param: ADParam) {
                // Identity check: a result for a Listener that was replaced or cancelled is
                // dropped.
                if (requests[appId] !== listener) return
                // On success the listener gets onAdResult, onShow and onComplete, in that order.
                listener.onAdResult(param, AdReportResult(true))
                listener.onShow(param)
                listener.onComplete()
            }

            override fun onFailed(param: ADParam, reason: String) {
                if (requests[appId] !== listener) return
                // On failure the same reason goes to onAdResult and onError before onComplete.
                listener.onAdResult(param, AdReportResult(false, reason))
                listener.onError(AdReportResult(false, reason))
                listener.onComplete()
            }
        })
    }

    fun cancel(appId: String, listener: Listener?) {
        // A null listener clears any request for the slot. A non-null one clears only its own, so
        // a stale cancel leaves a newer request in place.
        if (listener == null || requests[appId] === listener) {
            requests.remove(appId)
        }
    }

    fun loadNativeData(param: ADParam): NativeData? {
        val context: Context = AppContext.context
        return ADManager.getInstance().getNativeData(context, param)
    }

    /** 绑定（或以 null 解除）广告的展示回调 */
    fun bindListener(param: ADParam, listener: AdListener?) {
        if (listener == null) {
            ADManager.getInstance().setOpenListener(param, null)
            return
        }
        ADManager.getInstance().setOpenListener(param, object : ADManager.OpenListener {
            override fun onShow(param: ADParam) = listener.onShowSuccess(param)
            override fun onClick(param: ADParam) = listener.onAdClick(param)
            override fun onReward(param: ADParam) = listener.onReward(param)
            override fun onClose(param: ADParam) = listener.onAdClose(param)
            // The SDK's show failure becomes an AdError carrying the param's code and the SDK's
            // reason.
            override fun onShowFailed(param: ADParam, reason: String) =
                listener.onShowError(param, AdError(param.code, reason))
        })
    }

    /** 打开已加载的广告，事件转给 [listener] */
    fun open(param: ADParam, container: AdContainer?, listener: AdListener) {
        bindListener(param, listener)
        ADManager.getInstance().openAD(param, container)
    }

    /** 竞价失败：广告不展示，回报展示失败 */
    fun reportLossEvent(unitId: String, param: ADParam, container: AdContainer, listener: AdListener) {
        // Unbinds first, so no SDK event reaches the listener after the failure it reports, which
        // uses unitId as the code and the platform name as the message.
        bindListener(param, null)
        listener.onShowError(param, AdError(unitId, param.platformName))
    }

    /** 广告用完：解除回调并关闭 */
    fun report(param: ADParam) {
        bindListener(param, null)
        // Closes the param only if it is not already closed.
        if (param.status != ADParam.ADItemStaus_Closed) {
            param.setStatusClosed()
        }
    }

    companion object {
        /**
         * Built on first use; lazy's default mode is synchronized, so concurrent callers share one
         * instance.
         */
        private val lazyInstance: AdReporter by lazy { AdReporter() }

        @JvmStatic
        fun getInstance(): AdReporter = lazyInstance
    }
}
