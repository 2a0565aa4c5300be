/*
 * Declares the withdrawal tab, type 1306. It routes to /viMine/fm/home only while agreement is not
 * given and sends Z_tab_red_withdrawal when tracked.
 */
package app.home.tabs

import androidx.fragment.app.Fragment
import com.android.bbctsuwm.zictsapple.R
import ui.tabs.model.TabItem
import app.fragment.routing.RouteFragmentSource
import app.proxy.core.timing.DeviceInfo
import app.proxy.core.timing.EventDispatcher
import router.core.fragment.provider.FragmentProvider

class WithdrawTab : TabItem() {
    override fun getKey(): String = "提现"

    override fun getType(): Int = 1306

    override fun getPosition(): Int = R.drawable.rmw

    override fun fragment(): FragmentProvider<Fragment>? {
        // With agreement given no provider is returned, the same as the video, red-packet group
        // and news tabs.
        if (DeviceInfo.isAgreed()) {
            return null
        }
        return RouteFragmentSource("/viMine/fm/home")
    }

    override fun createFragment(): Fragment? = null

    override fun track() {
        EventDispatcher.navigate("Z_tab_red_withdrawal")
    }
}
