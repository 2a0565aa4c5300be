/*
 * Adds a load timeout and reporter callbacks on top of AdStateBase for the single ad described by
 * adItem. The constructor starts a timer of timeoutMillis, 30 s by default. onTimeout forces
 * LOAD_FAILED and then LOAD_END. onComplete adds LOAD_FAILED only if no load outcome was accepted,
 * then LOAD_END, and cancels the timer. Since the base class accepts each stage once, whichever
 * path reaches a stage first decides it; onShow may cache the ad and report LOAD_SUCCESS, and the
 * other callbacks only log.
 */
package app.ad.callback

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vimedia.ad.common.ADParam
import ad.cache.AdCache
import ad.logger.impl.AdInstance as CachedNativeAd
import ad.source.mapping.AdParamHelper
import app.ad.loader.DefaultSettings
import app.ad.request.AdDescriptor
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.image.log.LogWrapper
import app.ad.report.AdReportResult
import app.ad.report.AdReporter

open class TimeoutAdLoader(
    private val adItem: AdDescriptor, private val timeoutMillis: Long = 30 * 1000L
) : AdStateBase(), AdReporter.Listener {

    /**
     * Built once per instance, with the app id of adItem appended so that log lines from different
     * loaders can be told apart.
     */
    private val logTag = StringDecoder.decode(byteArrayOf(), 111) + adItem.appId + "]"

    init {
        // The countdown begins when the object is constructed, not when any load is requested.
        startTimer(timeoutMillis)
    }


    override fun onTimeout() {

        LogWrapper.log(
            DefaultSettings, logTag, ByteDecryptor.decrypt(byteArrayOf(), 211)
        )
        // Posted before LOAD_END so the end follows a failure outcome; if a load outcome was
        // already accepted, this failure is dropped by the shared flag.
        setStatusDefault(AdStatus.LOAD_FAILED, ByteDecryptor.decrypt(byteArrayOf(), 83))
        setStatusDefault(AdStatus.LOAD_END)
    }

    override fun onComplete() {
        LogWrapper.log(
            DefaultSettings,
            logTag,
            ByteDecryptor.decrypt(byteArrayOf(), 201) + getElapsedTime() + StringDecoder.decode(byteArrayOf(), 58)
        )
        // Adds a failure only when neither success nor failure has been accepted, so a completion
        // after a success ends with LOAD_END alone.
        if (!isLoaded()) {
            setStatusDefault(AdStatus.LOAD_FAILED)
        }
        setStatusDefault(AdStatus.LOAD_END)
        // Called after both status calls, stopping the timer that was started in init.
        cancelTimer()
    }

    override fun onError(adResult: AdReportResult?) {
        LogWrapper.log(
            DefaultSettings, logTag, StringDecoder.decode(byteArrayOf(), 237) + adResult?.reason
        )

    }

    override fun onAdResult(param: ADParam?, adResult: AdReportResult?) {
        LogWrapper.log(
            DefaultSettings,
            logTag,
            ByteDecryptor.decrypt(byteArrayOf(), 230) + AdParamHelper.buildParamString(param) + StringDecoder.decode(byteArrayOf(), 3) + adResult?.reason
        )
    }

    override fun onShow(param: ADParam?) {
        LogWrapper.log(
            DefaultSettings,
            logTag,
            ByteDecryptor.decrypt(byteArrayOf(), 89) + this.status + StringDecoder.decode(byteArrayOf(), 192) + getElapsedTime() + ByteDecryptor.decrypt(byteArrayOf(), 11)
        )

        //缓存成功展示的广告
        if (param != null) {
            // Only ad types for which isBlocked returns true are marked SHOW_SUCCESS, wrapped
            // together with adItem, and cached under adItem.placement.
            if (AdParamHelper.isBlocked(adItem.type)) {
                AdParamHelper.updateStatus(param, AdStatus.SHOW_SUCCESS)
                val cachedNativeAd = CachedNativeAd(adItem, param)
                AdCache.getInstance().addAd(adItem.placement, cachedNativeAd)
            }
        }

        if (!isLoaded() || !hasError() || !isClosed()) {
            // Accepted only if no load outcome was recorded before; otherwise loadedFlag already
            // holds and this call changes nothing.
            setStatusDefault(AdStatus.LOAD_SUCCESS)
        }

    }

    override fun onProgress() {
        LogWrapper.log(
            DefaultSettings,
            logTag,
            ByteDecryptor.decrypt(byteArrayOf(), 127) + getElapsedTime() + StringDecoder.decode(byteArrayOf(), 54)
        )

    }

}
