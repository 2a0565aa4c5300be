package cgs.sz.z

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback
import lib.scenes.core.state.AppStateMonitor

class ScenesAppCallback: IAppCallback {
    override fun onPreInit(application: Application) {

    }

    override fun onAttach(application: Application, context: Context) {
    }

    override fun onAppCreate(application: Application) {
        AppStateMonitor.get().init(application)
        AppStateMonitor.get().register(ScheduleListener())
    }

    override fun onTrim(application: Application, level: Int) {
    }

    override fun onTerminate(application: Application) {
    }

    override fun getPriority(): Int {
        return 0
    }
}
