package com.android.bbctsuwm.zictsapple

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.deeplink.DeepLinkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.common.log.LogConfig.Logger
import app.deeplink.pool.CountLimitRecorder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    @Test
    fun aDeepLinkIsResolvedToDeepLinkActivityWhichHandlesItAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        // A browser's link, resolved through the manifest's intent filter as the system would.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("com.android.bbctsuwm.zictsapple://open/splash/redenvelopes?from=push"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        val resolved = app.packageManager.resolveActivity(intent, 0)
        assertEquals(DeepLinkActivity::class.java.name, resolved!!.activityInfo.name)

        val controller = Robolectric.buildActivity(DeepLinkActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()

        // The path separator, the splash route and the extra keys are hidden strings (read as ""):
        // splitting on "" makes every path take the "/<ad position>/<route>" branch with "/" as the
        // position, which names no DeepLinkAd, so the activity closes without routing anywhere.
        // When the strings are restored this is where the splash page (the ad, then the route) opens.
        assertTrue(controller.get().isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aLinkWithoutAPathOpensNothingAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        // Only a host, no path: the activity's first check closes it. Past that check the empty path
        // would reach the route table, whose "" key (app/init3) opens /app/main.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("com.android.bbctsuwm.zictsapple://open"))
        val controller = Robolectric.buildActivity(DeepLinkActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(controller.get().isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun noShowIsAllowedOnceTodaysCountReachesTheDailyLimit() = runBlocking {
        val recorder = CountLimitRecorder(
            object : CountLimitRecorder.Defaults() {
                override val interval = 0L
                override val dailyLimit = 2
                override val rawValue = ""
            },
            object : CountLimitRecorder.Keys() {
                override val lastShowKey = "limit_test_last"
                override val dailyCountKey = "limit_test_daily"
                override val recordKey = "limit_test_scene"
                override val totalCountKey = "limit_test_total"
            },
            Logger("limit_test")
        )
        recorder.incDailyShowCount(false)
        assertTrue("one show of two today", recorder.isDailyShowCountAllow())
        recorder.incDailyShowCount(false)
        assertFalse("two shows of two today: the limit is reached", recorder.isDailyShowCountAllow())
    }
}
