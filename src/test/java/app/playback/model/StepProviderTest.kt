/*
 * Gets the StepProvider through its ARouter route and feeds it two step-counter sensor events. It
 * then checks the step LiveData, and the day record that onComplete saves through StepDataStore.
 */
package app.playback.model

import android.hardware.Sensor
import android.os.Looper
import app.playback.model.StepProvider
import app.ui.data.store.StepDataStore
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class StepProviderTest {

    @Test
    fun countsSensorStepsAndSavesTheDay() {
        val app = RuntimeEnvironment.getApplication()
        // Looked up by its route, as the pages do; ARouter's init starts the provider.
        val provider = ARouter.getInstance().build("/common/step/provider").navigation(app) as StepProvider
        // Lets the provider's start-up posts run before any sensor event arrives.
        shadowOf(Looper.getMainLooper()).idle()

        // Robolectric's step-counter sensor: the first reading sets the baseline, the next counts.
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        provider.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(100f)).build())
        // 130 − 100 = 30 steps since the baseline.
        provider.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(130f)).build())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(30, provider.getStepLiveData().value)

        // Closing the day saves the day record (its keys are hidden strings, read as "").
        provider.onComplete()
        shadowOf(Looper.getMainLooper()).idle()
        // blockingGet waits for the stored JSON, and Gson reads it as a TimedReading.
        val saved = Gson().fromJson(StepDataStore.instance().load("").blockingGet(), TimedReading::class.java)
        // The expected rank is 100, the baseline reading, not the 30 counted steps.
        assertEquals(100, saved.rank)
        assertTrue(saved.timestamp > 0)
    }
}
