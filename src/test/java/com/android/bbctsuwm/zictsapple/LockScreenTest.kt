package com.android.bbctsuwm.zictsapple

import android.content.DialogInterface
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import app.ads.config.model.NewsConfig
import app.clock.widget.LockViewModel
import app.fragment.state.FlowPathConfig
import app.page.container.ContainerActivity
import app.storage.core.AppContext
import app.ui.tabs.spec.SearchTabSpec
import com.alibaba.android.arouter.launcher.ARouter
import com.core.kit.app.base.helper.DepositRegistry
import com.tencent.mmkv.MMKV
import com.tz.scenes.impl.common.ScenesEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.tz.gg.appproxy.config.bean.FlowPath
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * The charging lock screen, built by its flow module (SearchTabSpec) and opened in the page
 * container the way the home scene opens a module's page (ScenesUtils): the clock and its tick, the battery
 * panel's level, and the menu's exit confirmation, which closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class LockScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    init {
        AppContext.attach(app)
        MMKV.initialize(app)
    }

    @Test
    fun chargeScreenShowsClockAndBatteryAndExitsThroughItsMenu() {
        val battery = app.getSystemService(BatteryManager::class.java)
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 57)
        shadowOf(battery).setIsCharging(true)

        val page = SearchTabSpec().createFragment(FlowPathConfig(NewsConfig.SwitchRule(), ScenesEnum.HOME.type))
        DepositRegistry.instance.put("Contain:Fragment", page)
        ARouter.getInstance().build("/base/page/container").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
        val controller = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(app).nextStartedActivity)
        // The clock's formats are hidden strings ("" here): the test gives the time one.
        ViewModelProvider(controller.get())[LockViewModel::class.java].formats.timeFormat = "HH:mm"
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val view = page.requireView()
        assertTrue(view.findViewById<TextView>(R.id.clockTime).text.matches(Regex("\\d\\d:\\d\\d")))
        // The clock's tick (its receiver's actions are hidden) redraws the time: shown here through a
        // time format whose text differs from the one shown.
        val clock = ViewModelProvider(activity)[LockViewModel::class.java]
        clock.formats.timeFormat = "'tick'"
        clock.updateTimes()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("tick", view.findViewById<TextView>(R.id.clockTime).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.panel).visibility)
        assertTrue(view.findViewById<TextView>(R.id.timeText).text.startsWith("57~100"))

        view.findViewById<View>(R.id.chargeButton).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.actionText).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    private fun roundTrip(path: FlowPath): FlowPath {
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(path) } }.toByteArray()
        return ObjectInputStream(ByteArrayInputStream(bytes)).readObject() as FlowPath
    }

    @Test
    fun aFlowPathPassedAsSerializableStillAnswersItsLookups() {
        // Without the mend each lookup below throws a NullPointerException (the transient caches are null).
        val restored = roundTrip(FlowPath("home", "plaque", listOf("step1", "step2")))
        assertEquals("step2", restored.getStepPath(2))
        assertTrue(restored.containsPath("step1"))

        val empty = roundTrip(FlowPath("home", "plaque", emptyList()))
        assertEquals("", empty.getStepPath(1))
    }
}
