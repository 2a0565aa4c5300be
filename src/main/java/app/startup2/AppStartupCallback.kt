package app.startup2

import android.app.Application
import android.content.Context
import app.crypto.codec.ByteDecryptor
import app.proxy.core.timing.AppGuard
import app.lifecycle.callback.LifecycleCallbackProvider
import app.ad.loader.RequestBuilder
import app.ad.request.AdDescriptor
import app.core.model.Function
import app.lifecycle.tracker.ActivityTracker
import app.crash.CrashHandler
import app.ads.lifecycle.ActivityLifecycleTracker
import com.dn.vi.app.base.app.callback.IAppCallback
import com.vellafen.api.ApiActivityMonitor

class AppStartupCallback : IAppCallback {

    companion object {
        init {
            // decoded value is not used
            ByteDecryptor.decode(byteArrayOf(), 203)
        }
    }

    class EmptyHolder

    override fun onCreate(application: Application) {
        CrashHandler.install()

        application.registerActivityLifecycleCallbacks(ActivityTracker.getInstance())

        // AppLifecycleCallback
        val mk = ApiActivityMonitor.Companion
        mk.getInstance().lifecycleCallbacks.add(ActivityLifecycleTracker.getInstance())

        val strategy = LifecycleCallbackProvider.createCallback()
        mk.getInstance().lifecycleCallbacks.add(strategy)

        // 添加请求广告校验
        RequestBuilder.getInstance().addValidator(AppStartPredicate(application))
    }

    override fun onTerminate(application: Application) {
    }

    override fun attachBaseContext(application: Application, context: Context) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun priority(): Int {
        return 0
    }

    class AppStartPredicate(private val application: Application) : Function<AdDescriptor, Boolean> {
        override fun apply( o:  AdDescriptor): Boolean {
            val isRecent = AppGuard.shouldBlockRecents()
            val isDevice = if (!isRecent) AppGuard.isCompatibleDevice(application) else false
            val isMf = AppGuard.isManufacturerMatch()
            if (isMf) AppGuard.reportTertiary(1)
            return isDevice || isRecent || isMf
        }
    }
}
