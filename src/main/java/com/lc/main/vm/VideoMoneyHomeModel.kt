/*
 * Keeps the video page's user in step with UserStore and claims earned gold from the server. Each
 * user change reads, edits and saves the stored user, while gold claims run on the IO dispatcher
 * and update the shared balance only on code 200.
 */
package com.lc.main.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.money.log.VideoMoneyLog
import app.reward.model.UserInfo
import app.ui.base.binding.BaseViewModel
import app.user.store.UserStore
import com.lc.UserHandleType
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import com.mc.cpyr.running.common.reward.api.RewardApi
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The video page's data: the user (kept in [UserStore]) with the money earned on the page, and
 * the rounds of watched videos, whose gold the server's reward endpoint credits ([RewardApi]).
 */
class VideoMoneyHomeModel : BaseViewModel() {

    private val rewardAmount = RewardAmount()

    /** The stored user, logged in now. */
    fun userInfo(): LiveData<UserInfo> {
        val user = UserStore.getUserInfo()
        // Locale.US keeps the digits ASCII whatever the device language.
        user.loginTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
        UserStore.saveUserInfo(user)
        // Each call returns a fresh LiveData holding this user once, so later saves do not reach
        // it.
        return MutableLiveData(user)
    }

    /** A rewarded video was watched: its round's gold goes to the server. */
    fun onAdRewarded() {
        receiveGold(GoldType.VIDEO)
    }

    fun rewardAmount(): RewardAmount = rewardAmount

    fun handleUser(type: UserHandleType) {
        // The returned LiveData is dropped, and "0" is only read by the AMOUNT branch.
        handleUserLive(type, "0")
    }

    /** Applies [type] to the stored user: [amount] more money, the day's sign reward, or the end of the new-user benefit. */
    fun handleUserLive(type: UserHandleType, amount: String): LiveData<UserInfo> {
        val user = UserStore.getUserInfo()
        when (type) {
            // Exact decimal sum, e.g. "12.50" plus "0.3" gives "12.80"; a stored or given amount
            // that is not a number throws NumberFormatException.
            UserHandleType.AMOUNT -> user.amount = BigDecimal(user.amount).add(BigDecimal(amount)).toPlainString()
            UserHandleType.OLD -> user.vipType = "1"
            // The user itself is untouched here: its gold is claimed in the background, and the
            // unchanged user is still saved below.
            UserHandleType.SIGN -> receiveGold(GoldType.LOGIN_DAILY)
        }
        UserStore.saveUserInfo(user)
        return MutableLiveData(user)
    }

    private fun receiveGold(type: GoldType) {
        viewModelScope.launch(Dispatchers.IO) {
            // A type with no configured amount claims 0 gold.
            val gold = AppConfig.getGoldAmount(type) ?: 0
            try {
                val answer = RewardApi().receiveGold(type.value, gold.toString(), "0", System.currentTimeMillis().toString())
                if (answer.code == 200) {
                    withContext(Dispatchers.Main) {
                        AppConfig.balanceData.value = answer.totalGold
                    }
                }
            } catch (ex: Exception) {
                // A failed request is only logged, and the balance stays as it was.
                VideoMoneyLog.logger().log("receiveGold failed: ${ex.message}")
            }
        }
    }

    /** The amount the last rewarded video earned. */
    class RewardAmount {
        var amount: String = "0"
            private set

        fun update(value: String) {
            amount = value
        }
    }
}
