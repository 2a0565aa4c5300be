/*
 * Describes the quiz tab: a fixed icon, key and type, click tracking and a fragment provider. A
 * route fragment is returned only when the remote bid config exists, passes checkLottery, and
 * DeviceInfo.isAgreed() is false.
 */
package app.home.tabs

import androidx.fragment.app.Fragment
import app.config.remote.RemoteConfig
import app.proxy.core.timing.DeviceInfo
import app.fragment.routing.RouteFragmentSource
import ui.tabs.model.TabItem
import app.messages.sender.MessageSender
import app.ui.support.Empty
import com.android.bbctsuwm.zictsapple.R
import router.core.fragment.provider.FragmentProvider

class QuizTab : TabItem() {
    override fun getPosition() = R.drawable.tr6

    override fun getKey() = "答题"

    override fun getType() = 1303

    override fun createFragment() = null


    override fun track() {
        //埋点
        MessageSender.reportQuizTabClick()
        MessageSender.reportTabClick()
    }

    override fun fragment(): FragmentProvider<Fragment>? {
        val bidConfig = RemoteConfig.loadConfig()?.bidConfig
        // A missing config or a missing bidConfig is handled without error; if any condition
        // fails, the method returns null.
        if (bidConfig != null && bidConfig.checkLottery() && !DeviceInfo.isAgreed()) {
            return RouteFragmentSource("/phrase/new")
        }
        // 未命中时仅访问 Empty，返回 null
        Empty
        return null
    }
}
