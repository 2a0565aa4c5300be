package com.android.bbctsuwm.zictsapple

import app.proxy.core.timing.DeviceInfo
import app.storage.core.AppContext
import com.alibaba.android.arouter.launcher.ARouter
import h5.play.H5PlayService
import app.settings.SettingsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import androidx.lifecycle.LiveData
import app.autosize.StartupManager

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun theApplicationStartsAndRunsItsStartUpCallbacks() {
        // Robolectric creates the manifest's Application and runs onCreate.
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        assertSame(app, AppContext.application)

        // The BaseApplication delegate's initialize stored the first-start time.
        assertTrue(DeviceInfo.getStoredTimestampAsync().blockingGet() >= 1000L)

        // app/init3 registers the main screen for "redenvelopes" links.
        var target: String? = null
        SettingsManager.instance.findByKeyPrefix("redenvelopes", null) { target = it }
        assertEquals("/app/main", target)

        // app/init2 and app/init3 (both priority 0, dispatched in that order) both write the
        // key "" (init2's keys are hidden strings, read as ""): init3 ran last, so the
        // catch-all route is its "/app/main" and not init2's value.
        var fallback: String? = null
        SettingsManager.instance.findByKeyPrefix("some/other/path", null) { fallback = it }
        assertEquals("/app/main", fallback)

        // app/startup2 installed the crash handler.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler()!!.javaClass.name.startsWith("app.crash.CrashHandler"))
    }

    @Test
    fun aRouteInTheBuildIsReachable() {
        val service = ARouter.getInstance().build("/h5/play").navigation(RuntimeEnvironment.getApplication())
        assertTrue(service is H5PlayService)
    }

    private fun observerCount(data: LiveData<*>): Int {
        val observers = LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(data)
        return observers.javaClass.getMethod("size").invoke(observers) as Int
    }

    @Test
    fun aDisposedReadySubscriptionNoLongerObservesTheStartupFlag() {
        val startup = StartupManager.instance
        val before = observerCount(startup.initializedFlag)

        val subscription = startup.readyState().subscribe()
        assertEquals(before + 1, observerCount(startup.initializedFlag))

        subscription.dispose()
        assertEquals(before, observerCount(startup.initializedFlag))
    }
}
