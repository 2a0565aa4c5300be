/*
 * Hosts a web-drawn page and serves ads on its behalf. onCreate opens a WbWebDraw page wired to an
 * AdBridge, and the page calls back into the bridge's overrides. These overrides place a native ad
 * frame over the page's WebView, load or look up an ad placement, finish the host, tear the frame
 * down, or forward a tracked event. Load and show outcomes go back to the page through
 * returnAdResult, with 1 for success and 0 for error. pageUrl and container are shared between the
 * placement call, the block it posts to the main thread and the teardown call.
 */
package app.ad.overlay

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import app.ad.loader.AdLoader
import app.ad.loader.RequestBuilder
import base.common.core.config.ad.values.LogConfig
import base.common.core.kit.base.activity.BaseActivity
import base.common.core.kit.base.view.ViewRecycler
import base.common.core.kit.base.view.drawable.ShapeDrawables
import app.common.log.LogConfig.Logger
import app.common.log.LogConfig.Logger as TagLogger
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.proxy.core.timing.EventDispatcher
import android.R
import app.crash.WindowHelper as ScreenInfo
import com.libVigame.draw.WbWebDraw
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import core.util.display.DensityUtils
import devkit.android.view.WindowUtils
import core.resource.anim.AnimState as HostActivity
import tools.base.util.thread.executor.MainThreadExecutor

class AdOverlayActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = WbWebDraw(this)
        page.openWebDraw(this, false, AdBridge(this, page))
    }

    class AdBridge(
        activity: HostActivity,
        val draw: WbWebDraw
    ) : WbWebDraw.ooOo0OoO {

        /**
         * Set from the non-null constructor argument, so the host!! in ooOo0OoO cannot fail here.
         */
        private val host: HostActivity? = activity
        /**
         * Placement code saved by o0Ooo0oO and read later by showAd when the posted layout block
         * runs.
         */
        private var pageUrl: String = ""
        /**
         * Frame currently holding a shown ad; O00O0000 clears it.
         */
        private var container: ViewGroup? = null

        /**
         * Builds a new tagged logger on every call rather than caching one.
         */
        private fun logger(): TagLogger =
            Logger.forTag(StringDecoder.decryptBytes(byteArrayOf(), 17))

        override fun o0Ooo0oO(url: String?, x: Int, y: Int, width: Int, height: Int) {
            logger().log(StringDecoder.decryptBytes(byteArrayOf(), 124) + url
                    + ByteDecryptor.decryptBytes(byteArrayOf(), 217) + x
                    + ByteDecryptor.decryptBytes(byteArrayOf(), 26) + y
                    + ByteDecryptor.decryptBytes(byteArrayOf(), 209) + width
                    + ByteDecryptor.decryptBytes(byteArrayOf(), 248) + height + ")")
            // A null or empty code falls back to the configured default placement.
            pageUrl = url?.takeIf { it.isNotEmpty() } ?: LogConfig.defaultPlacement()
            val activity = host
            if (activity != null) {
                val content: ViewGroup = activity.findViewById<FrameLayout>(R.id.content)
                var webView: View? = null
                // Only direct children of the content view are searched, and the first WebView
                // found wins; without one the call does nothing beyond saving pageUrl.
                for (index in 0 until content.childCount) {
                    val child: View = content.getChildAt(index)
                    if (child is WebView) {
                        webView = child
                        break
                    }
                }
                if (webView != null) {
                    positionWebView(webView as WebView, x, y, width, height)
                }
            }
        }

        override fun ooOo0OoO(url: String?) {
            logger().log(ByteDecryptor.decryptBytes(byteArrayOf(), 57) + url + "]")
            val code = url.orEmpty()
            var adType = ""
            // The type is looked up before loading so each result can be reported under it; an
            // unknown code reports an empty type.
            RequestBuilder.Companion.getInstance().findAdDescriptor(code)?.type?.let { adType = it }
            AdLoader.obtain().loadForActivity(code, host!!, host) { result ->
                logger().log(LogConfig.playTag() + ByteDecryptor.decryptBytes(byteArrayOf(), 156) + result)
                // Statuses other than LOAD_SUCCESS and ERROR send nothing back to the page.
                when (result.status) {
                    AdStatus.LOAD_SUCCESS -> draw.returnAdResult(adType, 1, code)
                    AdStatus.ERROR -> draw.returnAdResult(adType, 0, code)
                    else -> {}
                }
            }
        }

        override fun oOOooooO(url: String?): Boolean {
            logger().log(ByteDecryptor.decryptBytes(byteArrayOf(), 14) + url + "]")
            // True only when RequestBuilder knows a descriptor for the code; null is checked as an
            // empty code.
            return RequestBuilder.Companion.getInstance().findAdDescriptor(url.orEmpty()) != null
        }

        private fun positionWebView(webView: WebView?, x: Int, y: Int, width: Int, height: Int) {
            if (webView == null) {
                return
            }
            // A position of (0, 0) means no slot: the WebView's children are cleared and no frame
            // is built.
            if (y == 0 && x == 0) {
                logger().warn(StringDecoder.decryptBytes(byteArrayOf(), 131))
                MainThreadExecutor.getInstance().post { webView.removeAllViews() }
                return
            }
            val context: Context = webView.context
            MainThreadExecutor.getInstance().post {
                val layout = FrameLayout(context)
                val realMetrics = DisplayMetrics()
                WindowUtils.getWindowManager(context).defaultDisplay.getRealMetrics(realMetrics)
                val barHeight = ScreenInfo.getStatusBarHeight(context)
                val realWidth = realMetrics.widthPixels
                val realHeight = realMetrics.heightPixels
                val resources: Resources = context.resources
                val displayMetrics = resources.displayMetrics
                val screenWidth = displayMetrics.widthPixels
                val screenHeight = displayMetrics.heightPixels
                // Map the page's reported position onto the real screen size.
                val topSpace = realHeight - webView.height - DensityUtils.dp2px(webView.context, 24) - barHeight
                val bottomSpace = DensityUtils.dp2px(webView.context, 24)
                val yRatio = (y - DensityUtils.dp2px(webView.context, 40)).toFloat() / screenHeight
                val xRatio = x.toFloat() / screenWidth
                // Worked case, assuming dp2px gives 72 for 24dp, 120 for 40dp, 30 for 10dp and 108
                // for 36dp. With realHeight 2400, WebView height 2000 and bar 90, topSpace is 238.
                // With y 400 and screenHeight 2400, yRatio is about 0.117, so top is about 233.
                val top = yRatio * (realHeight - topSpace - bottomSpace - barHeight)
                val side = xRatio * realWidth
                val margin = DensityUtils.dp2px(webView.context, 10)
                val extra = DensityUtils.dp2px(webView.context, 36)
                val doubleMargin = margin * 2
                // Continuing the example, (2400 - 543 - 90 - 60) * 4 / 2.3 - 108 - 60 gives about
                // 2800, which exceeds a realWidth of 1080.
                var layoutWidth = ((realHeight - (topSpace + top + bottomSpace) - barHeight - doubleMargin) * 4 / 2.3 - extra - doubleMargin).toInt()
                val params = ViewGroup.MarginLayoutParams(-1, -2)
                if (layoutWidth > realWidth) {
                    // With x 100 on a 1080-wide screen, side is 100, so the width becomes 880 and
                    // translationX below is 100.
                    layoutWidth = realWidth - side.toInt() * 2
                }
                // A non-positive width leaves the params at -1, so the frame matches its parent's
                // width.
                if (layoutWidth > 0) {
                    params.width = layoutWidth
                }
                layout.layoutParams = params
                // The division is integer division and happens before the float conversion.
                layout.translationX = (realWidth - layoutWidth) / 2 * 1.0f
                layout.translationY = (top + margin) * 1.0f
                layout.setBackgroundDrawable(ShapeDrawables.roundRect(-1, 8.0f))
                webView.removeAllViews()
                webView.addView(layout)
                showAd(layout)
            }
        }

        private fun showAd(layout: FrameLayout) {
            val activity = host
            if (activity != null) {
                val url = pageUrl
                // Saved so O00O0000 can later recycle this frame.
                container = layout
                val adType = RequestBuilder.Companion.getInstance().findAdDescriptor(url)?.type ?: ""
                AdLoader.obtain().loadIntoView(url, layout, activity) { result ->
                    logger().log(LogConfig.showTag() + ":" + result)
                    // Only ERROR and SHOW_SUCCESS are reported; other statuses are ignored.
                    when (result.status) {
                        AdStatus.ERROR -> draw.returnAdResult(adType, 0, url)
                        AdStatus.SHOW_SUCCESS -> draw.returnAdResult(adType, 1, url)
                        else -> {}
                    }
                }
            }
        }

        override fun Ooo0Oo0() {
            logger().log(ByteDecryptor.decryptBytes(byteArrayOf(), 103))
            host?.finish()
        }

        override fun O00O0000(reason: String?) {
            logger().log(ByteDecryptor.decryptBytes(byteArrayOf(), 130) + reason + "]")
            val group = container
            // The field is cleared before posting, so a frame set by a later showAd is not wiped
            // by this teardown.
            container = null
            MainThreadExecutor.getInstance().post {
                if (group != null) {
                    // The frame is recycled before its children are removed.
                    ViewRecycler.recycle(group)
                    group.removeAllViews()
                }
            }
        }

        override fun o00o0O0(action: String?, params: Map<String, String>?) {
            logger().log(ByteDecryptor.decryptBytes(byteArrayOf(), 190) + action
                    + StringDecoder.decryptBytes(byteArrayOf(), 226) + params?.size + ")")
            // A null or empty action is dropped; a null params map is sent as empty.
            if (action.isNullOrEmpty()) {
                return
            }
            EventDispatcher.track(action, params ?: emptyMap())
        }
    }

    override fun onFinish() {
    }
}
