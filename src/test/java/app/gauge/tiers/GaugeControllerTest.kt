package app.gauge.tiers

import android.os.Looper
import app.lottie.overlay.ModelManager
import app.storage.core.AppContext
import com.mc.cpyr.lib_common.utils.Model
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The gauge: its cash value stays under its cap, and its tier and multiplier follow the value. */
@RunWith(RobolectricTestRunner::class)
class GaugeControllerTest {

    private fun idle() {
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    @Test
    fun tierAndMultiplierFollowTheBalance() {
        AppContext.attach(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication())
        ModelManager.setCurrentModel(Model.CORNUCOPIA)
        val gauge = GaugeController.getInstance()
        gauge.ensureReady()
        idle()
        // Whatever other tests left stored, the value never passes the 90 cap, and at the cap no more can be added.
        gauge.increase(100f)
        idle()
        assertEquals(90f, gauge.currentValue)
        assertTrue(!gauge.isRunning())

        // At 40 the value is in the first tier: a multiplier of 7 to 15, and a doubled step of (400..600) x multiplier / 1000.
        gauge.decrease(50f)
        idle()
        assertEquals(40f, gauge.currentValue)
        assertTrue(gauge.isRunning())
        val multiplier = gauge.slotCount()
        assertTrue("multiplier $multiplier", multiplier in 7..15)
        val step = gauge.generateTier(false)
        assertTrue("step $step", step >= 0.4f && step <= 0.6f)

        // At 85 the value is in the sixth tier: a multiplier of 1 or 2, and a step of (10..25) / 1000.
        gauge.increase(45f)
        idle()
        assertEquals(85f, gauge.currentValue)
        assertTrue(gauge.slotCount() in 1..2)
        val small = gauge.generateTier(false)
        assertTrue("step $small", small >= 0.01f && small <= 0.025f)

        // Two changes made one right after the other on the main thread (as the dialogs pay) both count.
        gauge.decrease(40f)
        gauge.decrease(5f)
        idle()
        assertEquals(40f, gauge.currentValue)
    }

    @Test
    fun anAmountSliderBuiltWithoutAPrecisionStepsInThousandthsAsItsDefaultPrecisionSays() {
        AppContext.attach(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication())
        ModelManager.setCurrentModel(Model.CORNUCOPIA)
        val slider = AmountSlider.Builder().withMaxValue(90f).withStandardSource(RandomTierTable()).build()
        // A first-tier step is (400..600) / 1000, not the whole room left under the cap.
        val step = slider.computeNextAmount(false)
        assertTrue("step $step", step >= 0.4f && step <= 0.6f)
    }
}
