/*
 * Covers OpenTimeManager's clock records. The first test creates InitializationProvider as the
 * platform does at start, then checks the stored context and the first-start record. The second
 * test stores a server-time fetch whose boot-clock reading is later than the current one and
 * expects no server time to be derived.
 */
package com.android.bbctsuwm.zictsapple

import android.os.SystemClock
import androidx.startup.InitializationProvider
import app.opentime.AdCallback
import app.opentime.OpenTime
import app.opentime.OpenTimeManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OpenTimeStartTest {

    @Test
    fun theStartupProviderRecordsTheFirstStartTime() {
        // Robolectric 4.18 does not create manifest providers by itself, so the test creates the
        // manifest's InitializationProvider as Android would at start; it reads its meta-data from
        // the manifest and runs OpenInitializer.
        Robolectric.buildContentProvider(InitializationProvider::class.java).create()
        val app = RuntimeEnvironment.getApplication()
        // assertSame compares identity: the manager must hold the application's own context.
        assertSame(app, OpenTimeManager.CONTEXT.applicationContext)

        // OpenTimeManager.init stored the first-start record.
        val stored = AdCallback.storage.getOpenTime("key_first_start_at")
        assertNotNull(stored)
        assertTrue(stored!!.localTime > 0)
        // The manager's first-start time must be the same record the storage holds.
        assertEquals(stored.localTime, OpenTimeManager.getInstance().getFirstStartTime()!!.localTime)
    }

    @Test
    fun aServerTimeFetchedBeforeARebootIsNotCountedOnThisBootsClock() {
        // The stored fetch was taken an hour into the previous boot; this boot has run for less.
        val fetch = OpenTime().apply {
            // startTime is one hour ahead of this boot's elapsedRealtime. A reading like that can
            // only come from an earlier boot, so the elapsed span since the fetch would be
            // negative; the test expects 0 instead of serverTime plus that span.
            serverTime = 1_700_000_000_000L
            localTime = System.currentTimeMillis()
            startTime = SystemClock.elapsedRealtime() + 3_600_000L
        }
        OpenTimeManager.getInstance().getServerTimeImpl().saveLastServerTime(fetch)
        assertEquals(0L, OpenTimeManager.getInstance().getCurrentServerTime())
    }
}
