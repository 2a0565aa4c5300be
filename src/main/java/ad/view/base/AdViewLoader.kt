/*
 * Builds an ad view once per loader and reuses it through a soft reference. showAd takes the
 * cached view or calls createView, detaches the view from any old parent and adds it to the
 * container. Any exception becomes a failure callback and a false result. createView gets an
 * AdDisplayInfo from the subclass, picks a view factory, wraps the factory's view in a
 * ScaleFrameLayout and calls onLayoutReady once layout has settled.
 */
package ad.view.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.ad.display.AdDisplayInfo
import app.ad.request.AdRequest
import ad.logger.impl.AdViewContainer
import app.ad.callback.AdEventListener
import ad.source.mapping.AdParamHelper
import app.widget.ScaleFrameLayout
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import androidx.lifecycle.LifecycleOwner
import common.resource.factory.BlankViewFactory
import common.resource.factory.DefaultViewFactory
import common.resource.factory.LayoutViewFactory
import common.ui.util.ViewUtils
import java.lang.ref.SoftReference

abstract class AdViewLoader : AdHost {
    abstract val type: String

    /**
     * A null or cleared reference makes showAd build a new view.
     */
    var cachedView: SoftReference<View>? = null

    abstract fun onLayoutReady(): Boolean

    abstract fun createAdInstance(
        context: Context,
        unitId: String,
        info: LifecycleOwner?,
        callback: AdEventListener?
    ): AdDisplayInfo

    @Throws(Exception::class)
    fun createView(
        request: AdRequest,
        container: AdViewContainer,
        callback: AdEventListener?
    ): View {
        val context = container.getContext() ?: throw Exception(StringDecoder.decode(byteArrayOf(), 210))
        val info = createAdInstance(context, request.unitId, container.getAdInfo(), callback)

        // 确定视图创建策略
        val factory = when {
            AdParamHelper.isPlatformAllowed(type) -> request.fallback ?: DefaultViewFactory()

            info.layoutId == 4 -> request.parent ?: LayoutViewFactory()

            else -> request.origin ?: BlankViewFactory()
        }

        val parentView = ScaleFrameLayout(context)
        parentView.apply {
            // 处理布局就绪状态
            if (!ViewUtils.isAttached(this) || isLayoutRequested) {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        onLayoutReady()
                    }
                })
            } else {
                onLayoutReady()
            }
        }
        // 创建并配置视图
        factory.createView(context = context, toBound = parentView, format = info).apply {
            // Moves the inner view's padding onto the wrapper so the spacing is applied once,
            // outside the scaled content.
            parentView.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
            setPadding(0, 0, 0, 0)
            parentView.setScaledContent(this, info.position, info.displayCount, info.layoutId)
        }
        return parentView
    }

    fun showAd(
        request: AdRequest,
        container: AdViewContainer,
        callback: AdEventListener?
    ): Boolean {
        return try {
            // 获取或创建视图
            val adView = cachedView?.get() ?: createView(request, container, callback).also {
                cachedView = SoftReference(it)
            }

            // 处理视图层次结构
            adView.parent.takeIf { it is ViewGroup }?.let { parent ->
                (parent as ViewGroup).removeView(adView)
            }

            // 添加新视图
            container.addADView(adView, type)
            true
        } catch (e: Exception) {
            // 异常处理
            e.printStackTrace()
            callback?.failWithReason()
            false
        }
    }

    open fun clearCache() {
        // Drops only the reference; the view stays in its container.
        cachedView = null
    }

    companion object {
        init {
            ByteDecryptor.decrypt(byteArrayOf(), 33)
        }
    }
}
