/*
 * Implements every Application activity lifecycle callback with an empty body, so registering it
 * leaves how activities behave unchanged.
 */
package app.ui.gesture.event

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The activity callbacks a view model registers on the Application while it lives
 * (NewsViewModel); it reacts to none of them.
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {

    /**
     * The Application calls this once for each activity it creates, and savedInstanceState is null
     * on a fresh start.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
