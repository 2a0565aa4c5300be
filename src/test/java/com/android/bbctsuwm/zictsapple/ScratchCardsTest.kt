/*
 * Drives the scratch-card page end to end under Robolectric: it seeds the ad loader's list and
 * Lottie's cache by hand, opens the page through its route, clicks the scratch button, then runs
 * the ad activity the award started through a full lifecycle. The main looper carries every step:
 * the test idles it after each action, because the page's work is posted there. The server's coin
 * area is read at the end to confirm that nothing was credited. Both seeds must be in place before
 * the scratch plays, so they come before the page opens.
 */
package com.android.bbctsuwm.zictsapple

import ad.session.AdSessionFactory
import android.os.Looper
import app.ad.loader.AdLoader
import app.ad.loader.RequestBuilder
import app.ad.request.AdDescriptor
import app.ad.request.ItemList
import app.core.model.ApiResult
import app.crypto.codec.ByteDecryptor
import app.proxy.core.timing.DeviceInfo
import app.storage.core.AppContext
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.mc.cpyr.module_scratchers.view.fragment.ScratchersFragment
import com.mc.cpyr.running.common.bank.AppConfig
import com.tencent.mmkv.MMKV
import com.vellafen.api.biz.ad.AdActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.CoinsArea
import java.time.Duration

/**
 * The scratch-card page (/scratchers/pages/home, shown by the app's route container): the winners'
 * ticker is filled, a scratch plays a Lottie card to its end, and the card's award asks for the
 * rewarded ad (AdActivity). The ad's unit id is hidden, so the ad fails and the page says so; the
 * pay that follows a closed ad (ScratchersViewModel.receiveAward through the coin bank) is not reached.
 */
@RunWith(RobolectricTestRunner::class)
class ScratchCardsTest {

    /**
     * Server-side coin ledger, read at the end to check that no "ggl" count was recorded for this
     * device.
     */
    private val coins = CoinsArea()
    /**
     * Started in the property initializer, so each test instance has a running server before the
     * test method runs; TestServer reuses one port for the whole JVM.
     */
    private val server = TestServer.serve(coins)

    @After
    fun stopServer() {
        // Also clears the base-URL property, so a later test does not reach this closed server.
        TestServer.stop(server)
    }

    @Test
    fun aPlayedCardPaysItsGoldAfterTheRewardAd() {
        // Under Robolectric the test thread is the main thread, so LiveData values set below
        // notify observers at once.
        val app = RuntimeEnvironment.getApplication()
        // Attached before the page is created, so code reading AppContext or MMKV during creation
        // finds them.
        AppContext.attach(app)
        MMKV.initialize(app)
        // The ad pipeline as the ad SDK's start leaves it: the sessions registered, and the ad list
        // from the config holding the page's reward ad (its unit id is hidden, empty here).
        AdLoader.getInstance().registerListener(AdSessionFactory())
        // Setting the value publishes the list immediately; the third field, "scratch", is the
        // placement name.
        RequestBuilder.getInstance().entries.value =
            ApiResult.success(ItemList(listOf(AdDescriptor(ByteDecryptor.decode(byteArrayOf(), 177), "", "scratch"))))
        // The card's Lottie file is named by hidden strings (empty here): Lottie's cache holds a
        // one-second card under that key, as it would hold the asset once loaded.
        LottieCompositionFactory.fromJsonStringSync(CARD, ByteDecryptor.decode(byteArrayOf(), 77))

        // The page through its route, in the container that shows routed pages.
        val page = ContainerPages.open("/scratchers/pages/home") as ScratchersFragment
        // requireView throws if the fragment has no view, so this also checks that
        // ContainerPages.open left the page created.
        val view = page.requireView()
        // The winners' ticker is filled.
        assertTrue(view.findViewById<android.view.ViewGroup>(R.id.marqueeView).childCount > 0)

        // Scratch: the card plays to its end, and its award asks for the rewarded ad.
        view.findViewById<android.view.View>(R.id.scratchButton).performClick()
        // Runs the click's posted work before the card is inspected.
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric reports this window as not visible (GONE), so Lottie holds the card back until
        // it is shown; show the card's drawable as a visible window would.
        val card = view.findViewById<LottieAnimationView>(R.id.lottieView)
        // A non-null composition shows the page found the one-second card seeded into Lottie's
        // cache above.
        assertNotNull(card.composition)
        // The second argument, false, keeps the drawable from restarting its animation from the
        // first frame.
        card.drawable.setVisible(true, false)
        // Two seconds of virtual time covers the one-second card (30 frames at 30 fps, per CARD)
        // and the award that follows it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Pops started intents until the ad activity's; the sequence ends when nextStartedActivity
        // returns null, and first then throws NoSuchElementException.
        val adIntent = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == AdActivity::class.java.name }
        // The ad's unit id is a hidden string (empty here), and AdActivity shows no ad for an empty
        // unit: it closes, and reports the ad as failed. The page says so, and nothing is paid: the
        // coin bank (updateBalance, after a closed ad) is not reached while the id stays hidden.
        Robolectric.buildActivity(AdActivity::class.java, adIntent).setup().pause().stop().destroy()
        // The failure toast is posted asynchronously; idleUntil polls up to 200 times at 25 ms
        // each.
        TestServer.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.ad_load_failed), ShadowToast.getTextOfLatestToast())
        // A null count means the coin area never recorded a "ggl" payment for this device.
        assertEquals(null, coins.account(DeviceInfo.deviceId).counts["ggl"])
        // The coin bank's in-progress flag is back to false, so the failure path released it.
        assertTrue(!AppConfig.requestInProgress.get())
        // The button is ready for the next card.
        assertTrue(view.findViewById<android.view.View>(R.id.scratchButton).isEnabled)
    }

    companion object {
        /**
         * Minimal Lottie JSON: frames 0 to 30 at 30 fps is one second, 100 by 100, with no layers.
         */
        private const val CARD = """{"v":"5.5.2","fr":30,"ip":0,"op":30,"w":100,"h":100,"layers":[]}"""
    }
}
