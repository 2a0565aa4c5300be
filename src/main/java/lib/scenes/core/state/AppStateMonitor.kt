/*
 * Counts started activities through the application's lifecycle callbacks and tells every listener
 * when the count leaves zero and when it falls back to zero. Call init once with the application
 * and then register listeners, since init clears them.
 */
package lib.scenes.core.state

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 应用前后台状态:第一个 Activity 可见时回调 [Listener.onStart],最后一个不可见时回调 [Listener.onStop]。
 */
class AppStateMonitor private constructor() : Application.ActivityLifecycleCallbacks {

    interface Listener {
        fun onStart()
        fun onStop()
    }

    private val listeners = CopyOnWriteArrayList<Listener>()
    private var application: Application? = null
    /**
     * Counts activities started and not yet stopped. For example: A starts 0→1 (onStart), B starts
     * 1→2, A stops 2→1, B stops 1→0 (onStop).
     */
    private var started = 0

    fun init(application: Application) {
        this.application?.unregisterActivityLifecycleCallbacks(this)
        this.application = application
        started = 0
        listeners.clear()
        application.registerActivityLifecycleCallbacks(this)
    }

    fun register(listener: Listener) {
        listeners.add(listener)
    }

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0) listeners.forEach { it.onStart() }
    }

    override fun onActivityStopped(activity: Activity) {
        // The started > 0 check keeps the count from going below zero when an activity that
        // started before init later stops.
        if (started > 0 && --started == 0) listeners.forEach { it.onStop() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val instance by lazy { AppStateMonitor() }

        fun get(): AppStateMonitor = instance
    }
}
