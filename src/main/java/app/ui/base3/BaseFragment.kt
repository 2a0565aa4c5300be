package app.ui.base3

import android.content.Context
import android.os.Bundle
import app.ui.fragment.ViewCacheFragment
import app.common.log.LogConfig
import app.lottie.overlay.ViewEventReporter
import core.livedata.LiveDataObserver
import core.resource.anim.AnimState

abstract class BaseFragment : ViewCacheFragment() {

    override fun onAttach (context: Context) {
        super.onAttach(context)
        // Fails early if the host is not an AnimState
        val onAttach = context as AnimState
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private var initialized = false
    private var extras: HashMap<Any?, Any?>? = null

    /**
     * First resume call will be followed with [onFirstResume]
     * Other resume calls will be without additional call to [onFirstResume]
     *
     * [onFirstResume] will be called only once
     */
    override fun onResume() {
        super.onResume()
        startOnce()
    }

    /**
     * Calls [onFirstResume] on the first call only
     */
    private fun startOnce() {
        if (!initialized) {
            initialized = true
            onFirstResume()
        }
    }

    /**
     * Will be called only once during the lifecycle
     * when this page enters the screen for the first time
     */
    open fun onFirstResume() {}

    /**
     * Will be called if current page is loading.
     * [ErrorMarker] and [TextEvent] are followed by [onLoaded].
     */
    open fun onLoading() {
    }

    /**
     * Will be called if existing state of current page
     * would end its last loading call.
     */
    open fun onLoaded() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeEvents()
    }

    /**
     * Notifies user by any means about current issue.
     * By default this method passes the text to [ViewEventReporter]
     */
    open fun showMessage(text: String) {
        ViewEventReporter.report(text)
    }

    private fun observeEvents() {
        val liveData = getEventSource().events
        liveData.observe(this, object : LiveDataObserver<BaseMarker> {
            override fun onChanged(value: BaseMarker?) {
                when (value) {
                    LoadingMarker -> onLoading()
                    ErrorMarker -> onLoaded()
                    is TextEvent -> {
                        onLoaded()
                        val text = value.text
                        if (text != null) {
                            createViewModel().log(text)
                            showMessage(text)
                        }
                    }
                    else -> {}
                }
            }
        })
    }

    override fun clearViewCache() {
        extras?.clear()
    }

    protected abstract fun getEventSource(): BaseViewModel

    private fun createViewModel(): LogConfig.Logger.EventViewModel {
        val tag = javaClass.simpleName
        return LogConfig.Logger.createEventViewModel(tag)
    }

}
