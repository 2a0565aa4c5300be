/*
 * Provides an ad fragment for a flow path and routes the ad's status callbacks to event tracking
 * and navigation. attach applies the same shared inset to all four sides of the holder, turns
 * loading on and sets the padding. createFragment converts the config into a FlowPath and passes
 * the launcher a decoded slot, a decoded page key and two consumers. PathConsumer tracks
 * impression, render and click events against the path's param. StatusReportConsumer navigates
 * when the ad renders and when it closes.
 */
package ads.splash.overlay

import androidx.fragment.app.Fragment
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.ui.fragment.ScreenMetrics
import app.module.ui.FragmentProvider
import app.fragment.state.FlowPathConfig
import app.fragment.state.FragmentHolder
import app.proxy.core.timing.EventDispatcher
import app.core.model.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath
import launcher.AdFragmentLauncher

class FragmentFlowProvider : FragmentProvider {

    override fun attach(holder: FragmentHolder) {
        val shared = ScreenMetrics.shared
        holder.setBounds(
            top = shared.inset,
            left = shared.inset,
            right = shared.inset,
            bottom = shared.inset
        )
        holder.setLoading(true)
        holder.padding = 17
    }

    /**
     * Each call builds a new PathConsumer bound to this config's path, while StatusReportConsumer
     * is a single object shared by every fragment created here.
     */
    override fun createFragment(config: FlowPathConfig): Fragment {
        val s = StringDecoder.adPageKey()
        val p = config.toFlowPath()
        return AdFragmentLauncher.createAdFragment(
            slot = StringDecoder.adSlot(),
            pathName = s,
            consumer = PathConsumer(path = p),
            statusConsumer = StatusReportConsumer
        )
    }

    companion object Constants {
        init {
            // Touches the shared string holder as soon as this class is loaded.
            StringDecoder.ensureLoaded()
        }
    }

    class PathConsumer(val path: FlowPath) : Consumer<AdStatus> {
        override fun accept(status: AdStatus?) {
            // Null statuses are ignored. A render success sends three separate events in this
            // order, the other two listed statuses send one event each, and any other status sends
            // nothing.
            if (status != null) when (status) {
                AdStatus.SHOW_SUCCESS -> {
                    EventDispatcher.track(StringDecoder.impressionEvent(), path.param)
                }

                AdStatus.RENDER_SUCCESS -> {
                    EventDispatcher.track(StringDecoder.renderEvent(), path.param)
                    EventDispatcher.track(StringDecoder.renderShowEvent(), path.param)
                    EventDispatcher.track(StringDecoder.renderReportEvent(), path.param)
                }

                AdStatus.CLICK -> {
                    EventDispatcher.track(StringDecoder.clickEvent(), path.param)
                }

                else -> {}
            }
        }
    }

    object StatusReportConsumer : Consumer<AdStatus> {
        override fun accept(status: AdStatus?) {
            // Only RENDER_SUCCESS and CLOSE navigate, each to its own decoded route. All other
            // statuses, and null, do nothing.
            if (status != null) when (status) {
                AdStatus.RENDER_SUCCESS -> EventDispatcher.navigate(StringDecoder.renderRoute())
                AdStatus.CLOSE -> EventDispatcher.navigate(StringDecoder.closeRoute())
                else -> {}
            }
        }
    }
}
