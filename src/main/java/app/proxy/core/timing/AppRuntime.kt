/*
 * Finds the current process name and compares it with the package name to tell the main process
 * from the app's other processes. The name comes from the platform from API 28 on, and from
 * /proc/self/cmdline before that.
 */
package app.proxy.core.timing

import android.app.Application
import android.os.Build
import app.storage.core.AppContext
import java.io.File

/**
 * 当前进程的信息
 */
class AppRuntime private constructor() {

    /** 当前进程名;读不到时为包名 */
    fun processName(): String {
        val app = AppContext.application
        // Application.getProcessName exists only from API 28.
        val name = if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName()
        } else {
            // The file's contents are NUL-padded, so trimming leaves just the name. A read failure
            // gives null, which falls back to the package name.
            runCatching { File("/proc/self/cmdline").readText().trim('\u0000', ' ', '\n') }.getOrNull()
        }
        // An empty or null name counts as the main process, since the package name is returned.
        return if (name.isNullOrEmpty()) app.packageName else name
    }

    /** 是否主进程(进程名与包名相同) */
    fun isPrimary(): Boolean = processName() == AppContext.application.packageName

    companion object {
        /**
         * Created on first getInstance; Kotlin's default lazy makes that creation synchronized.
         */
        private val holder by lazy { AppRuntime() }

        fun getInstance(): AppRuntime = holder
    }
}
