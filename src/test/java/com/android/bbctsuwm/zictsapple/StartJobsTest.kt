/*
 * Follows the app's real start, from the startup provider and the launcher splash, until the
 * remote config arrives from the test server. It then opens the tab host and checks that the tab
 * set reflects that config. The Before hook resets two AtomicBoolean start guards by reflection
 * and clears the config LiveData, because these singletons outlive a single test in the JVM. A
 * per-run token in the served config lets the test tell this start's config from one an earlier
 * test loaded.
 */
package com.android.bbctsuwm.zictsapple

import android.Manifest
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.startup.InitializationProvider
import app.home.tabs.TabRegistry
import app.http.model.AppConfigManager
import app.proxy.core.timing.DeviceInfo
import app.shell.ui.screen.main.home.TabHostActivity
import app.splash3.SplashActivity
import app.sync.state.SyncStateManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ConfigArea
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The start requests the remote config: app/init4 gives the SDK its info provider, the splash's
 * SDK preparation runs the SDK's init (the ad SDK's init, the start-up manager), whose readiness
 * schedules the config workers; their request reaches the server, and the tab set reads its switch.
 */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    private val configs = ConfigArea()
    private val server = TestServer.serve(configs)

    /**
     * The one-time start guards and the loaded config live in singletons of this JVM (other tests may
     * have started the app before); this start begins as a fresh process would, with neither.
     */
    @Before
    fun freshProcess() {
        // Reflection finds the private fields by name: renaming either field throws
        // NoSuchFieldException, and a field that is not an AtomicBoolean fails the cast.
        listOf(DeviceInfo to "initialized", SyncStateManager.provider to "started").forEach { (owner, name) ->
            (owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as AtomicBoolean).set(false)
        }
        // The cast to MutableLiveData lets the test set the value; on the Robolectric test thread,
        // which is the main thread, the setter is allowed.
        val config = AppConfigManager.getInstance().autoConfigLiveData as MutableLiveData<Any?>
        config.value = null
    }

    @After
    fun stopServer() {
        TestServer.stop(server)
    }

    @Test
    fun theStartRequestsTheRemoteConfigAndTheTabsReadIt() {
        // nanoTime makes the token unique to this run, so a config left from earlier cannot
        // satisfy the wait below.
        val token = System.nanoTime().toString()
        // The server's config turns the turntable tab on (its lottery switch compares with a hidden value, empty here).
        configs.setConfig("""{"bidConfig":{"lottery":""},"params":{"start":"$token"}}""")
        val app = RuntimeEnvironment.getApplication()
        // Fails early if the running application class is not App.
        assertTrue(app is App)
        // Granted up front, so the splash finds these permissions already held.
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        // The manifest's startup provider runs OpenInitializer, as at start.
        Robolectric.buildContentProvider(InitializationProvider::class.java).create()
        val splash = Robolectric.buildActivity(
            SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)
        ).setup()
        // Polls in real time for up to 20 s, since the config request runs on other threads and
        // posts back to the main looper.
        val deadline = System.currentTimeMillis() + 20_000
        while (AppConfigManager.getInstance().autoConfigValue?.data?.params?.get("start") != token &&
            System.currentTimeMillis() < deadline
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Repeated after the loop, so a timeout fails and shows the expected token.
        assertEquals(token, AppConfigManager.getInstance().autoConfigValue?.data?.params?.get("start"))

        // The splash goes on to the main screen (at the latest when its wait ends), whose tab set
        // shows the turntable tab (type 1307) the config switched on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        // The !! on component throws if the splash started nothing or started an intent without a
        // component.
        val next = shadowOf(splash.get()).nextStartedActivity
        assertEquals(TabHostActivity::class.java.name, next.component!!.className)
        // The tab set depends on agreement; the turntable check below applies to the not-agreed
        // set.
        assertTrue(!DeviceInfo.isAgreed())
        // Registers the tab types before the tab host is built from them.
        TabRegistry.registerTabs()
        // Built from the splash's intent, so the main screen gets the same extras.
        val main = Robolectric.buildActivity(TabHostActivity::class.java, next).setup().get()
        assertTrue(main.items.any { it.getType() == 1307 })
    }
}
