/*
 * Sends two fixed event names through EventDispatcher.Analytics. instance is created lazily, once,
 * under lazy's default synchronized mode, and then shared.
 */
package app.reward.report

import app.proxy.core.timing.EventDispatcher

/** Reports the count-down ad dialog's show and its watch-button click. */
class DialogEventTracker {

    fun onShow() {
        EventDispatcher.Analytics.onEvent("ad_countdown_dialog_show")
    }

    fun onWatchClick() {
        EventDispatcher.Analytics.onEvent("ad_countdown_dialog_watch_click")
    }

    companion object {
        val instance: DialogEventTracker by lazy { DialogEventTracker() }
    }
}
