/*
 * Drives the home-scene check end to end against a local server. Each test loads home rules into
 * the server's config and pulls that config into AppConfigManager. It then starts an activity so
 * the app is in front, advances the main looper past the check's wait, and reads which activity
 * the application was asked to start. The ConfigArea is handed to the server when the test
 * instance is built, so rules set on it are what requestConfig(true) fetches. dailyCheckWith must
 * run before any started activity is inspected, because it empties that queue first.
 */
package com.android.bbctsuwm.zictsapple

import android.app.Activity
import android.os.Looper
import app.http.model.AppConfigManager
import app.page.container.ContainerActivity
import com.tz.scenes.impl.ui.ul.style.plaque.AdPFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ConfigArea
import java.time.Duration

/**
 * The daily home scene: when the app comes to the front, the check it schedules builds the page of
 * the config's first home rule whose module the app registered (under its provider's class name)
 * and opens it in the page container.
 */
@RunWith(RobolectricTestRunner::class)
class HomeSceneTest {

    private val configs = ConfigArea()
    /**
     * JUnit builds a new instance for every test, so each test starts its own server over its own
     * ConfigArea, and stopServer has to stop it afterwards.
     */
    private val server = TestServer.serve(configs)
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stopServer() {
        TestServer.stop(server)
    }

    /**
     * Loads [rules] as the server's home rules, brings the app to the front, lets the check's wait pass
     * and gives the check (its counts are kept on other threads) until a page opens, or a while.
     */
    private fun dailyCheckWith(rules: String) {
        // ARouter's init runs once a JVM, so it keeps an earlier test's Application to start pages
        // from; a fresh process has this one.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        // The rules are spliced into the splash config's countValue array, so two rule objects
        // give a two-element array in the order written.
        configs.setConfig("""{"splashConfig":{"countValue":[$rules]}}""")
        // The request runs on an IO thread while the test thread keeps idling, and idleUntil waits
        // for the Deferred to complete before the app is brought forward.
        val load = GlobalScope.async(Dispatchers.IO) { AppConfigManager.getInstance().requestConfig(true) }
        TestServer.idleUntil { load.isCompleted }
        // Cleared before the activity starts, so the peek below can only see starts made after
        // this point.
        shadowOf(app).clearNextStartedActivities()
        // Building and resuming a plain Activity is what puts the app in the front here.
        Robolectric.buildActivity(Activity::class.java).setup()
        // Eleven seconds of main-looper time must cover the check's scheduled wait, or no page
        // opens in time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        // peek leaves the intent queued for the test to take. If nothing is ever started,
        // idleUntil stops at its limit and the caller then finds the queue empty.
        TestServer.idleUntil { shadowOf(app).peekNextStartedActivity() != null }
    }

    @Test
    fun aHomeRuleNamingARegisteredModuleOpensItsPageInTheContainer() {
        // Unknown comes first and matches no registered module, so an opened page shows the check
        // skipping to the first rule that does match.
        dailyCheckWith("""{"valueKey":"Unknown"},{"valueKey":"PlaqueSceneFactory"}""")

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, intent.component!!.className)
        // The container is built from the very intent the check sent, so whatever extras it
        // carried reach the activity.
        val container = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        assertTrue(container.supportFragmentManager.fragments.any { it is AdPFragment })
    }

    @Test
    fun noRuleNamingARegisteredModuleOpensNothing() {
        dailyCheckWith("""{"valueKey":"Unknown"}""")

        // Null means nothing was queued after dailyCheckWith cleared the queue.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
