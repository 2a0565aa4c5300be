/*
 * Hooks into the application lifecycle callbacks. Only creation does anything: it starts the
 * app-state monitor with the application and registers a ScheduleListener on it.
 */
package cgs.sz.z

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback
import lib.scenes.core.state.AppStateMonitor

class ScenesAppCallback: IAppCallback {
    override fun onLowMemory(application: Application) {

    }

    override fun attachBaseContext(application: Application, context: Context) {
    }

    override fun onCreate(application: Application) {
        // The monitor is initialised before the listener is registered on it.
        AppStateMonitor.get().init(application)
        AppStateMonitor.get().register(ScheduleListener())
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onTerminate(application: Application) {
    }

    override fun priority(): Int {
        return 0
    }
}
