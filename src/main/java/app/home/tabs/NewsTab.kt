/*
 * Declares the news tab, type 4. It routes to a fragment only when TabController holds a type "4"
 * item and DeviceInfo.isAgreed() is false, and tracking records a news action.
 */
package app.home.tabs

import androidx.fragment.app.Fragment
import com.android.bbctsuwm.zictsapple.R
import app.common.log.LogConfig.Logger
import app.messages.sender.ActionTracker
import app.ui.support.Empty
import app.tabs.pager.TabController
import ui.tabs.model.TabItem
import app.fragment.routing.RouteFragmentSource
import app.proxy.core.timing.DeviceInfo
import router.core.fragment.provider.FragmentProvider

class NewsTab : TabItem() {

    override fun getKey(): String = "新闻赚"

    override fun getType(): Int = 4

    override fun getPosition(): Int = R.drawable.bxm

    override fun track() {
        ActionTracker.trackNews()
    }

    /**
     * Both conditions must hold. With agreement given, or with no type "4" item, the logged value
     * is false and null is returned.
     */
    override fun fragment(): FragmentProvider<Fragment>? {
        // Shown only when a tab of type "4" is configured
        val show = TabController.getItemByType("4") != null
                && !DeviceInfo.isAgreed()
        loggerOf().log("news config $show")
        if (show) {
            return RouteFragmentSource("/redpacket/news/loader")
        }
        Empty
        return null
    }

    override fun createFragment(): Fragment? = null

    companion object {
        /**
         * Logger.create is called again on every log call rather than being kept.
         */
        private fun loggerOf() = Logger.create("home:tab:news")
    }
}
