package com.android.bbctsuwm.zictsapple

import android.os.Looper
import android.view.View
import ad.dialog.AdDialogFragment
import ad.dialog.AdRequestHandler
import ad.session.AdSessionFactory
import app.ad.loader.AdLoader
import app.ad.loader.RequestBuilder
import app.ad.request.AdDescriptor
import app.ad.request.ItemList
import app.core.model.ApiResult
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.crypto.codec.ByteDecryptor
import app.gauge.tiers.GaugeController
import app.item.factory.PhraseViewModel
import app.item.factory.ViewModelFactory
import app.reward.dialog.RewardAdDialog
import app.storage.core.AppContext
import com.airbnb.lottie.LottieCompositionFactory
import com.tencent.mmkv.MMKV
import com.vellafen.api.biz.ad.AdActivity
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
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
import java.util.concurrent.TimeUnit
import android.os.Bundle
import ads.banner.view.AdDialogFragment as BannerAdDialogFragment
import api.request.params.AdConfig
import app.award.ad.AwardAdPicker
import com.mc.cpyr.rgp.model.utils.AwardAdType

/**
 * The gold reward dialog (RewardAdDialog) as the quiz opens it: the quiz's claim
 * (PhraseViewModel.claimReward, what its bet button does once no tries are left) draws the gauge's
 * gold through AwardDrawDialog and the dialog queue. The quiz page itself is not used: its counters
 * parse colours named by hidden strings (empty here), so the page is hosted by its view model alone.
 */
@RunWith(RobolectricTestRunner::class)
class RewardDialogsTest {

    // The dialog's countdown ticks on RxJava's computation scheduler: a test clock drives it.
    private val clock = TestScheduler()

    @After
    fun resetClock() {
        RxJavaPlugins.reset()
    }

    private fun idle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }

    @Test
    fun theQuizGoldDialogPaysTheGaugeAndClosesAfterItsCountdown() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.attach(app)
        MMKV.initialize(app)
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // The finger over the reward button is a Lottie asset named by a hidden string (empty here):
        // Lottie's cache holds a small one under that asset's key, as it would once loaded.
        LottieCompositionFactory.fromJsonStringSync(FINGER, "asset_" + ByteDecryptor.decode(byteArrayOf(), 157))
        val gauge = GaugeController.getInstance()
        gauge.ensureReady()
        idle()
        // The gauge at 50 (under its cap of 90, so the dialog may show).
        gauge.decrease(gauge.currentValue - 50f)
        idle()
        assertEquals(50f, gauge.currentValue)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val quiz = ViewModelProvider(activity, ViewModelFactory()).get(PhraseViewModel::class.java)
        idle()
        quiz.claimReward(activity)
        idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<RewardAdDialog>().single()
        val view = dialog.requireView()

        // The drawn gold (the gauge's value, 50) times the multiplier is added, up to the cap. (The
        // amount's text is formatted by a hidden format string, empty here.)
        assertEquals(90f, gauge.currentValue)

        // The reward button asks the ad stand-in for the reward video; its unit id is hidden (empty
        // here), so AdActivity shows nothing and fails, and the dialog stays for its close button.
        view.findViewById<View>(R.id.rewardButton).performClick()
        assertFalse(view.findViewById<View>(R.id.rewardButton).isEnabled)
        val adIntent = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == AdActivity::class.java.name }
        Robolectric.buildActivity(AdActivity::class.java, adIntent).setup().pause().stop().destroy()
        idle()
        assertTrue(dialog.isAdded)

        // The close button shows only on the countdown's fourth tick (it ticks at once, then each second).
        val close = view.findViewById<View>(R.id.closeView)
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        idle()
        assertEquals(View.GONE, close.visibility)
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        idle()
        assertEquals(View.VISIBLE, close.visibility)

        // Closed, the quiz is told its gold: the coins fly from the reward view.
        close.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        idle()
        assertFalse(dialog.isAdded)
        assertEquals(2, quiz.pendingCount.value)
    }

    @Test
    fun anAdDialogRestoredAfterARotationClosesItself() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.attach(app)
        MMKV.initialize(app)
        // The ad sessions and the ad list, as the start-up provider and the ad SDK set them.
        AdLoader.getInstance().registerListener(AdSessionFactory())
        RequestBuilder.getInstance().entries.value = ApiResult.success(ItemList(listOf(AdDescriptor("lqbx_video", "", "lqbx_video"))))
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        AdRequestHandler.showRewardVideo("lqbx_video", controller.get().supportFragmentManager) {}
        controller.get().supportFragmentManager.executePendingTransactions()
        assertTrue(controller.get().supportFragmentManager.fragments.any { it is AdDialogFragment })
        // Restored without the params and callback it was made with, it has nothing to show: it closes.
        controller.recreate()
        idle()
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is AdDialogFragment })
    }

    companion object {
        private const val FINGER = """{"v":"5.5.2","fr":30,"ip":0,"op":30,"w":100,"h":100,"layers":[]}"""
    }

    @Test
    fun aBannerAdDialogIsMadeAgainWithItsPlacementWhenTheSystemRestoresIt() {
        // Added while the page is only created, so the dialog has not yet asked for an ad (nor closed itself).
        val first = Robolectric.buildActivity(FragmentActivity::class.java).create()
        first.get().supportFragmentManager.beginTransaction()
            .add(BannerAdDialogFragment.newInstance("lqbx_video", "hi"), "ad").commitNow()
        val saved = Bundle()
        first.saveInstanceState(saved)
        // The system makes the dialog again through its no-arg constructor (without one the restore throws).
        val second = Robolectric.buildActivity(FragmentActivity::class.java).create(saved)
        val restored = second.get().supportFragmentManager.findFragmentByTag("ad")
        assertTrue(restored is BannerAdDialogFragment)
        assertEquals("lqbx_video", restored!!.requireArguments().getString("placementId"))
        assertEquals("hi", restored.requireArguments().getString("message"))
    }

    /** With an ad config whose slot weights are all zero, the reward ad falls back to the video ad instead of failing. */
    @Test
    fun aRewardAdWithAllSlotWeightsZeroFallsBackToTheVideoAd() {
        AwardAdPicker.adConfig = AdConfig(videoSlot = 0, plaqueSlot = 0, splashSlot = 0)
        try {
            assertEquals(AwardAdType.VIDEO, AwardAdPicker.pickAdType())
        } finally {
            AwardAdPicker.adConfig = null
        }
    }
}
