package com.android.bbctsuwm.zictsapple

import ad.dialog.AdLauncher
import ad.session.AdSessionFactory
import android.os.Looper
import app.ad.loader.AdLoader
import app.ad.loader.RequestBuilder
import app.ad.request.AdDescriptor
import app.ad.request.ItemList
import app.core.model.ApiResult
import app.crypto.codec.ByteDecryptor
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vimedia.ad.common.ADManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import java.time.Duration
import android.os.Parcel

/**
 * The ad pipeline behind AdLauncher (preload, isAdReady, launch): the load queue's validators, the
 * 30 s load timeout, and the cache a preload fills and a launch takes its ad from.
 */
@RunWith(RobolectricTestRunner::class)
class AdPipelineTest {

    private val app = RuntimeEnvironment.getApplication()
    private val entries = RequestBuilder.getInstance().entries.value
    private val statuses = mutableListOf<AdStatus>()

    @Before
    fun registerThePipeline() {
        // What AdInitializer registers, and the ad list from the config (native type: a hidden string).
        AdLoader.getInstance().registerListener(AdSessionFactory())
        val native = ByteDecryptor.decode(byteArrayOf(), 242)
        RequestBuilder.getInstance().entries.value = ApiResult.success(ItemList(listOf("a", "b", "c").map {
            AdDescriptor("pipe_$it", native, "pipe_place_$it")
        }))
    }

    @After
    fun restore() {
        ADManager.answersLoads = true
        RequestBuilder.getInstance().entries.value = entries
    }

    @Test
    fun aPreloadedAdIsLaunchedFromTheCacheWithoutAnotherSdkLoad() {
        // Nothing loaded yet: the launch is refused.
        assertFalse(AdLauncher.launchById(app, "pipe_a", false) { statuses.add(it) })
        AdLauncher.preload("pipe_a")
        assertTrue(AdLauncher.isAdReady("pipe_a"))

        // From now on the SDK answers no load: the launch can only show the cached ad.
        ADManager.answersLoads = false
        assertTrue(AdLauncher.launchById(app, "pipe_a", false) { statuses.add(it) })
        val controller = Robolectric.buildActivity(AdActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
        controller.pause().stop().destroy()
        assertTrue("shown: $statuses", statuses.contains(AdStatus.SHOW_SUCCESS))
        assertFalse("the cached ad is used up", AdLauncher.isAdReady("pipe_a"))
    }

    @Test
    fun aLoadTheSdkNeverAnswersFailsAndEndsAfterThirtySeconds() {
        ADManager.answersLoads = false
        AdLauncher.preload("pipe_b") { statuses.add(it.status) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29))
        assertEquals(listOf(AdStatus.LOAD_START), statuses)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(AdStatus.LOAD_START, AdStatus.LOAD_FAILED, AdStatus.LOAD_END), statuses)
    }

    @Test
    fun onAnEmulatorTheStartsValidatorFailsEveryLoad() {
        // App's start (app/startup2) adds a validator that refuses ads on an emulator.
        ShadowBuild.setFingerprint("generic/sdk_gphone64/emu64:14")
        AdLauncher.preload("pipe_c") { statuses.add(it.status) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AdStatus.LOAD_START, AdStatus.LOAD_FAILED), statuses)
        assertFalse(AdLauncher.isAdReady("pipe_c"))
    }

    @Test
    fun theAdPageParamsKeepPlacementExtraAndBarThroughAParcel() {
        // What the intent's extra goes through when the system delivers it to the ad page.
        val params = AdActivity.Params("pipe_a").apply {
            placement = "pos"
            extra = "x"
            barVisible = false
            skippable = false
        }
        val parcel = Parcel.obtain()
        params.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = AdActivity.Params.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals("pipe_a", back.unitId)
        assertEquals("pos", back.placement)
        assertEquals("x", back.extra)
        assertFalse(back.barVisible)
        assertFalse(back.skippable)
    }

    @Test
    fun anAdAskedForWhileAnotherIsOpenReportsItsErrorToItsOwnCaller() {
        // A first ad opens the ad page; a second is asked for before that page has closed.
        val first = mutableListOf<AdStatus>()
        val second = mutableListOf<AdStatus>()
        AdLauncher.showAd(app, "pipe_a") { first.add(it) }
        AdLauncher.showAd(app, "pipe_b") { second.add(it) }
        // The second is refused with an error to its own callback; the first, still open, is told nothing.
        assertEquals(listOf(AdStatus.ERROR), second)
        assertTrue("first: $first", first.isEmpty())
        // The first ad's page is shown and closed, as it would be.
        val controller = Robolectric.buildActivity(AdActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        shadowOf(Looper.getMainLooper()).idle()
        controller.pause().stop().destroy()
    }
}
