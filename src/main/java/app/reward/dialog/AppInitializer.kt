package app.reward.dialog

import android.app.Application
import app.common.log.LogConfig
import app.ui.fragment.BaseDialogFragment
import app.ui.fragment.AdDialogController
import app.runtime.AppRuntime as AppContextHolder
import app.res.ids2.ResourceIdsTriple
import app.lottie.overlay.ViewEventReporter
import app.work.update.UpdateScheduler
import app.crypto.codec.ByteDecryptor
import androidx.fragment.app.FragmentManager as ooOoOOo_2
import androidx.lifecycle.LifecycleOwner as o0o0O0o0
import io.reactivex.rxjava3.kotlin.subscribeBy as o0ooo000

class AppInitializer(
    var host: o0o0O0o0
) {

    val application: Application =
        AppContextHolder.getApplication()

    var taskQueue =

        AdDialogController(
            host
        )

    private class LaunchRunnable(
        private val dialog: BaseDialogFragment,
        private val binding: ooOoOOo_2,
        private val tag: String,
        private val callback: (Int) -> Unit
    ) : Runnable {

        override fun run() {
            dialog.showForResult(
                binding,
                tag
            ).o0ooo000 {
                callback(it)
            }
        }
    }

    fun showDialog(
        dialog: BaseDialogFragment,
        binding: ooOoOOo_2,
        tag: String,
        callback: (Int) -> Unit
    ) {

        if (UpdateScheduler.enabled) {
            taskQueue.post(

                LaunchRunnable(
                    dialog = dialog,
                    binding = binding,
                    tag = tag,
                    callback = callback
                )
            )
            return
        } else {
            createStore().log(ByteDecryptor.decryptBytes(byteArrayOf(), 9))
            val instance = ViewEventReporter.instance
            instance.report(
                application.getString(ResourceIdsTriple.resIdTriple02),
            )
        }
    }

    companion object {
        private fun createStore(): LogConfig.Logger.EventViewModel {
            return LogConfig.Logger.create(ByteDecryptor.decryptBytes(byteArrayOf(), 220))
        }
    }
}
