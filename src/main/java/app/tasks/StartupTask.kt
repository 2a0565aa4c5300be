package app.tasks

import android.content.Context
import app.autosize.StartupManager
import androidx.startup.Initializer as StartupInitializer

abstract class StartupTask : StartupInitializer<Boolean> {

    override fun dependencies(): MutableList<Class<out StartupInitializer<*>>> {
        return mutableListOf()
    }

    abstract fun init();

    override fun create(context: Context): Boolean {
        StartupManager.getConfig().readyState().subscribe { if (it) init() }
        return true
    }


}
