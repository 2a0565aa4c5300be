/*
 * Checks the Running tab. The test sets the agreement flag in DeviceInfo's preferences, registers
 * the tabs and builds TabHostActivity. It moves the pager to the type-1300 tab and feeds the step
 * provider found by its route two step-counter readings. The page's texts and ring are then
 * compared with values computed from the provider's step count and StepProvider.getMaxSteps.
 * Finally a new goal is set through SetTargetStepDialog.
 */
package com.android.bbctsuwm.zictsapple

import android.content.Context
import android.hardware.Sensor
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.home.tabs.TabRegistry
import app.playback.model.StepProvider
import app.proxy.core.timing.DeviceInfo
import app.shell.ui.screen.main.home.TabHostActivity
import app.storage.core.AppContext
import app.walk.home.dialog.SetTargetStepDialog
import app.walk.home.ui.WalkHomeFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.cxs.common.widgets.CDWalkArcProgressView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class RunningTabTest {

    @Test
    fun agreedRunningTabShowsTodaysStepsAndItsTargetButtonSetsTheGoal() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.attach(app)
        // commit writes synchronously, so the flag is stored before the activity reads it.
        app.getSharedPreferences(DeviceInfo.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(DeviceInfo.KEY_AGREED, true).commit()
        // Registered before the activity is built, so its items include the Running tab.
        TabRegistry.registerTabs()

        val activity = Robolectric.buildActivity(TabHostActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The Running tab (type 1300) is shown, and its page is the walk home.
        val index = activity.items.indexOfFirst { it.getType() == 1300 }
        assertTrue(index >= 0)
        // The fragment's view is read only after the pager has moved to the tab and the looper has
        // been drained.
        val page = activity.items[index].fragment as WalkHomeFragment
        activity.viewPager!!.currentItem = index
        shadowOf(Looper.getMainLooper()).idle()
        val view = page.requireView()

        // The step counter the page looks up by its route gets readings from the step-counter sensor.
        val provider = ARouter.getInstance().build("/common/step/provider").navigation(app) as StepProvider
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        // The step counter is cumulative since boot, and two readings 1000 apart are given. The
        // provider turns them into today's steps by its own rule, so the test asks only for a
        // positive count.
        provider.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(100f)).build())
        provider.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(1100f)).build())
        shadowOf(Looper.getMainLooper()).idle()
        val steps = provider.getStepLiveData().value!!
        assertTrue(steps > 0)

        // Today's steps, the calories (60 a kilometre of 2000 steps) and the goal ring (of 10000).
        assertEquals("$steps\n步数", view.findViewById<TextView>(R.id.walkStepCount).text.toString())
        // With 1000 steps, for example, 1000 / 2000 = 0.5 km, and 60 × 0.5 gives 30 calories.
        assertEquals("${(60 * (steps / 2000f)).toInt()}\n卡路里", view.findViewById<TextView>(R.id.walkCalories).text.toString())
        // A percentage capped at 100: 1000 steps of a 10 000 goal give 10.
        val expectedRing = minOf(100f, 100 * steps.toFloat() / StepProvider.getMaxSteps())
        assertEquals(expectedRing, view.findViewById<CDWalkArcProgressView>(R.id.walkProgress).percentage, 0.01f)
        assertEquals("目标为10000", view.findViewById<TextView>(R.id.tvMaxTxt).text.toString())

        // The target button opens its dialog; a new goal is shown on the page.
        view.findViewById<View>(R.id.targetBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is found in the page's child fragments under the tag "SetTargetStepDialog".
        val dialog = page.childFragmentManager.findFragmentByTag("SetTargetStepDialog") as SetTargetStepDialog
        dialog.requireView().findViewById<EditText>(R.id.targetStepInput).setText("8000")
        dialog.requireView().findViewById<View>(R.id.targetStepOk).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("目标为8000", view.findViewById<TextView>(R.id.tvMaxTxt).text.toString())
        // The new goal is also what StepProvider reports as the maximum.
        assertEquals(8000, StepProvider.getMaxSteps())
    }
}
