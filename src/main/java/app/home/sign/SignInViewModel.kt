/*
 * Builds the daily sign-in reward request and the row of day states from the current account's
 * login-day count and the LOGIN_DAILY gold rule. Three lazy fields read these values on first
 * access and keep them for this ViewModel's lifetime. requestSign adds the current time, and the
 * amount depends on that same day count.
 */
package app.home.sign

import android.content.Context
import androidx.lifecycle.LiveData
import app.common.log.LogConfig.Logger
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import app.game.reward.LoginDailyConfig
import app.game.reward.StepResponse
import app.model.item.ItemState
import app.ui.base3.BaseViewModel

class SignInViewModel : BaseViewModel() {
    /**
     * Null when there is no current account. Because of lazy, a later change to the account's
     * loginDay is not seen by this instance.
     */
    private val signCountState = lazy {
        AppConfig.getCurrentAccount()?.loginDay
    }

    /**
     * The cast throws if the LOGIN_DAILY rule is not a LoginDailyConfig. days, as an Int, is the
     * amount sent for a normal sign-in.
     */
    private val loginDaysState = lazy {
        (AppConfig
            .getGoldRule(GoldType.LOGIN_DAILY) as LoginDailyConfig).days?.toInt()
    }

    private val bonusState = lazy {
        (AppConfig
            .getGoldRule(GoldType.LOGIN_DAILY) as LoginDailyConfig).extra?.toInt()
    }

    val signCount
        get() = signCountState.value

    val loginDays
        get() = loginDaysState.value

    val bonusCount
        get() = bonusState.value

    fun requestSign(context: Context, isDouble: String): LiveData<StepResponse>? {
        return requestSignWithTimestamp(context, isDouble, System.currentTimeMillis().toString())
    }

    fun requestSignWithTimestamp(
        context: Context,
        isDouble: String,
        timestamp: String
    ): LiveData<StepResponse>? {
        // Returns null, and sends no request, when signCount is null. loginDays, and bonusCount
        // from day 7 on, must be non-null here or !! throws.
        return signCount?.let {
            // Uses integer division: with loginDays 10 and bonusCount 5 the amount is 10 + 2 = 12,
            // sent as "12".
            if (it >= 7) {
                // 签到满 7 天时再加上一半的额外奖励
                return@let AppConfig.updateBalance(
                    context,
                    GoldType.LOGIN_DAILY,
                    (loginDays!! + bonusCount!! / 2).toString(),
                    isDouble,
                    timestamp
                )
            } else {
                return@let AppConfig.updateBalance(
                    context,
                    GoldType.LOGIN_DAILY,
                    loginDays!!.toString(),
                    isDouble,
                    timestamp
                )
            }
        }
    }

    /**
     * Gives an empty list when signCount is null. Otherwise it gives at least seven entries, and
     * the last one always has value 2.
     */
    fun buildSignList(): List<ItemState> {
        val lst = mutableListOf<ItemState>()
        signCount?.let {
            Logger.log("genMultiSignList---------------------------$signCount")
            if (it > 0) {
                for (i in 1..it) {
                    lst.add(ItemState(1, true))
                }
                // For example, signCount 3 gives three signed items, then unsigned ones at indices
                // 3..6, seven in all, with the seventh set to 2.
                if (lst.size < 7) {
                    for (i in lst.size..6) {
                        lst.add(ItemState(1, false))
                    }
                    val stateItem = lst[lst.size - 1]
                    stateItem.value = 2
                    lst[lst.size - 1] = stateItem
                } else {
                    // With seven or more signed days the list is not padded, so signCount 9 gives
                    // nine signed items and only the ninth gets 2.
                    val stateItem = lst[lst.size - 1]
                    stateItem.value = 2
                    lst[lst.size - 1] = stateItem
                }
            } else {
                // A zero or negative count lands here and gives seven unsigned items, with the
                // last one marked 2.
                for (i in lst.size..6) {
                    lst.add(ItemState(1, false))
                }
                val stateItem = lst[lst.size - 1]
                stateItem.value = 2
                lst[lst.size - 1] = stateItem
                // 最后一项的状态改为 2
            }
        }
        return lst
    }
}
