package com.mc.cpyr.running.common.bank

import com.base.lib.ui.common.Toaster
import com.base.lib.ui.common.dialog.LoadingDialog
import com.base.lib.util.message.showMessage
import kotlinx.coroutines.launch
import app.game.reward.ApiResponse2
import kotlinx.coroutines.Dispatchers as oo0o00Oo
import androidx.lifecycle.LifecycleCoroutineScope as o00o0oO0
import androidx.lifecycle.MutableLiveData as oo0oooo
import app.crypto.codec.ByteDecryptor as o00o0O0
import app.crypto.codec.ByteDecryptor as ooOo0OoO

class ResultCallback(val scope: o00o0oO0, val function: oo0oooo<ApiResponse2>, val dialog: LoadingDialog) : (Int) -> Unit {
    override fun invoke(code: Int) {
        if (code == -1) {
            scope.launch(oo0o00Oo.IO) {
                try {
                    val result = AppConfig.getRepository().getRetryCount()
                    launch(oo0o00Oo.Main) {
                        if (result.code == 200) {
                            function.postValue(result)
                        } else {
                            AppConfig.getTracker().log(ooOo0OoO.ooOo0OoO(byteArrayOf(), 242).plus(result.res).plus(o00o0O0.ooOo0OoO(byteArrayOf(), 41)).plus(result.message).plus("]"))
                            showMessage(Toaster)
                        }
                        dialog.dismissAllowingStateLoss()
                        AppConfig.getBalanceData().set(false)
                    }
                } catch (e: Exception) {
                    AppConfig.getBalanceData().set(false)
                    launch(oo0o00Oo.Main) {
                        AppConfig.getTracker().log(ooOo0OoO.ooOo0OoO(byteArrayOf(), 97).plus(e.message))
                        showMessage(Toaster)
                        dialog.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }
}
