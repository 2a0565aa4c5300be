/*
 * Acts as a function object for ad status updates, forwarding only a successful show to the
 * message sender and ignoring every other status.
 */
package ad.popup.dialog.fragment

import app.messages.sender.MessageSender
import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusListener : (AdStatus) -> Unit {
    override fun invoke(it: AdStatus) {
        onAdStatusChanged(it)
    }

    fun onAdStatusChanged(adStatus: AdStatus) {
        when (adStatus) {
            AdStatus.SHOW_SUCCESS -> {

                MessageSender.onAdShown()
            }
            else -> Unit
        }
    }
}
