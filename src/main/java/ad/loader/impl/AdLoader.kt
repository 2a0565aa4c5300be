/*
 * Drives ad loading for one placement. Ad objects wait in a pool, and loadAd takes one, or on
 * background passes takes one from the ad cache. A task is served straight from a cached ad when
 * one exists; otherwise startLoad issues a request through AdReporter. The isLoading flag is set
 * by startLoad before the request and cleared when LoaderCallback sees LOAD_END, and loadAd starts
 * no request while it is set. Cache hits, skipped requests and LOAD_END each call reload, so
 * loading continues from the pool.
 */
package ad.loader.impl

import ad.cache.AdCache
import ad.cache.AdViewProvider
import ad.load.bridge.AdLifecycle
import ad.load.bridge.AdLoadTask
import ad.logger.impl.AdInstance as CachedNativeAd
import app.ad.callback.TimeoutAdLoader
import app.ad.loader.RequestBuilder
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.image.log.LogWrapper
import app.pool.ObjectPool
import app.ad.report.AdReporter
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import java.util.concurrent.atomic.AtomicBoolean

class AdLoader(private val placementId: String) {

    private val logTag = "${StringDecoder.decode(byteArrayOf(), 9)}$placementId]"

    /** 等待加载的广告对象池 */
    private val pool = ObjectPool<AdLifecycle>()
    /**
     * True from just before startLoad issues a request until its callback reports LOAD_END; loadAd
     * reads it to hold back further requests.
     */
    private val isLoading = AtomicBoolean(false)

    // ------------------------------------------------------------------------
    // 内部回调：将加载状态转发给广告对象，并驱动后续加载
    // ------------------------------------------------------------------------
    inner class LoaderCallback(private val ad: AdLifecycle) : TimeoutAdLoader(ad.getRequestSpec()) {
        // The inherited handling runs before the ad is told and before reload, which may start
        // another request.
        override fun setStatus(status: AdStatus, msg: String) {
            super.setStatus(status, msg)
            // 1. 转发给广告对象
            ad.dispatchStatus(status, msg)

            // 2. 系统层流程控制
            when (status) {
                // A view ad's success pulls the next pool item before LOAD_END. isLoading is still
                // set then, so an item that needs a request is not started: a task goes through
                // pool.release and any other ad gets ERROR.
                AdStatus.LOAD_SUCCESS -> {
                    // UI 广告：成功后继续加载下一条
                    if (ad is AdViewProvider) reload(false)
                }
                AdStatus.LOAD_END -> {
                    // Cleared before reload so the loadAd that follows may issue a new request.
                    isLoading.set(false)
                    // 请求结束，取消该请求
                    AdReporter.getInstance().cancel(ad.getRequestSpec().appId, null)
                    // 继续加载下一条
                    reload(isLoaded() && ad is AdLoadTask)
                }
                else -> {}
            }
        }
    }

    // ------------------------------------------------------------------------
    // 公开 API
    // ------------------------------------------------------------------------
    fun startLoad(ad: AdLifecycle) {
        val spec = ad.getRequestSpec()
        LogWrapper.logDebug(logTag, "${ByteDecryptor.decode(byteArrayOf(), 80)}$spec")
        // 当前 UI 广告有缓存时，跳过请求
        if (ad is AdViewProvider) {
            // A view ad whose spec is in the first entry's items and is already cached gets
            // LOAD_FAILED then LOAD_END instead of a request, and isLoading is left unchanged.
            val groupIds = RequestBuilder.Companion.instance.firstEntry
            if (groupIds != null && groupIds.items.contains(spec) && AdCache.Companion.instance.isCached(spec)) {
                LogWrapper.logDebug(logTag, StringDecoder.decode(byteArrayOf(), 224))
                // 直接分发失败回调
                ad.dispatchStatus(AdStatus.LOAD_FAILED, ByteDecryptor.decode(byteArrayOf(), 78))
                ad.dispatchStatus(AdStatus.LOAD_END)
                // 继续处理对象池中的下一条
                reload(false)
                return
            }
        }
        // 其他情况正常请求
        isLoading.set(true)
        val loadSessionId = ad.getPlatformId()
        val loadType = ad.getRequestType()
        LogWrapper.logDebug(
            logTag,
            "${ByteDecryptor.decode(byteArrayOf(), 191)}$loadSessionId${ByteDecryptor.decode(byteArrayOf(), 92)}$loadType"
        )
        // Either value above zero selects requestWithType, for example platform id 3 with request
        // type 0. The plain request is used only when both are zero or less. Each branch passes a
        // new LoaderCallback, so completion returns through setStatus.
        if (loadType > 0 || loadSessionId > 0) {
            AdReporter.getInstance().requestWithType(spec.appId, LoaderCallback(ad), loadSessionId, loadType)
        } else {
            AdReporter.getInstance().request(spec.appId, LoaderCallback(ad))
        }
    }

