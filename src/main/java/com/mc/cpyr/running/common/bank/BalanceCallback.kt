package com.mc.cpyr.running.common.bank

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lib.sdk.core.cash.main.Tips
import app.game.reward.WithdrawResponse
import lib.sdk.core.cash.main.ui.WithdrawDialog
import lib.sdk.core.util.hint.Prompt
import app.crypto.codec.ByteDecryptor as StringCodec

class BalanceCallback(
    val scope: LifecycleCoroutineScope,
    val sessionKey: String,
    val goldRule: String,
    val signal: MutableLiveData<WithdrawResponse>,
    val dialog: WithdrawDialog
) : (Int) -> Unit {
    override operator fun invoke(nextAction: Int) {
        if (nextAction == -1) {
            scope.launch(Dispatchers.IO) {
                try {
                    val response = AppConfig.createClient(AppConfig.instance).withdraw(sessionKey, goldRule)
                    // Results are applied on the main thread
                    launch(Dispatchers.Main) {
                        if (response.code == 200) {
                            val appConfig = AppConfig.instance
                            appConfig.setRetryCount(response.amount)
                            appConfig.setGoldValue(GoldType.AMOUNT_DAY, response.amountDay.toIntOrNull() ?: 0)
                            appConfig.setGoldValue(GoldType.DAILY, response.daily)
                            AppConfig.getBalanceData(appConfig).postValue(appConfig.getCurrentAccount())
                        } else {
                            val message = response.message
                            AppConfig.getTracker(AppConfig.instance).log(
                                StringCodec.decode(byteArrayOf(), 150) + response.res +
                                        StringCodec.decode(byteArrayOf(), 4) + message + "]"
                            )
                        }
                        signal.postValue(response)
                        dialog.dismissAllowingStateLoss()
                        AppConfig.instance.getWithdrawLock().set(false)
                    }
                } catch (e: Exception) {
                    AppConfig.instance.getWithdrawLock().set(false)
                    launch(Dispatchers.Main) {
                        AppConfig.getTracker(AppConfig.instance).log(
                            StringCodec.decode(byteArrayOf(), 200) + e.message
                        )
                        Prompt.show(Tips.FAILURE)
                        dialog.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }
}
