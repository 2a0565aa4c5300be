/*
 * Checks that the session settings follow the server's auto config. The test serves an msgCfg,
 * runs the start callbacks by hand, requests the auto config off the main thread, and then reads
 * back the RequestConfig singleton. That singleton is shared across tests, so the Before and After
 * hooks save and restore pool size and enabled. The After hook also resets attempts and priority
 * to the start defaults of 1 and 3.
 */
package com.android.bbctsuwm.zictsapple

import android.os.Looper
import app.http.model.AppConfigManager
import app.opentime.OpenTimeManager
import app.proxy.core.timing.DeviceInfo
import fragment.RequestConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ConfigArea

/**
 * The start callback app/init: once the start is ready (the SDK's device-info init), the session
 * manager follows the auto config, and the news-session settings take the server's `msgCfg`.
 */
@RunWith(RobolectricTestRunner::class)
class StartSessionTest {

    private val configs = ConfigArea()
    private val server = TestServer.serve(configs)
    /**
     * The shared settings object; the config changes its values, and restore puts them back.
     */
    private val settings = RequestConfig.getConfig()
    private var poolSize = 0
    private var enabled = false

    @Before
    fun keepSettings() {
        poolSize = settings.poolSize
        enabled = settings.isEnabled
    }

    @After
    fun restore() {
        settings.setPoolSize(poolSize)
        settings.isEnabled = enabled
        // Reset to the defaults asserted at the start of the test, not to saved values.
        settings.maxAttempts = 1
        settings.priority = 3
        TestServer.stop(server)
    }

    @Test
    fun theStartAppliesTheServersSessionConfig() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        // The start's own defaults.
        assertEquals(1, settings.maxAttempts)
        assertEquals(3, settings.priority)

        // A unique appid, so the listener's id can only come from this served config.
        val token = "app" + System.nanoTime()
        configs.setAutoConfig("""{"msgCfg":{"appid":"$token","newsFirstAd":"2","newsAdInterval":"5","newsFont":"2"}}""")
        // What the manifest's start-up provider runs first (OpenInitializer); androidx.startup
        // runs it once a process, so the test calls it for this test's application.
        OpenTimeManager.getInstance().init(RuntimeEnvironment.getApplication())
        // The start's SDK init makes the device info ready; then the auto config comes.
        DeviceInfo.runPendingAction()
        // Runs what the pending action posted before the config request starts.
        shadowOf(Looper.getMainLooper()).idle()
        // The request posts its result to the main thread: run the looper until it is done.
        val request = CoroutineScope(Dispatchers.IO).async { AppConfigManager.getInstance().requestAutoConfig(false) }
        // Up to 1000 passes of 20 ms, about 20 s; each pass idles the looper so the posted result
        // can land.
        repeat(1000) { if (!request.isCompleted) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        // One more idle, for work posted as the request completed.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(token, settings.peekListener()?.appId)
        // From the defaults 1 and 3, newsFirstAd "2" becomes maxAttempts 2 and newsAdInterval "5"
        // becomes priority 5.
        assertEquals(2, settings.maxAttempts)
        assertEquals(5, settings.priority)
        // The news feeds' article font size.
        assertEquals(2, settings.fontSize)
    }
}
