/*
 * Gets the routed ad step's fragment from ARouter rather than building it. createFragment reports
 * create and ad-open events, logs the flow key, and navigates to a decoded route with the FlowPath
 * and the config's enabled flag as extras. A result that isn't a Fragment becomes a
 * NullPointerException, so callers get either a fragment or an exception. attach sets the same
 * equal insets and loading state as AdDirectFlowHandler.
 */
package app.ad.flow.ui

import androidx.fragment.app.Fragment
import app.fragment.state.FlowPathConfig
import app.fragment.state.FragmentHolder
import app.ad.common.log.AppLogger
import app.module.ui.FragmentProvider
import app.ad.stats.report.track
import app.base.core.stats.event.RouteAnalytics
import app.ui.fragment.ScreenMetrics
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.alibaba.android.arouter.launcher.ARouter

class AdRouteFlowHandler : FragmentProvider {
    override fun createFragment(config: FlowPathConfig): Fragment {
        val flowPath = config.toFlowPath()
        track(RouteAnalytics.AD_ROUTE_CREATE, flowPath.param)
        AppLogger.flow().info(
            RouteAnalytics.AD_ROUTE_NAME + StringDecoder.decode(byteArrayOf(), 225) + flowPath.flowKey + "]"
        )
        // Both events are reported before navigation, so they are counted even when no fragment
        // comes back.
        track(RouteAnalytics.AD_ROUTE_AD_OPEN, flowPath.param)
        val enabled = config.enabled
        // The routed target has to be a fragment
        return (ARouter.getInstance()
            .build(ByteDecryptor.decrypt(byteArrayOf(), 226))
            .withSerializable(FragmentHolder.flowPathKey(), flowPath)
            .withBoolean(StringDecoder.decode(byteArrayOf(), 229), enabled)
            .navigation() as? Fragment)
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 238))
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

}
