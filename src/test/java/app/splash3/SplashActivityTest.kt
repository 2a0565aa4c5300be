/*
 * Follows the launcher intent and checks that the package's launch intent targets SplashActivity.
 * It runs that activity with OpenTimeManager set up and the needed permissions granted. After
 * advancing the main looper's clock, it expects the splash to have started TabHostActivity and to
 * be finishing.
 */
package app.splash3

import android.Manifest
import app.opentime.OpenTimeManager
import app.shell.ui.screen.main.home.TabHostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun theLauncherIntentOpensTheSplashThenTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        // What the manifest's start-up provider runs first (OpenInitializer); androidx.startup
        // runs it once a process, so the test calls it for this test's application.
        OpenTimeManager.getInstance().init(app)
        // Granted up front, so the splash goes on without a permission dialog.
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertNotNull(intent)
        // The launch intent comes from the manifest's launcher entry, so this line also checks the
        // manifest.
        assertEquals(SplashActivity::class.java.name, intent!!.component!!.className)

        val controller = Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        // SdkPrepareHelper waits at most 10 s (first start) before it completes.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS)
        // A further second after the 10 s wait, for work posted once the preparation completes.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // nextStartedActivity takes the first intent the splash started, and that intent must be
        // for the main screen.
        val next = shadowOf(controller.get()).nextStartedActivity
        assertNotNull(next)
        assertEquals(TabHostActivity::class.java.name, next.component!!.className)
        assertTrue(controller.get().isFinishing)
    }
}
