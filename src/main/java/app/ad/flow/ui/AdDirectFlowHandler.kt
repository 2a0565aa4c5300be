/*
 * Supplies a direct ad step for a flow. createFragment turns the config into a FlowPath, reports a
 * create event and returns an AdFragment for a fixed placement, with a status callback bound to
 * that path. The callback turns show, click and close statuses into reports that carry the path's
 * param. attach gives the holder equal insets on every side and turns loading on.
 */
package app.ad.flow.ui

import androidx.fragment.app.Fragment
import app.fragment.state.FlowPathConfig
import app.fragment.state.FragmentHolder
import app.ad.common.log.AppLogger
import app.module.ui.FragmentProvider
import app.ad.stats.report.track
import app.core.model.Consumer
import app.base.core.stats.event.RouteAnalytics
import app.ui.fragment.ScreenMetrics
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

class AdDirectFlowHandler : FragmentProvider {

    override fun createFragment(config: FlowPathConfig): Fragment {
        val flowPath = config.toFlowPath()
        // Reported before the fragment is built, so the create event is counted even if building
        // it throws.
        track(RouteAnalytics.AD_DIRECT_CREATE, flowPath.param)
        return AdFragment.newInstance(
            RouteAnalytics.AD_DIRECT_PLACEMENT,
            FlowStatusCallback(flowPath)
        )
    }

    override fun attach(holder: FragmentHolder) {
        holder.setBounds(
            ScreenMetrics.inset,
            ScreenMetrics.inset,
            ScreenMetrics.inset,
            ScreenMetrics.inset
        )
        holder.setLoading(true)
    }

    private class FlowStatusCallback(private val flowPath: FlowPath) : Consumer<AdStatus> {
        override fun accept(status: AdStatus?) {
            AppLogger.ad().debug(StringDecoder.decode(byteArrayOf(), 21) + status)
            // A null status is still logged above but is not reported. Statuses other than the
            // three below, such as ERROR, are dropped.
            status ?: return
            when (status) {
                AdStatus.SHOW_SUCCESS -> track(
                    RouteAnalytics.AD_DIRECT_SHOW,
                    flowPath.param
                )

                AdStatus.CLICK -> track(
                    RouteAnalytics.AD_DIRECT_CLICK,
                    flowPath.param
                )

                AdStatus.CLOSE -> track(
                    RouteAnalytics.AD_DIRECT_CLOSE,
                    flowPath.param
                )

                else -> Unit
            }
        }
    }

    companion object {
        init {
            RouteAnalytics.onAdDirectLoaded()
        }
    }
}
