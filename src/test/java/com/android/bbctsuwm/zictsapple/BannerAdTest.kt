/*
 * Drives the Wallet tab of the tab host and checks that both of its banner slots end up holding a
 * view whose text is "Ad" when an ad is shown. The test primes the ad pipeline by hand: it
 * registers the session factory and fills RequestBuilder's entries with one banner descriptor. It
 * then adds a watcher interceptor that inspects the page's views on every SHOW_SUCCESS result. The
 * page field is set only once the activity is built, so results that arrive earlier are ignored.
 * restore puts back the entries and removes the interceptor, so tests that run later see the
 * pipeline as it was.
 */
package com.android.bbctsuwm.zictsapple

import ad.session.AdSessionFactory
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ad.display.AdResult
import app.ad.loader.AdLoader
import app.ad.loader.RequestBuilder
import app.ad.request.AdDescriptor
import app.ad.request.AdRequest
import app.ad.request.ItemList
import app.core.model.ApiResult
import app.core.model.Consumer
import app.crypto.codec.ByteDecryptor
import app.home.tabs.TabRegistry
import app.proxy.core.timing.DeviceInfo
import app.shell.ui.screen.main.home.TabHostActivity
import app.storage.core.AppContext
import com.mc.cpyr.running.module_purse.view.PurseFragment
import com.tencent.mmkv.MMKV
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.CoinsArea

/**
 * Banner ads in a page: the Wallet tab's page (/wallet/fm/home) shows its two banners through
 * AdManager.showAd, each with the native ad the pipeline loads from the ad SDK stand-in. (Which
 * native style draws it is chosen by comparing the ad's type with two hidden strings, both empty
 * here, so the default style draws both banners and BannerAdView, the bottom one's style, is not
 * reached. The stand-in reports close right after show, which takes the ad out again.)
 */
@RunWith(RobolectricTestRunner::class)
class BannerAdTest {

    private val coins = CoinsArea()
    /**
     * The server starts when each test instance is constructed and is stopped in restore. The
     * CoinsArea handed to it is the state it serves.
     */
    private val server = TestServer.serve(coins)
    /**
     * The entries are captured before the test replaces them, so restore can put back exactly what
     * the pipeline held.
     */
    private val entries = RequestBuilder.getInstance().entries.value
    private var page: PurseFragment? = null
    /**
     * The list can gain duplicates when several shows each find ads in place, so the test compares
     * it as a set.
     */
    private val shownIn = mutableListOf<String>()

    /** On each shown ad, notes which of the page's banners holds an ad view of the SDK. */
    private val watcher = Consumer<AdResult<AdRequest>> { result ->
        val view = page?.view
        if (result.status == AdStatus.SHOW_SUCCESS && view != null) {
            if (holdsAd(view.findViewById(R.id.topBanner))) shownIn.add("top")
            if (holdsAd(view.findViewById(R.id.bottomBanner))) shownIn.add("bottom")
        }
    }

    /**
     * Searches the view tree depth first and stops at the first TextView whose text is "Ad". For
     * example, a FrameLayout holding a LinearLayout holding that TextView gives true after three
     * levels. An empty ViewGroup gives false.
     */
    private fun holdsAd(v: View): Boolean =
        (v is TextView && v.text.toString() == "Ad") || (v is ViewGroup && (0 until v.childCount).any { holdsAd(v.getChildAt(it)) })

    @After
    fun restore() {
        // Interceptors live on the shared RequestBuilder singleton, so a watcher left in place
        // would keep running in later tests.
        RequestBuilder.getInstance().interceptors.remove(watcher)
        RequestBuilder.getInstance().entries.value = entries
        TestServer.stop(server)
    }

    @Test
    fun theWalletPageShowsItsBannerAds() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.attach(app)
        MMKV.initialize(app)
        // The ad pipeline as the ad SDK's start leaves it: the sessions registered, and the ad list
        // from the config holding the page's banner unit. Its unit id and the native type are
        // hidden strings (empty here).
        AdLoader.getInstance().registerListener(AdSessionFactory())
        RequestBuilder.getInstance().entries.value = ApiResult.success(ItemList(listOf(
            AdDescriptor(ByteDecryptor.decode(byteArrayOf(), 200), ByteDecryptor.decode(byteArrayOf(), 242), "banner"))))
        // The watcher is added before any page exists, so it must tolerate the null page.
        RequestBuilder.getInstance().addTestInterceptor(watcher)

        // Not agreed (the default): the reward tabs, among them the Wallet tab (type 1304).
        assertTrue(!DeviceInfo.isAgreed())
        TabRegistry.registerTabs()
        val activity = Robolectric.buildActivity(TabHostActivity::class.java).setup().get()
        TestServer.idle()
        // The Wallet tab is found by its type number, not by its position, because the tab order
        // depends on the registered tab set.
        val index = activity.items.indexOfFirst { it.getType() == 1304 }
        assertTrue(index >= 0)
        page = activity.items[index].fragment as PurseFragment
        // No ad has been shown yet, because the Wallet page is not the current item.
        assertTrue(shownIn.isEmpty())

        // The page comes on screen: each banner shows the loaded native ad.
        activity.viewPager!!.currentItem = index
        // idleUntil keeps running queued work until both banners have been seen, since the shows
        // arrive through asynchronous steps.
        TestServer.idleUntil { shownIn.size >= 2 }
        assertEquals(setOf("bottom", "top"), shownIn.toSet())
    }
}
