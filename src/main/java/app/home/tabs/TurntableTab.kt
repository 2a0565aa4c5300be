/*
 * Describes the turntable tab with a fixed icon, key and type. Clicks are tracked by passing a
 * fixed event name to EventDispatcher.navigate. The fragment provider routes to the dial path only
 * when the remote bid config passes checkLottery and isAgreed() is false.
 */
package app.home.tabs

import androidx.fragment.app.Fragment
import app.proxy.core.timing.EventDispatcher
import app.config.remote.RemoteConfig
import app.proxy.core.timing.DeviceInfo
import app.fragment.routing.RouteFragmentSource
import ui.tabs.model.TabItem
import app.ui.support.Empty
import com.android.bbctsuwm.zictsapple.R
import router.core.fragment.provider.FragmentProvider

class TurntableTab : TabItem() {
    override fun getPosition() = R.drawable.ax5

    override fun getKey() = "转盘"

    override fun getType() = 1307

    override fun createFragment() = null


    override fun track() {
        //埋点
        EventDispatcher.navigate("Z_tab_turntable")
    }

    override fun fragment(): FragmentProvider<Fragment>? {
        val bidConfig = RemoteConfig.loadConfig()?.bidConfig
        if (bidConfig != null && bidConfig.checkLottery() && !DeviceInfo.isAgreed()) {
            return RouteFragmentSource("/lottery/dial")
        }
        // 未命中时仅访问 Empty，返回 null
        Empty
        return null
    }
}
