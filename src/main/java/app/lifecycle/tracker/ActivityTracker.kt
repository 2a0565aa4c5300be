/*
 * Keeps the list of live activities and the one currently in front, updated only through its
 * lifecycle callbacks. It sees nothing until it is registered with the Application, and activities
 * created before that are never listed. All callbacks arrive on the main thread, which is why the
 * list is unsynchronized.
 */
package app.lifecycle.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 记录已创建的 Activity 与当前处于前台的 Activity
 */
class ActivityTracker private constructor() : Application.ActivityLifecycleCallbacks {

    /** 已创建、尚未销毁的 Activity,按创建顺序 */
    val activities: MutableList<Activity> = ArrayList()

    /** 最近恢复的 Activity,暂停后为 null */
    var currentActivity: Activity? = null
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The activity is held until its onActivityDestroyed arrives.
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // Identity check: if B has already resumed when A's pause arrives, B stays current.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    companion object {
        /**
         * One shared instance, built on the first getInstance call.
         */
        private val holder by lazy { ActivityTracker() }

        fun getInstance(): ActivityTracker = holder
    }
}
