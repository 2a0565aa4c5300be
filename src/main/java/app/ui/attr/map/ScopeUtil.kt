package app.ui.attr.map

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

// Runs the block in the owner's coroutine scope; failures are only logged.
fun <T> ViewModel.launch(block: suspend () -> T): Job {
    return viewModelScope.launch {
        try {
            block()
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }
}

/** The same helper under the name most callers use: `ScopeUtil.launch(viewModel) { ... }`. */
object ScopeUtil {
    fun <T> launch(owner: ViewModel, block: suspend () -> T): Job = owner.launch(block)
}
