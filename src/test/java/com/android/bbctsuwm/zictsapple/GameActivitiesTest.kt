/*
 * Asks ARouter for two game routes and checks which activity each start intent names. Robolectric
 * records these starts rather than running the activities. checkActivities(true) makes a start
 * fail for an activity the manifest does not declare, so the test also checks the manifest
 * entries.
 */
package com.android.bbctsuwm.zictsapple

import app.lottery.LotteryActivity
import app.storage.core.AppContext
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.phrase.PhraseMainActivity

/**
 * The games' own activities, /lottery/main and /phrase/main, started by their routes. Each loads
 * its page (the dial, the quiz) through a route named by a hidden string (empty here), which
 * ARouter refuses, so only the start is checked: the pages are tested in their tabs.
 */
@RunWith(RobolectricTestRunner::class)
class GameActivitiesTest {

    @Test
    fun theGameRoutesStartTheirDeclaredActivities() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.attach(app)
        // An activity missing from the manifest would not start.
        shadowOf(app).checkActivities(true)

        ARouter.getInstance().build("/lottery/main").navigation(app)
        // Reading nextStartedActivity takes that start off Robolectric's queue, so the second
        // check sees only the second route's start.
        assertEquals(LotteryActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        ARouter.getInstance().build("/phrase/main").navigation(app)
        assertEquals(PhraseMainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
