/*
 * Ties module registration to the application lifecycle. On create, the map of providers that the
 * subclass supplies is handed to ModuleRegistry. The low-memory, terminate, trim and attach
 * callbacks do nothing.
 */
package app.module

import android.app.Application
import android.content.Context
import app.module.ui.FragmentProvider
import com.dn.vi.app.base.app.callback.IAppCallback

abstract class BaseAppCallback : IAppCallback {

    override fun onLowMemory(application: Application) {
    }

    override fun onTerminate(application: Application) {
    }

    override fun onCreate(application: Application) {
        // The registry is a shared map, so a key that is already present gets the new provider
        // from this map.
        ModuleRegistry.registerAll(createModules())
    }

    override fun onTrimMemory(application: Application, value: Int) {
    }

    override fun attachBaseContext(application: Application, context: Context) {
    }

    /**
     * 子类提供模块
     */
    abstract fun createModules(): Map<String, FragmentProvider>

    override fun priority(): Int = 1000

    override fun isAsyncInit(): Boolean {
        return super.isAsyncInit()
    }
}
