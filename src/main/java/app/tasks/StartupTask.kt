package app.tasks

import android.content.Context
import app.autosize.StartupManager
import androidx.startup.Initializer

abstract class StartupTask : Initializer<Boolean> {

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }

    abstract fun init();

    override fun create(context: Context): Boolean {
        StartupManager.getConfig().readyState().subscribe { if (it) init() }
        return true
    }


}
