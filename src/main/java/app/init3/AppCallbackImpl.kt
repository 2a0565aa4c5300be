/*
 * Application lifecycle callback with priority 0 whose only work is in onCreate, where it stores
 * the path "/app/main" in the RouteDispatcher instance under two keys, one of them empty; every
 * other lifecycle hook is left empty.
 */
package app.init3

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback
import app.settings.SettingsManager as RouteDispatcher

class AppCallbackImpl : IAppCallback {
    override fun priority(): Int = 0

    override fun onLowMemory(application: Application) {
    }

    override fun onCreate(application: Application) {
        RouteDispatcher.instance.saveValue("", "/app/main")
        RouteDispatcher.instance.saveValue("redenvelopes", "/app/main")
    }

    override fun onTerminate(application: Application) {
    }

    override fun attachBaseContext(application: Application, context: Context) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

}
