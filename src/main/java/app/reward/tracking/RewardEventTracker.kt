/*
 * This object reports analytics events by name. Each method passes one fixed event-name string to
 * EventDispatcher.Analytics.navigate and returns nothing. The methods take no arguments and share
 * no mutable state, so they can be called in any order; each call makes exactly one navigate call.
 * The string is the event name that gets reported, so editing it changes what downstream reports
 * match, while renaming a method affects only the code that calls it.
 */
package app.reward.tracking

import android.content.Context
import app.proxy.core.timing.EventDispatcher
import app.ui.fragment.AppContextHolder

object RewardEventTracker {
    private val context: Context get() = AppContextHolder.appContext()

    fun trackCheckInRewardPop() {
        EventDispatcher.Analytics.navigate("check_in_reward_pop")
    }

    /**
     * The event string is sent exactly as written, including the capital R in Redenvelope, while
     * the method name spells it RedEnvelope. When matching reports, search for the string rather
     * than the method name; every home_video_Redenvelope method below follows the same pattern.
     */
    fun trackHomeVideoRedEnvelopeReceiveClick() {
        EventDispatcher.Analytics.navigate("home_video_Redenvelope_receive_button_click")
    }

    fun trackHomeRewardNewPop() {
        EventDispatcher.Analytics.navigate("home_reward_new_pop")
    }

    fun trackCheckInRegulationPop() {
        EventDispatcher.Analytics.navigate("check_in_regulation_pop")
    }

    fun trackLoginWechatSucceed() {
        EventDispatcher.Analytics.navigate("login_wechat_succeed")
    }

    fun trackHomeVideoRedEnvelopeGetReward() {
        EventDispatcher.Analytics.navigate("home_video_Redenvelope_get_reward")
    }

    fun trackHomeRewardNewPopGoClick() {
        EventDispatcher.Analytics.navigate("home_reward_new_pop_go_button_click")
    }

    fun trackTimeBoxRewardPopReceiveClick() {
        EventDispatcher.Analytics.navigate("time_box_reward_pop_receive_button_click")
    }

    fun trackAppHome() {
        EventDispatcher.Analytics.navigate("app_home")
    }

    fun trackTimeBoxRewardPopGet() {
        EventDispatcher.Analytics.navigate("time_box_reward_pop_get")
    }

    fun trackMineWithdrawTipsInsufficientLevel() {
        EventDispatcher.Analytics.navigate("mine_withdraw_tips_Insufficient_level")
    }

    fun trackMineLoginWechatPopLoginClick() {
        EventDispatcher.Analytics.navigate("mine_login_wechat_pop_login_button_click")
    }

    fun trackCheckInRewardPopAgain() {
        EventDispatcher.Analytics.navigate("check_in_reward_pop_again")
    }

    fun trackCheckInRewardReady() {
        EventDispatcher.Analytics.navigate("check_in_reward_ready")
    }

    fun trackAppMine() {
        EventDispatcher.Analytics.navigate("app_mine")
    }

    fun trackMineWithdrawTipsInsufficientBalance() {
        EventDispatcher.Analytics.navigate("mine_withdraw_tips_Insufficient_balance")
    }

    fun trackCheckInRewardPopAgainAwardGet() {
        EventDispatcher.Analytics.navigate("check_in_reward_pop_again_award_get")
    }

    fun trackMineLoginWechatPop() {
        EventDispatcher.Analytics.navigate("mine_login_wechat_pop")
    }

    fun trackHomeVideoRedEnvelopeClick() {
        EventDispatcher.Analytics.navigate("home_video_Redenvelope_click")
    }

    fun trackMineWithdrawButtonClick() {
        EventDispatcher.Analytics.navigate("mine_withdraw_button_click")
    }

    fun trackHomeVideoRedEnvelopeRewardPop() {
        EventDispatcher.Analytics.navigate("home_video_Redenvelope_reward_pop")
    }

    /**
     * This is the only event name here that starts with a capital letter (One_day). A
     * case-sensitive filter on a lowercase prefix will miss it.
     */
    fun trackOneDayCheckInSuccess() {
        EventDispatcher.Analytics.navigate("One_day_check_in_success")
    }

    fun trackCheckInRewardClick() {
        EventDispatcher.Analytics.navigate("check_in_reward_click")
    }

    fun trackMineWithdrawApplySucceed() {
        EventDispatcher.Analytics.navigate("mine_withdraw_apply_succeed")
    }

    fun trackHomeTimeBoxClick() {
        EventDispatcher.Analytics.navigate("home_time_box_click")
    }

    fun trackAppCheckIn() {
        EventDispatcher.Analytics.navigate("app_check_in")
    }

    fun trackHomeTopWithdrawButtonClick() {
        EventDispatcher.Analytics.navigate("home_top_withdraw_button_click")
    }

    fun trackHomeVideoRedEnvelopeReady() {
        EventDispatcher.Analytics.navigate("home_video_Redenvelope_ready")
    }

    fun trackHomeTimeBoxRewardPop() {
        EventDispatcher.Analytics.navigate("home_time_box_reward_pop")
    }

    fun trackHomeVideoRedEnvelopeOnlyButtonClick() {
        EventDispatcher.Analytics.navigate("home_video_Redenvelope_only_button_click")
    }

    fun trackContinuousSignReward() {
        EventDispatcher.Analytics.navigate("continuous_sign_reward")
    }
}
