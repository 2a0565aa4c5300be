package app.module

import android.app.Application
import android.content.Context
import app.module.ui.FragmentProvider
import com.dn.vi.app.base.app.callback.IAppCallback

abstract class BaseAppCallback : IAppCallback {

    override fun oOOooooO(application: Application) {
    }

    override fun O00O0000(application: Application) {
    }

    override fun Ooo0Oo0(application: Application) {
        ModuleRegistry.registerAll(createModules())
    }

    override fun o0OoO(application: Application, value: Int) {
    }

    override fun o00o0O0(application: Application, context: Context) {
    }

    /**
     * 子类提供模块
     */
    abstract fun createModules(): Map<String, FragmentProvider>

    override fun ooOo0OoO(): Int = 1000

    override fun o0Ooo0oO(): Boolean {
        return super.o0Ooo0oO()
    }
}
