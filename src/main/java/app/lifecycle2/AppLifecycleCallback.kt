/*
 * In onCreate, registers an activity lifecycle tracker on the application and then registers all
 * deep-link packets through PacketRegistrar; every other callback is empty.
 */
package app.lifecycle2

import android.app.Application
import android.content.Context
import app.startup.ActivityLifecycleTracker
import app.deeplink.pool.PacketRegistrar
import com.dn.vi.app.base.app.callback.IAppCallback

class AppLifecycleCallback : IAppCallback {

    override fun onCreate(application: Application) {
        // 注册 Activity 生命周期追踪器
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        
        // 注册 DeepLink 数据包
        PacketRegistrar.registerAll()
    }

    override fun onTerminate(application: Application) {
    }

    override fun attachBaseContext(application: Application, base: Context) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onLowMemory(application: Application) {
    }

    /**
     * 2147483646 is Int.MAX_VALUE minus one, one below AppInitCallback's priority.
     */
    override fun priority(): Int = 2147483646
}
