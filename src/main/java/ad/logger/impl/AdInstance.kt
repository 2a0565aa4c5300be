/*
 * Wraps one native ad, described by an ADParam, for a slot: it builds the display info on demand
 * and tracks showing, locking and closing. createAdInstance returns a softly cached AdDisplayInfo
 * when one is still reachable; otherwise it loads NativeData through AdReporter and hands it to
 * createAdView, which fills in text, images, a layout code, offsets and the view and click
 * callbacks. onLayoutReady marks the ad as shown once and removes it from AdCache. clearCache
 * later reads that shown flag to decide between closing the ad and unlocking it, and
 * reportBidResult either shows the ad or reports a loss.
 */
package ad.logger.impl

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad.callback.AdEventListener
import app.ad.display.AdDisplayInfo
import app.core.model.BiConsumer
import app.ad.loader.DefaultSettings
import app.image.log.log as logWithSettings
import app.ad.report.AdReporter
import app.ad.request.AdDescriptor
import app.ad.request.AdRequest
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.storage.core.DensityUtils
import ad.cache.AdCache
import ad.source.mapping.AdParamHelper
import ad.view.base.AdViewLoader
import com.vimedia.ad.common.ADParam
import com.vimedia.ad.nat.NativeData
import java.lang.ref.SoftReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random
import androidx.lifecycle.LifecycleOwner
import ui.nativead.NativeViewFactory

/**
 * 原生广告实例：按需构建并缓存展示信息，处理展示、关闭与竞价结果
 */