    /**
     * 从对象池（或广告缓存）取出广告并触发加载。
     * @param isBg 为 true 时，对象池为空可从广告缓存获取
     */
    fun loadAd(isBg: Boolean = false) {
        LogWrapper.logDebug(
            logTag,
            "${StringDecoder.decode(byteArrayOf(), 241)}$isBg${ByteDecryptor.decode(byteArrayOf(), 110)}${pool.size()}${StringDecoder.decode(byteArrayOf(), 79)}$placementId]"
        )
        // 先从对象池取，否则从缓存获取
        val ad = takeFromPool() ?: fromCache(isBg)
        // Nothing to do when the pool is empty and either isBg is false or the cache had no ad for
        // this placement.
        if (ad == null) {
            LogWrapper.logDebug(logTag, ByteDecryptor.decode(byteArrayOf(), 165))
            return
        }

        var needLoad = true
        // Only tasks may be served from AdCache; any other ad always needs a request.
        val isTask = ad is AdLoadTask
        if (!isTask) {
            LogWrapper.logDebug(logTag, StringDecoder.decode(byteArrayOf(), 57))
        } else {
            // 逻辑广告检查缓存
            val cachedAd = AdCache.Companion.instance.obtainAd(ad.getRequestSpec())
            if (cachedAd != null) {
                // A cache hit finishes the task without a request and moves on through reload.
                attachFromCache(ad, cachedAd)
                needLoad = false
            } else {
                LogWrapper.logDebug(logTag, ByteDecryptor.decode(byteArrayOf(), 202))
            }
        }
        LogWrapper.logDebug(
            logTag,
            "${ByteDecryptor.decode(byteArrayOf(), 63)}$needLoad${StringDecoder.decode(byteArrayOf(), 29)}${isLoading.get()}"
        )
        // 是否需要加载
        if (needLoad) {
            if (isLoading.get()) {
                LogWrapper.logDebug(logTag, StringDecoder.decode(byteArrayOf(), 24))
                if (isTask) {
                    pool.release(ad) // 放回池子
                } else {
                    ad.dispatchStatus(AdStatus.ERROR, ByteDecryptor.decode(byteArrayOf(), 36))
                }
                return
            }
            startLoad(ad)
        }
    }

    fun reload(isFromCache: Boolean) {
        LogWrapper.logDebug(logTag, "${ByteDecryptor.decode(byteArrayOf(), 62)}$isFromCache[$placementId]")
        loadAd(isFromCache)
    }

    /**
     * 从对象池中移除广告对象。
     */
    fun release(ad: AdLifecycle) {
        // Does not touch isLoading or any request already issued for this ad.
        pool.discard(ad)
    }

    /**
     * 将广告对象加入对象池并触发加载。
     */
    fun recycle(ad: AdLifecycle) {
        pool.push(ad)
        // Runs with isBg false, so this pass reads only the pool and, for tasks, AdCache.obtainAd.
        loadAd()
    }

    /**
     * 从对象池取一个。
     */
    private fun takeFromPool(): AdLifecycle? {
        return pool.acquire()
    }

    /**
     * isBg 为 true 时从广告缓存取一个。
     */
    private fun fromCache(isBg: Boolean): AdLifecycle? {
        // Foreground passes never take from the cache.
        return if (isBg) AdCache.Companion.instance.takeAd(placementId) else null
    }

    /** 将已缓存的广告直接绑定到广告对象 */
    private fun attachFromCache(ad: AdLifecycle, cachedAd: CachedNativeAd) {
        LogWrapper.logDebug(logTag, "${ByteDecryptor.decode(byteArrayOf(), 44)}${cachedAd.ecpm}")
        // The status order matches a real load: the ad is attached first, then LOAD_SUCCESS, then
        // LOAD_END.
        ad.attachAd(cachedAd)
        ad.dispatchStatus(AdStatus.LOAD_SUCCESS)
        ad.dispatchStatus(AdStatus.LOAD_END)
        // Called only from the task branch of loadAd, so this is reload(true). Successive cache
        // hits recurse through loadAd until the pool and cache run out or a request starts.
        reload(ad is AdLoadTask)
    }
}
