/*
 * Declares the healthy tab, key 健康 and type 1308, placed by TabLocator. It supplies a routed
 * fragment only once DeviceInfo.isAgreed() is true.
 */
package app.home.tabs

import androidx.fragment.app.Fragment
import com.main.feature.tab.locator.TabLocator
import ui.tabs.model.TabItem
import app.fragment.routing.RouteFragmentSource
import app.proxy.core.timing.DeviceInfo
import router.core.fragment.provider.FragmentProvider

class HealthyTab : TabItem() {
    override fun getKey(): String = "健康"

    override fun getType(): Int = 1308

    override fun getPosition(): Int = TabLocator.healthyPosition()

    override fun fragment(): FragmentProvider<Fragment>? {
        // Before agreement neither fragment() nor createFragment() yields a fragment.
        if (!DeviceInfo.isAgreed()) {
            return null
        }
        return RouteFragmentSource("/new/healthy/page/new/home")
    }

    override fun createFragment(): Fragment? = null

    override fun track() {}
}