class AdInstance(
    private val slot: AdDescriptor,
    val adParam: ADParam
) : AdViewLoader() {
    /**
     * The lambdas set in createAdView delegate here and pass along the NativeData and listener
     * they captured.
     */
    companion object {
        private fun addNativeView(nativeData: NativeData, contentView: ViewGroup?, clickViews: List<View?>?) {
            // Both layout params are -1, which is MATCH_PARENT for width and height.
            nativeData.ooOoOOo(contentView, clickViews, FrameLayout.LayoutParams(-1, -1))
        }

        private fun onViewClick(listener: AdEventListener?, v: View?) {
            // The clicked view is ignored; nothing happens when the listener is null.
            listener?.reportClick()
        }
    }

    val adId: Int = adParam.id
    val ecpm: Int = adParam.ecpm
    /**
     * Log prefix that ends with the slot's app id and a closing bracket.
     */
    private val logTag: String = "${StringDecoder.decode(byteArrayOf(), 213)}${slot.appId}]"

    // 状态管理
    private val shown = AtomicBoolean(false)

    // 锁定状态保存在 ADParam 中（1 表示锁定）
    var isLocked: Boolean
        get() = adParam.getLockStatus() == 1
        set(value) {
            adParam.setLockStatus(if (value) 1 else 0)
        }

    // 缓存管理
    private var cachedAd: SoftReference<AdDisplayInfo>? = null
    override val type: String
        get() = adParam.getType()
    val isDiscarded: Boolean
        get() = adParam.isDiscarded

    override fun onLayoutReady(): Boolean {
        // compareAndSet makes the show callbacks and the cache removal run at most once, even
        // across threads; later calls skip them but still return true.
        if (shown.compareAndSet(false, true)) {
            DefaultSettings.logWithSettings(logTag, StringDecoder.decode(byteArrayOf(), 76))
            adParam.onSelfShow()
            adParam.onADShow()
            AdCache.instance.removeAd(slot.placement, this)
            return true
        }
        return true
    }

    override fun clearCache() {
        super.clearCache()
        // Unbinds the listener, so the reporter no longer forwards this ad's events to it.
        AdReporter.getInstance().bindListener(adParam, null)
        // Only for slot types where isBlocked holds: a shown ad is closed, while an unshown one
        // just has its lock released.
        if (AdParamHelper.isBlocked(slot.type)) {
            cachedAd = null
            DefaultSettings.logWithSettings(logTag, "${ByteDecryptor.decode(byteArrayOf(), 176)}${shown.get()}")
            if (shown.get()) {
                adParam.setStatusClosed()
            } else {
                isLocked = false
            }
        }
    }

    override fun createAdInstance(
        context: Context,
        placement: String,
        lifecycleOwner: LifecycleOwner?,
        listener: AdEventListener?
    ): AdDisplayInfo {
        // A cached result ignores the new placement, owner and listener, so it keeps the callbacks
        // from the call that built it.
        cachedAd?.get()?.let { cached ->
            return cached
        }
        // 加载广告数据
        val nativeData = AdReporter.getInstance().loadNativeData(adParam)
            ?: throw Exception(StringDecoder.decode(byteArrayOf(), 90))

        adParam.setPositionName(placement)
        return createAdView(context, nativeData, lifecycleOwner, listener).apply {
            cachedAd = SoftReference(this)
        }
    }

    /**
     * 创建广告视图
     */
    fun createAdView(
        context: Context,
        nativeData: NativeData,
        lifecycleOwner: LifecycleOwner?,
        listener: AdEventListener?
    ): AdDisplayInfo {
        val mediaType = adParam.id
        val title = nativeData.oOooo0oO() ?: ""
        val description = nativeData.o0OoO() ?: ""
        val buttonText = nativeData.O00O0000() ?: StringDecoder.decode(byteArrayOf(), 60)
        // randomOrNull returns null for an empty list, so the chain falls back to o0ooo000 and
        // then to "". For example, with pictures [a, b] and o0ooo000 null, picUrl is a or b and
        // imageUrl equals it.
        val picUrl = nativeData.o0OoO0OO()?.let { pics ->
            pics.randomOrNull(Random)
        } ?: nativeData.o0ooo000() ?: ""
        val imageUrl = nativeData.o0ooo000() ?: picUrl
        val adLogoImage = nativeData.o0Ooo0oO()
        // Maps the returned string to layout code 1, 3 or 2, and to 4 for anything else, including
        // null; the code feeds both the fallback view and layoutId.
        val bidLoss = when (nativeData.o0000oo()) {
            ByteDecryptor.decode(byteArrayOf(), 7) -> 1
            StringDecoder.decode(byteArrayOf(), 171) -> 3
            ByteDecryptor.decode(byteArrayOf(), 231) -> 2
            else -> 4
        }
        // Uses the view supplied by NativeData and only builds one from picUrl when none exists.
        val nativeView = nativeData.O0oOOOO() ?: run {
            DefaultSettings.logWithSettings(logTag, StringDecoder.decode(byteArrayOf(), 8))
            NativeViewFactory.createView(context, picUrl, bidLoss, lifecycleOwner)
        }
        val baseAdSource = AdParamHelper.getAdSource(adParam)
        // A missing extra map or key yields "", which is still passed to parseAdSource.
        val manuAdSourceStr = adParam.getExtraMap()?.get(ByteDecryptor.decode(byteArrayOf(), 88)) ?: ""
        val manuAdSource = AdParamHelper.parseAdSource(manuAdSourceStr)
        DefaultSettings.logWithSettings(
            logTag,
            "${ByteDecryptor.decode(byteArrayOf(), 21)}$manuAdSourceStr${StringDecoder.decode(byteArrayOf(), 3)}$manuAdSource${ByteDecryptor.decode(byteArrayOf(), 195)}$baseAdSource"
        )
        val finalNativeView = NativeViewFactory.bind(nativeView, baseAdSource, manuAdSource)
        // The fields are filled crosswise: the button text goes to subtitle and the image URL goes
        // to actionText.
        return AdDisplayInfo(
            adType = mediaType,
            title = title,
            description = description,
            view = finalNativeView,
            layoutId = bidLoss,
            items = nativeData.o0OoO0OO(),
            subtitle = buttonText,
            actionText = imageUrl,
            image = adLogoImage
        ).apply {
            // The offsets are read as dp strings, and a missing or non-numeric value becomes 0.
            // For example, "12.5" becomes 12.5 dp and is converted to pixels for position.
            val positionX =
                (adParam.getParams()[StringDecoder.decode(byteArrayOf(), 45)] as String?)?.toFloatOrNull() ?: 0f
            val positionY =
                (adParam.getParams()[StringDecoder.decode(byteArrayOf(), 3)] as String?)?.toFloatOrNull() ?: 0f
            position = DensityUtils.dpToPx(positionX)
            displayCount = DensityUtils.dpToPx(positionY)
            DefaultSettings.logWithSettings(
                logTag,
                "${ByteDecryptor.decode(byteArrayOf(), 142)}$bidLoss${ByteDecryptor.decode(byteArrayOf(), 141)}$positionX${StringDecoder.decode(byteArrayOf(), 197)}$positionY"
            )
            viewsProvider = BiConsumer { contentView, clickViews ->
                addNativeView(nativeData, contentView, clickViews)
            }
            clickListener = View.OnClickListener { v ->
                onViewClick(listener, v)
            }
        }
    }

    /**
     * 处理竞价结果
     */
    fun reportBidResult(adRequest: AdRequest, container: AdViewContainer, listener: AdEventListener): Boolean {
        // This is the same isBlocked check that clearCache uses. When it holds, the result comes
        // from showAd; otherwise a loss is reported and true is returned.
        val canShow = AdParamHelper.isBlocked(slot.type)
        DefaultSettings.logWithSettings(
            logTag,
            "${StringDecoder.decode(byteArrayOf(), 192)}${adRequest.unitId}${StringDecoder.decode(byteArrayOf(), 229)}$canShow"
        )
        return if (canShow) {
            AdReporter.getInstance().bindListener(this.adParam, listener)
            showAd(adRequest, container, listener)
        } else {
            AdReporter.getInstance().reportLossEvent(adRequest.unitId, adParam, container, listener)
            true
        }
    }
}
