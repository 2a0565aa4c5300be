package com.cc.bb.base.b

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.fragment.AdDialogController
import com.mc.cpyr.running.common.bank.AppConfig

/** The reward side's dialog host: its fragment, the queue its dialogs wait in, and the balance they refresh. */
class VestComponent(val fm: Fragment) {

    private val dialogQueue = DialogQueue(fm)

    private val viewModel by lazy { ViewModelProvider(fm)[VestViewModel::class.java] }

    /** Runs queued steps one after another on the main thread, each once [host] is resumed. */
    class DialogQueue(host: LifecycleOwner) {
        private val handler = Handler(Looper.getMainLooper())
        private val controller = AdDialogController(host)

        fun enqueue(task: Runnable) {
            handler.post { controller.post(task) }
        }
    }

    /** The coin balance the page shows; [refresh] reads it again from the account. */
    class VestViewModel : ViewModel() {
        val balance = MutableLiveData<Int>()

        fun refresh() {
            balance.value = AppConfig.getCurrentAccount()?.amount?.toIntOrNull() ?: AppConfig.balance.value
        }
    }

    companion object {
        fun dialogQueue(component: VestComponent): DialogQueue = component.dialogQueue

        fun viewModel(component: VestComponent): VestViewModel = component.viewModel
    }
}
