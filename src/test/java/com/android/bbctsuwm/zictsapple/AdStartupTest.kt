/*
 * Runs the manifest's androidx.startup InitializationProvider and then StartupManager's init. It
 * checks that start-up reports ready and that AdLoader then holds an AdSessionFactory.
 * forgetStartupState clears the static AppInitializer instance before and after each test, so the
 * provider runs its initializers again with this test's context.
 */
package com.android.bbctsuwm.zictsapple

import ad.session.AdSessionFactory
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import app.ad.loader.AdLoader
import app.autosize.StartupManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdStartupTest {

    // androidx.startup keeps one AppInitializer (with the first test's context and the components
    // it has run) for the whole JVM; each test of the startup provider starts from a fresh one.
    @Before
    @After
    fun forgetStartupState() {
        // set(null, null) clears the static field on the AppInitializer class.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun theAdInitializerRegistersTheAdSessionsOnceStartUpIsReady() {
        // The manifest's startup provider runs OpenInitializer and AdInitializer, as at start.
        Robolectric.buildContentProvider(InitializationProvider::class.java).create()

        // The start-up manager's init (run by the ad SDK's init) reports ready; AdInitializer
        // waits for that and then registers the ad session factory with the ad loader.
        StartupManager.getConfig().init(RuntimeEnvironment.getApplication())
        // Runs what init and the initializer posted to the main thread before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(StartupManager.getConfig().isInitialized)
        assertTrue(AdLoader.getInstance().getValue2() is AdSessionFactory)
    }
}
