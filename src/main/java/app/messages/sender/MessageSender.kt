/*
 * Wraps EventDispatcher.navigate in one method per event, so call sites never spell out the event
 * string. The object holds no state, so calls can come in any order and repeat, and every call
 * sends its event again.
 */
package app.messages.sender

import app.proxy.core.timing.EventDispatcher

/**
 * Sends the analytics events of the reward dialogs, tabs and wallet pages through EventDispatcher.
 * Each method sends one fixed event, named after the method, with no extra data.
 */
object MessageSender {

    fun onAdShown() {
        EventDispatcher.navigate("on_ad_shown")
    }

    fun reportDismiss() {
        EventDispatcher.navigate("report_dismiss")
    }

    fun reportAdUnavailable() {
        EventDispatcher.navigate("report_ad_unavailable")
    }

    fun reportShow() {
        EventDispatcher.navigate("report_show")
    }

    /**
     * Sends its own string, separate from reportShow's. A caller that wants both events must call
     * both methods.
     */
    fun reportShowEvent() {
        EventDispatcher.navigate("report_show_event")
    }

    fun reportAdButtonClick() {
        EventDispatcher.navigate("report_ad_button_click")
    }

    /**
     * Sends a different string from reportAdButtonClick, and neither method calls the other.
     */
    fun reportAdButtonEvent() {
        EventDispatcher.navigate("report_ad_button_event")
    }

    fun reportConfirmClick() {
        EventDispatcher.navigate("report_confirm_click")
    }

    fun reportAdLoaded() {
        EventDispatcher.navigate("report_ad_loaded")
    }

    fun reportClick() {
        EventDispatcher.navigate("report_click")
    }

    fun onRewardAdShown() {
        EventDispatcher.navigate("on_reward_ad_shown")
    }

    fun trackFirstEntryClick() {
        EventDispatcher.navigate("track_first_entry_click")
    }

    fun trackSecondEntryClick() {
        EventDispatcher.navigate("track_second_entry_click")
    }

    fun trackThirdEntryClick() {
        EventDispatcher.navigate("track_third_entry_click")
    }

    /**
     * Sends a different string from reportDismiss, so the two dismiss methods are not
     * interchangeable.
     */
    fun trackDismiss() {
        EventDispatcher.navigate("track_dismiss")
    }

    fun trackAdReady() {
        EventDispatcher.navigate("track_ad_ready")
    }

    fun trackBannerEvent() {
        EventDispatcher.navigate("track_banner_event")
    }

    fun trackOpen() {
        EventDispatcher.navigate("track_open")
    }

    fun trackClaimStart() {
        EventDispatcher.navigate("track_claim_start")
    }

    fun trackConfirmClick() {
        EventDispatcher.navigate("track_confirm_click")
    }

    fun reportQuizTabClick() {
        EventDispatcher.navigate("report_quiz_tab_click")
    }

    fun reportTabClick() {
        EventDispatcher.navigate("report_tab_click")
    }

    fun reportWalletTabClick() {
        EventDispatcher.navigate("report_wallet_tab_click")
    }

    fun onPageOpened() {
        EventDispatcher.navigate("on_page_opened")
    }

    fun showAdSuccess() {
        EventDispatcher.navigate("show_ad_success")
    }

    fun reportLoginClick() {
        EventDispatcher.navigate("report_login_click")
    }

    fun reportWithdrawClick() {
        EventDispatcher.navigate("report_withdraw_click")
    }

    fun reportRulesClick() {
        EventDispatcher.navigate("report_rules_click")
    }

    fun reportHelpClick() {
        EventDispatcher.navigate("report_help_click")
    }

    fun reportPageShow() {
        EventDispatcher.navigate("report_page_show")
    }

    fun reportBannerShow() {
        EventDispatcher.navigate("report_banner_show")
    }

    fun showMessage04() {
        EventDispatcher.navigate("show_message04")
    }

    /**
     * The digits are part of the event string exactly as written, and the method names mirror
     * them.
     */
    fun showMessage53() {
        EventDispatcher.navigate("show_message53")
    }
}
