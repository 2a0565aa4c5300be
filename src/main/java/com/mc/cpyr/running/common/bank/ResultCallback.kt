package com.mc.cpyr.running.common.bank

import app.running.core.module.common.CommonRes
import app.ad.dialog.LoadingDialogFragment as LoadingDialog
import app.ui.support.ToastUtils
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
                    val result = AppConfig.apiClient.gameInfo()
                    launch(oo0o00Oo.Main) {
                        if (result.code == 200) {
                            function.postValue(result)
                        } else {
                            AppConfig.getTracker().log(ooOo0OoO.ooOo0OoO(byteArrayOf(), 242).plus(result.res).plus(o00o0O0.ooOo0OoO(byteArrayOf(), 41)).plus(result.message).plus("]"))
                            ToastUtils.showResMessage(CommonRes.errorRes)
                        }
                        dialog.dismissAllowingStateLoss()
                        AppConfig.requestInProgress.set(false)
                    }
                } catch (e: Exception) {
                    AppConfig.requestInProgress.set(false)
                    launch(oo0o00Oo.Main) {
                        AppConfig.getTracker().log(ooOo0OoO.ooOo0OoO(byteArrayOf(), 97).plus(e.message))
                        ToastUtils.showResMessage(CommonRes.errorRes)
                        dialog.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }
}
