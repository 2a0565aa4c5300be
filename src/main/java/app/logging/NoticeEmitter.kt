/*
 * Holds no state: every method passes one string literal to EventDispatcher.navigate and returns,
 * so callers may fire events in any order and as often as they like. The string is the method name
 * in snake case. What is done with it is left entirely to EventDispatcher.
 */
package app.logging

import app.proxy.core.timing.EventDispatcher

/**
 * Sends the analytics events of the award, withdraw and countdown dialogs through EventDispatcher.
 * Each method sends one fixed event, named after the method, with no extra data.
 */
object NoticeEmitter {

    fun emitNotice() {
        EventDispatcher.navigate("emit_notice")
    }

    /**
     * Numbered variants join the number to the name without an underscore, so emitNotice01 sends
     * emit_notice01 and emitNotice54 sends emit_notice54.
     */
    fun emitNotice01() {
        EventDispatcher.navigate("emit_notice01")
    }

    fun emitNotice07() {
        EventDispatcher.navigate("emit_notice07")
    }

    fun emitNotice09() {
        EventDispatcher.navigate("emit_notice09")
    }

    fun emitNotice11() {
        EventDispatcher.navigate("emit_notice11")
    }

    fun emitNotice18() {
        EventDispatcher.navigate("emit_notice18")
    }

    fun emitNotice19() {
        EventDispatcher.navigate("emit_notice19")
    }

    fun emitNotice21() {
        EventDispatcher.navigate("emit_notice21")
    }

    fun emitNotice23() {
        EventDispatcher.navigate("emit_notice23")
    }

    fun emitNotice26() {
        EventDispatcher.navigate("emit_notice26")
    }

    fun emitNotice29() {
        EventDispatcher.navigate("emit_notice29")
    }

    fun emitNotice40() {
        EventDispatcher.navigate("emit_notice40")
    }

    fun emitNotice41() {
        EventDispatcher.navigate("emit_notice41")
    }

    fun emitNotice44() {
        EventDispatcher.navigate("emit_notice44")
    }

    fun emitNotice45() {
        EventDispatcher.navigate("emit_notice45")
    }

    fun emitNotice47() {
        EventDispatcher.navigate("emit_notice47")
    }

    fun emitNotice51() {
        EventDispatcher.navigate("emit_notice51")
    }

    fun emitNotice54() {
        EventDispatcher.navigate("emit_notice54")
    }

    /**
     * The emit and on events are separate names. emitDialogShow sends emit_dialog_show while
     * onDialogShow sends on_dialog_show, and emitAdShowSuccess and onAdShowSuccess differ in the
     * same way.
     */
    fun emitDialogShow() {
        EventDispatcher.navigate("emit_dialog_show")
    }

    fun emitAdRequestNotice() {
        EventDispatcher.navigate("emit_ad_request_notice")
    }

    fun emitAdShow() {
        EventDispatcher.navigate("emit_ad_show")
    }

    fun emitAdShowSuccess() {
        EventDispatcher.navigate("emit_ad_show_success")
    }

    fun emitAdClick() {
        EventDispatcher.navigate("emit_ad_click")
    }

    fun onDialogShow() {
        EventDispatcher.navigate("on_dialog_show")
    }

    /**
     * Close and action clicks send fixed names, with nothing that identifies which dialog they
     * came from.
     */
    fun onCloseClick() {
        EventDispatcher.navigate("on_close_click")
    }

    fun onActionClick() {
        EventDispatcher.navigate("on_action_click")
    }

    fun onAdShowSuccess() {
        EventDispatcher.navigate("on_ad_show_success")
    }

    /**
     * The reward's source travels only in the event name (task here, make_money below), since no
     * argument is passed.
     */
    fun onTaskSourceReward() {
        EventDispatcher.navigate("on_task_source_reward")
    }

    fun onMakeMoneySourceReward() {
        EventDispatcher.navigate("on_make_money_source_reward")
    }

    /**
     * The caller makes the A or B choice by picking a method; nothing here reads the current mode,
     * and each name ends in _model_a or _model_b.
     */
    fun onRewardButtonClickedModelA() {
        EventDispatcher.navigate("on_reward_button_clicked_model_a")
    }

    fun onRewardButtonClickedModelB() {
        EventDispatcher.navigate("on_reward_button_clicked_model_b")
    }

    fun onBannerAdShownModelA() {
        EventDispatcher.navigate("on_banner_ad_shown_model_a")
    }

    fun onBannerAdShownModelB() {
        EventDispatcher.navigate("on_banner_ad_shown_model_b")
    }

    fun onRewardDialogShownModelA() {
        EventDispatcher.navigate("on_reward_dialog_shown_model_a")
    }

    fun onRewardDialogShownModelB() {
        EventDispatcher.navigate("on_reward_dialog_shown_model_b")
    }

    fun onRewardAdShownModelA() {
        EventDispatcher.navigate("on_reward_ad_shown_model_a")
    }
}
