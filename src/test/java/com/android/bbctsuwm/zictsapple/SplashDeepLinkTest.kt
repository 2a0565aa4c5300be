/*
 * Checks that the splash activity reached through the router shows its ad and then moves on to the
 * main tab host. One test covers an ad that loads; the other covers an ad whose load is never
 * answered. A recorder interceptor on RequestBuilder collects each AdResult status in arrival
 * order, so the assertions can check both presence and the final status. The After hook removes
 * the recorder and restores ADManager.answersLoads, because both live in process-wide singletons.
 * Each test seeds the ad list, routes to the splash, builds the started SplashActivity and drives
 * the looper. It then checks the next started activity and that no AdSplashFragment remains.
 */
package com.android.bbctsuwm.zictsapple

import ad.session.AdSessionFactory
import android.os.Looper
import app.ad.display.AdResult
import app.ad.loader.AdLoader
import app.ad.loader.RequestBuilder
import app.ad.request.AdDescriptor
import app.ad.request.AdRequest
import app.ad.request.ItemList
import app.ad.splash.AdSplashFragment
import app.core.model.ApiResult
import app.core.model.Consumer
import ad.cache.AdCache
import app.shell.ui.screen.main.home.TabHostActivity
import app.splash.SplashActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vimedia.ad.common.ADManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A deep link `/<ad position>/<route>` opens the splash page (`/open/fragment/splash`), which shows
 * the splash ad (the stand-in's) over itself, then resolves the route through the route table and
 * opens it.
 */
@RunWith(RobolectricTestRunner::class)
class SplashDeepLinkTest {

    /**
     * Filled in arrival order by the recorder, so last() is the final status reported.
     */
    private val statuses = mutableListOf<AdStatus>()
    private val recorder = Consumer<AdResult<AdRequest>> { statuses.add(it.status) }

    @After
    fun forgetRecorder() {
        // Interceptors live on the RequestBuilder singleton; without removal, later tests' ad
        // requests would keep appending here.
        RequestBuilder.getInstance().interceptors.remove(recorder)
        // The timeout test sets this to false; restoring it keeps later tests' loads answered.
        ADManager.answersLoads = true
    }

    @Test
    fun theSplashAdIsShownThenTheRouteOpens() {
        val app = RuntimeEnvironment.getApplication()
        // What AdInitializer registers, and an ad list as the config would set it; the splash ad's
        // position id is a hidden string (read as "").
        AdLoader.getInstance().registerListener(AdSessionFactory())
        RequestBuilder.getInstance().entries.value =
            ApiResult.success(ItemList(listOf(AdDescriptor("", "", "splash"))))
        // Added before navigation, so the splash's own ad request is recorded.
        RequestBuilder.getInstance().addTestInterceptor(recorder)

        // What DeepLinkActivity opens for `/splash/redenvelopes`: the splash page with the ad
        // position, the route and the query. The extras' keys are hidden strings (read as ""), so
        // the page reads its one extra for all three; DeepLinkTest shows why the link itself
        // (its hidden separator) cannot get here yet.
        ARouter.getInstance().build("/open/fragment/splash").withString("", "splash").navigation(app)
        // The router starts an activity on the application; Robolectric records the intent instead
        // of launching it, so the test builds the activity itself.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, intent.component?.className)

        // setup() drives create, start, postCreate, resume and visible, bringing the splash to the
        // point where it shows its ad.
        val controller = Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        val splash = controller.get()
        // A real-time loop, because the ad path uses other threads: it sleeps 20 ms between looper
        // idles, for up to 10 s.
        val deadline = System.currentTimeMillis() + 10_000
        while (!splash.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // The ad was put over the page, shown and closed; then the route table's target opened.
        assertTrue("shown: $statuses", statuses.contains(AdStatus.SHOW_SUCCESS))
        // The last status is CLOSE, so the ad ended by closing rather than by an error.
        assertEquals(AdStatus.CLOSE, statuses.last())
        assertTrue(splash.isFinishing)
        // The router's start was already read above, so this returns what the splash started next.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(TabHostActivity::class.java.name, next?.component?.className)
        // No ad fragment is left: the splash removed the ad before finishing.
        assertTrue(splash.supportFragmentManager.fragments.none { it is AdSplashFragment })
    }

    @Test
    fun aSplashAdThatNeverLoadsTimesOutAndTheRouteStillOpens() {
        val app = RuntimeEnvironment.getApplication()
        AdLoader.getInstance().registerListener(AdSessionFactory())
        // A placement of its own, with no ad another test may have left in the cache.
        val slow = AdDescriptor("", "", "splash_slow")
        RequestBuilder.getInstance().entries.value = ApiResult.success(ItemList(listOf(slow)))
        // A page an earlier test left open preloads the list's (hidden, "") id when it changes: drop that ad.
        shadowOf(Looper.getMainLooper()).idle()
        // obtainAd yields one ad at a time, so the loop removes ads until it returns null.
        while (AdCache.instance.obtainAd(slow) != null) AdCache.instance.removeAd(slow.placement, AdCache.instance.obtainAd(slow)!!)
        RequestBuilder.getInstance().addTestInterceptor(recorder)
        // Loads stay unanswered until forgetRecorder restores the flag.
        ADManager.answersLoads = false // the SDK never answers the splash ad's load

        ARouter.getInstance().build("/open/fragment/splash").withString("", "splash").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // Four seconds of virtual time is short of the request's 5 s timeout, so the splash must
        // still be waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse("still waiting for the ad: $statuses", splash.isFinishing)
        // Two more seconds makes 6 s in all, past the 5 s timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // The ad request's 5 s timeout ends it in an error: the ad leaves the page and the route opens.
        assertTrue("statuses: $statuses", statuses.contains(AdStatus.ERROR))
        // No show status at all: the ad never loaded.
        assertFalse(statuses.contains(AdStatus.SHOW_SUCCESS))
        assertTrue(splash.isFinishing)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(TabHostActivity::class.java.name, next?.component?.className)
        assertTrue(splash.supportFragmentManager.fragments.none { it is AdSplashFragment })
        // The SDK request's own 30 s timeout frees the placement for later loads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25))
    }
}
