/*
 * Provides app-wide access to the Application, its context and resources, using the assigned
 * application field first and AppContextHolder otherwise.
 */
package app.context

import android.app.Application
import android.content.Context
import android.content.res.Resources
import app.toast.ToastUtils
import app.ui.fragment.AppContextHolder

object AppContext {
    @JvmField
    var application: Application? = null


    fun getContext(): Context {

        return getApplication().applicationContext
    }
    fun getApplication(): Application {
        // A null field falls back to the holder, whose value is cast, so a non-Application value
        // throws ClassCastException.
        return application ?: AppContextHolder.appContext() as Application
    }
    /**
     * Shows the message as a short centered toast.
     */
    fun logMessage(message: String) {
        ToastUtils.showToast(message)
    }

    fun getResources2(): Resources {

        return getApplication().resources
    }
}
