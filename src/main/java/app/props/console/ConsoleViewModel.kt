/*
 * Backs a debug console screen: it opens a console dialog, mirrors a stored log flag into
 * enabledState, and pushes the chosen flag to several logging switches. syncData should run before
 * applyLogSetting, because applyLogSetting reads a still-null enabledState as false and would
 * switch logging off.
 */
package app.props.console

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.autosize.StartupManager
import app.config.resolver.BrowserFacade
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.http.model.AppConfigManager
import app.proxy.core.timing.DebugMarker
import app.ui.base3.BaseViewModel
import app.ui.fragment.AppContextHolder
import app.ui.fragment.FragmentUtils
import app.props.console.WbVerConsoleFragment as ConsoleDialogFragment
import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConsoleViewModel : BaseViewModel() {
    /**
     * Null until syncData runs or the UI sets a value.
     */
    val enabledState = MutableLiveData<Boolean>()

    fun showConsole(view: View) {
        val context = view.context
        FragmentUtils.findActivity(context)?.let { activity ->
            // The dialog's result is not used.
            ConsoleDialogFragment.newInstance().showForResult(activity.supportFragmentManager, ByteDecryptor.decryptBytes(byteArrayOf(), 9))
                .subscribeBy(onSuccess = { })
        }
    }

    fun applyLogSetting() {
        val enabled = enabledState.value ?: false
        val marker = DebugMarker
        // createMarker runs only when the flag actually changes, so repeated applies with the same
        // value leave the marker alone.
        if (marker.isEnabled() != enabled) {
            marker.createMarker(enabled)
        }
        StartupManager.getInstance().setLogEnabled(enabled)
        Log.setConsoleLogOpen(enabled)
    }

    fun reloadProps() {
        BrowserFacade.onResume()
    }

    suspend fun syncData() {
        // LiveData.setValue must run on the main thread, so this hops there whatever dispatcher
        // the caller suspends on.
        withContext(Dispatchers.Main) {
            enabledState.setValue(DebugMarker.isEnabled())
        }
    }

    fun fetchStatus() {
        // Launched in viewModelScope, so the request and toast are cancelled once the view model
        // is cleared.
        viewModelScope.launch {
            AppConfigManager.getInstance().requestAutoConfig(true)
            FragmentUtils.showToast(AppContextHolder.getContext(), StringDecoder.decode(byteArrayOf(), 181))
        }
    }
}
