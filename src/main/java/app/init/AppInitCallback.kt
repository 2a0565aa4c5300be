/*
 * Hooks into application startup: on create it registers a process-wide observer on
 * CoroutineTimer's ready state and sets the shared RequestConfig to one attempt with priority 3.
 * Once that state reports true, FlagObserver starts the SessionManager singleton, and every other
 * lifecycle hook here is empty.
 */
package app.init

import android.app.Application
import android.content.Context
import androidx.lifecycle.Observer
import fragment.RequestConfig
import app.ads.splash.SessionManager
import app.crypto.codec.ByteDecryptor
import app.proxy.core.timing.CoroutineTimer
import com.dn.vi.app.base.app.callback.IAppCallback

class AppInitCallback : IAppCallback {
    override fun onCreate(application: Application) {
        // observeForever takes no lifecycle owner, so FlagObserver stays registered for the life
        // of the process and is called for each value the state emits.
        CoroutineTimer.getReadyState()
            .observeForever(FlagObserver)

        RequestConfig.getInstance().maxAttempts = 1
        RequestConfig.getInstance().priority = 3
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onTerminate(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun attachBaseContext(application: Application, context: Context) {
    }

    override fun priority(): Int {
        return Integer.MAX_VALUE-1
    }

    companion object Defaults {
        // Runs once when the class is loaded; the decoded value is not used.
        init {
            ByteDecryptor.decrypt(byteArrayOf(), 221)
        }
    }

    object FlagObserver : Observer<Boolean> {
        override fun onChanged(flag: Boolean) {
            // A false value is ignored, while each true value calls start() again.
            if (flag) {
                SessionManager.instance.start()
            }
        }
    }
}
