/*
 * Declares the running tab, whose label comes from a string resource and whose position comes from
 * TabLocator. It always returns a fragment provider and picks the route by DeviceInfo.isAgreed().
 * It reports isEnabled as false.
 */
package app.home.tabs

import androidx.fragment.app.Fragment
import com.android.bbctsuwm.zictsapple.R
import app.storage.core.AppContext as AppContextHolder
import com.main.feature.tab.locator.TabLocator
import app.messages.sender.ActionTracker
import ui.tabs.model.TabItem
import app.fragment.routing.RouteFragmentSource
import app.proxy.core.timing.DeviceInfo
import app.proxy.core.timing.EventDispatcher
import router.core.fragment.provider.FragmentProvider

class RunningTab : TabItem() {
    override fun getKey(): String =
        AppContextHolder.getString(R.string.e7z)

    override fun getType(): Int = 1300

    override fun getPosition(): Int = TabLocator.runningPosition()

    override fun isEnabled(): Boolean = false

    override fun fragment(): FragmentProvider<Fragment>? {
        // Agreed devices get the path TabLocator supplies, and the rest get the fixed
        // /viRun/fragment/home route.
        if (DeviceInfo.isAgreed()) {
            return RouteFragmentSource(TabLocator.runningPath())
        }
        return RouteFragmentSource("/viRun/fragment/home")
    }

    override fun createFragment(): Fragment? = null

    /**
     * Each track call sends both a running action and the nav_running event.
     */
    override fun track() {
        ActionTracker.trackRunning()
        EventDispatcher.navigate("nav_running")
    }
}
