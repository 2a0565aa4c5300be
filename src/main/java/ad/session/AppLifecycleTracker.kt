/*
 * Calls ConfigHelper.startIfReady once, when an activity implementing Marker first resumes; the
 * other lifecycle callbacks do nothing. A shared tracker is created lazily through TrackerFactory.
 */
package ad.session

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.core.model.Marker
import ad.source.mapping.ConfigHelper
import java.util.concurrent.atomic.AtomicBoolean

class AppLifecycleTracker : Application.ActivityLifecycleCallbacks {
    @JvmField
    var initialized = AtomicBoolean(false)

    fun isInitialized(): Boolean = initialized.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {
        // 첫 Marker 화면이 재개될 때 한 번만 시작
        if (!initialized.get() && activity is Marker) {
            // The flag is set before starting, so no later resume, Marker or not, triggers the
            // start again.
            initialized.set(true)
            ConfigHelper.startIfReady()
        }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        // 간단 지연 초기화
        private val lazyInstance: Lazy<AppLifecycleTracker> = lazy(TrackerFactory)

        /**
         * Kotlin's default lazy is synchronized, so every caller on any thread receives the same
         * tracker.
         */
        fun getLazyInstance(): AppLifecycleTracker
            = lazyInstance.value
    }
}
