package app.init3

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback
import com.service.common.route.dispatch.RouteDispatcher

class AppCallbackImpl : IAppCallback {
    override fun priority(): Int = 0

    override fun onLowMemory(application: Application) {
    }

    override fun onCreate(application: Application) {
        RouteDispatcher.instance.register("", "/app/main")
        RouteDispatcher.instance.register("redenvelopes", "/app/main")
    }

    override fun onTerminate(application: Application) {
    }

    override fun attachBaseContext(application: Application, context: Context) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }

}
