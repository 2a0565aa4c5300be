/*
 * Declares the video tab, type 1600. It offers the /video/money/home route only before agreement
 * and sends Z_tab_video when tracked.
 */
package app.home.tabs

import androidx.fragment.app.Fragment
import com.android.bbctsuwm.zictsapple.R
import ui.tabs.model.TabItem
import app.fragment.routing.RouteFragmentSource
import app.proxy.core.timing.DeviceInfo
import app.proxy.core.timing.EventDispatcher
import router.core.fragment.provider.FragmentProvider

class VideoTab : TabItem() {
    override fun getKey(): String = "视频"

    override fun getType(): Int = 1600

    override fun getPosition(): Int = R.drawable.los

    override fun fragment(): FragmentProvider<Fragment>? {
        // After agreement this returns null, and createFragment is null too, so neither method
        // yields a fragment.
        if (DeviceInfo.isAgreed()) {
            return null
        }
        return RouteFragmentSource("/video/money/home")
    }

    override fun createFragment(): Fragment? = null

    override fun track() {
        EventDispatcher.navigate("Z_tab_video")
    }
}
