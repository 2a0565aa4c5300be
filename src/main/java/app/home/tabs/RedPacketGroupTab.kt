/*
 * Declares the red-packet group tab, type 900. It opens the conversation list route only while
 * DeviceInfo.isAgreed() is false, and it dispatches Z_tab_red when tracked.
 */
package app.home.tabs

import androidx.fragment.app.Fragment
import com.android.bbctsuwm.zictsapple.R
import ui.tabs.model.TabItem
import app.fragment.routing.RouteFragmentSource
import app.proxy.core.timing.DeviceInfo
import app.proxy.core.timing.EventDispatcher
import router.core.fragment.provider.FragmentProvider

class RedPacketGroupTab : TabItem() {
    override fun getKey(): String = "红包群"

    override fun getType(): Int = 900

    override fun getPosition(): Int = R.drawable.rwl

    override fun fragment(): FragmentProvider<Fragment>? {
        // Once agreement is given no provider is returned. This is the opposite of the healthy and
        // water tabs.
        if (DeviceInfo.isAgreed()) {
            return null
        }
        return RouteFragmentSource("/chat/fragment/conversationList")
    }

    override fun createFragment(): Fragment? = null

    override fun track() {
        EventDispatcher.navigate("Z_tab_red")
    }
}
