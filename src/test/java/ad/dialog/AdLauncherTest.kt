/*
 * Robolectric test of one ad's full round trip from AdLauncher.showAd to its close. It seeds the
 * ad list, follows the intent showAd starts into AdActivity, and runs that activity along with the
 * queued main-thread work. It then checks the statuses the callback collected.
 */
package ad.dialog

import android.os.Looper
import ad.session.AdSessionFactory
import app.ad.loader.AdLoader
import app.ad.loader.RequestBuilder
import app.ad.request.AdDescriptor
import app.ad.request.ItemList
import app.core.model.ApiResult
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * An ad shown through AdLauncher goes AdActivity → AdLoader → AdSessionFactory → load queue → the
 * vimedia stand-in, and its show, reward and close come back to the caller.
 */
@RunWith(RobolectricTestRunner::class)
class AdLauncherTest {

    @Test
    fun shownAdReportsShowThenClose() {
        // What AdInitializer registers, and an ad list as the config would set it.
        AdLoader.getInstance().registerListener(AdSessionFactory())
        // Seeded as a success result with a single entry for unit_a, the id passed to showAd
        // below.
        RequestBuilder.getInstance().entries.value =
            ApiResult.success(ItemList(listOf(AdDescriptor("unit_a", "", "place_a"))))

        val statuses = mutableListOf<AdStatus>()
        val app = RuntimeEnvironment.getApplication()
        // showAd must return true, accepting the request, before an activity intent is looked for.
        assertTrue(AdLauncher.showAd(app, "unit_a") { statuses.add(it) })

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AdActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(AdActivity::class.java, intent).setup()
        // Runs the posted work so that loading, showing, reward and close finish before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue("finished after close", controller.get().isFinishing)
        // Drives the finished activity through the rest of its lifecycle.
        controller.pause().stop().destroy()

        assertTrue("shown: $statuses", statuses.contains(AdStatus.SHOW_SUCCESS))
        assertTrue("rewarded: $statuses", statuses.contains(AdStatus.REWARD))
        assertEquals(AdStatus.CLOSE, statuses.last())
    }
}
