/*
 * Declares the water tab, type 1305, placed by TabLocator. It offers its routed fragment only
 * after DeviceInfo.isAgreed() turns true, and track does nothing.
 */
package app.home.tabs

import androidx.fragment.app.Fragment
import com.main.feature.tab.locator.TabLocator
import ui.tabs.model.TabItem
import app.fragment.routing.RouteFragmentSource
import app.proxy.core.timing.DeviceInfo
import router.core.fragment.provider.FragmentProvider

class WaterTab : TabItem() {
    override fun getKey(): String = "喝水"

    override fun getType(): Int = 1305

    override fun getPosition(): Int = TabLocator.waterPosition()

    override fun fragment(): FragmentProvider<Fragment>? {
        // Before agreement both fragment() and createFragment() give null.
        if (!DeviceInfo.isAgreed()) {
            return null
        }
        return RouteFragmentSource("/new/water/page/new/home")
    }

    override fun createFragment(): Fragment? = null

    override fun track() {}
}
