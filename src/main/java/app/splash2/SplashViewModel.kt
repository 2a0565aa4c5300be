/*
 * Reports load-timeout progress as LiveData from a coroutine that is cancelled on restart or when
 * the view model is cleared.
 */
package app.splash2

import app.ui.attr.map.launch
import app.ui.base.binding.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import androidx.lifecycle.MutableLiveData

class SplashViewModel : BaseViewModel() {

    var job: Job? = null

    val progress = MutableLiveData<Float>()

    fun startLoadTimeout(timeoutMs: Long) {
        // Cancelling the previous job first keeps at most one loop posting progress.
        job?.cancel()
        // Publishes the elapsed share of the timeout in percent every 100 ms.
        job = launch {
            val startTime = System.currentTimeMillis()
            delay(100)
            while (true) {
                val elapsed = System.currentTimeMillis() - startTime
                // The loop stops at the timeout without posting 100; for example, with 1000 ms at
                // 250 ms elapsed, it posts 25.
                if (elapsed >= timeoutMs) break
                progress.postValue((elapsed * 100f) / timeoutMs)
                delay(100)
            }
        }
    }

    public override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }
}
