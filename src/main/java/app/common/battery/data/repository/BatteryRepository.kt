/*
 * Publishes one battery stage through LiveData; nothing changes until refresh is called, and
 * setting the LiveData value that way must happen on the main thread.
 */
package app.common.battery.data.repository

import android.os.BatteryManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.battery.data.model.BatteryState
import app.ui.fragment.AppContextHolder

/** The battery's level and charging state, read from the system on [refresh]. */
object BatteryRepository {
    private val state = MutableLiveData<BatteryState>()

    fun liveData(): LiveData<BatteryState> = state

    /** Reads the level now: the current stage runs from it to full. */
    fun refresh() {
        val manager = AppContextHolder.appContext().getSystemService(BatteryManager::class.java)
        val level = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        // The capacity property is a percentage, so e.g. 42 while charging gives one stage from 42
        // to 100 with the charging flag true.
        state.value = BatteryState(listOf(BatteryState.Item(manager.isCharging, level, 100)))
    }
}
