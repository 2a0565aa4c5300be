/*
 * Describes the wallet tab with a fixed icon, key and type, and reports each click.
 */
package app.home.tabs

import app.proxy.core.timing.DeviceInfo
import app.fragment.routing.RouteFragmentSource
import ui.tabs.model.TabItem
import app.messages.sender.MessageSender
import com.android.bbctsuwm.zictsapple.R

class WalletTab : TabItem() {
    override fun getPosition() = R.drawable.psa

    override fun getKey() = "钱包"

    override fun getType() = 1304

    override fun createFragment() = null


    override fun track() {
        //埋点
        MessageSender.reportWalletTabClick()
    }

    /**
     * No remote config is read here. The route fragment is returned whenever isAgreed() is false,
     * and null is returned otherwise.
     */
    override fun fragment() = if (DeviceInfo.isAgreed()) null else RouteFragmentSource("/wallet/fm/home")
}
