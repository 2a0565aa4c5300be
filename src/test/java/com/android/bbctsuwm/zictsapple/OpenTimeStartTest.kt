package com.android.bbctsuwm.zictsapple

import androidx.startup.InitializationProvider
import app.opentime.AdCallback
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
        assertSame(app, OpenTimeManager.CONTEXT.applicationContext)

        // OpenTimeManager.init stored the first-start record.
        val stored = AdCallback.storage.getOpenTime("key_first_start_at")
        assertNotNull(stored)
        assertTrue(stored!!.localTime > 0)
        assertEquals(stored.localTime, OpenTimeManager.getInstance().getFirstStartTime()!!.localTime)
    }
}
