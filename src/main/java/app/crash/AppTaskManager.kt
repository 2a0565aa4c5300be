/*
 * Walks the installed-application list and asks ActivityManager to kill the background processes
 * of each app that has no FLAG_SYSTEM bit and is not this package. Doing so needs the
 * KILL_BACKGROUND_PROCESSES permission.
 */
package app.crash

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import app.storage.core.AppContext

/**
 * Ends the background processes of the other installed apps, for the clean-up popups.
 */
object AppTaskManager {

    /**
     * Asks the system to kill the background processes of every installed app that is neither a
     * system app nor this one, and returns how many apps it asked for.
     */
    fun killBackgroundApps(): Int {
        val context = AppContext.context
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var count = 0
        for (info in context.packageManager.getInstalledApplications(0)) {
            if (info.flags and ApplicationInfo.FLAG_SYSTEM != 0) continue
            if (info.packageName == context.packageName) continue
            activityManager.killBackgroundProcesses(info.packageName)
            // Counted once per request, whether or not the app had any process running.
            count++
        }
        return count
    }
}
