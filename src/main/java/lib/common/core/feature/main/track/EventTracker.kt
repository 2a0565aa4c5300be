/*
 * Every method passes one fixed snake_case string to EventDispatcher.navigate. The caller picks
 * the method that matches the user action.
 */
package lib.common.core.feature.main.track

import app.proxy.core.timing.EventDispatcher

/**
 * Sends the analytics events of the withdraw page through EventDispatcher. Each method sends one
 * fixed event, named after the method, with no extra data.
 */
object EventTracker {

    fun onPageShow() {
        // The string is the event name as sent, so renaming it changes the reported event.
        EventDispatcher.navigate("on_page_show")
    }

    fun onAdShowSuccess() {
        EventDispatcher.navigate("on_ad_show_success")
    }

    fun onHelpClick() {
        EventDispatcher.navigate("on_help_click")
    }

    fun onRulesClick() {
        EventDispatcher.navigate("on_rules_click")
    }

    fun onCloseClick() {
        EventDispatcher.navigate("on_close_click")
    }
}
