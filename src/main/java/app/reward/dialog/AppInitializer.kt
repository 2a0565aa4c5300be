/*
 * Shows dialogs for a lifecycle host only when UpdateScheduler.enabled is set. Each request is
 * wrapped in a Runnable and queued on an AdDialogController built from the same host, and the
 * dialog's Int result is passed back through the caller's callback. When the flag is off, no
 * dialog appears and the callback never runs; an event is logged and a string resource is reported
 * instead.
 */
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
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.kotlin.subscribeBy

class AppInitializer(
    var host: LifecycleOwner
) {

    val application: Application =
        AppContextHolder.getApplication()

    /**
     * Built once per instance from the host given at construction, so assigning a new host later
     * does not rebuild this queue.
     */
    var taskQueue =

        AdDialogController(
            host
        )

    /**
     * Holds all arguments until the queue runs it, so the FragmentManager must still be usable at
     * that later time.
     */
    private class LaunchRunnable(
        private val dialog: BaseDialogFragment,
        private val binding: FragmentManager,
        private val tag: String,
        private val callback: (Int) -> Unit
    ) : Runnable {

        override fun run() {
            dialog.showForResult(
                binding,
                tag
            ).subscribeBy {
                // Runs once for each emitted result; only onNext is supplied here, so errors get
                // no handler at this point.
                callback(it)
            }
        }
    }

    fun showDialog(
        dialog: BaseDialogFragment,
        binding: FragmentManager,
        tag: String,
        callback: (Int) -> Unit
    ) {

        // The flag is read on every call, so changing it affects only later requests and not ones
        // already queued.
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
        /**
         * Calls LogConfig.Logger.create each time it is used, with a decoded tag.
         */
        private fun createStore(): LogConfig.Logger.EventViewModel {
            return LogConfig.Logger.create(ByteDecryptor.decryptBytes(byteArrayOf(), 220))
        }
    }
}
