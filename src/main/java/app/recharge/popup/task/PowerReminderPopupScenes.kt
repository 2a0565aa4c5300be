/*
 * Decides whether to show a battery-drop popup by logging the current battery level with a
 * timestamp to a local database and comparing it with the largest position value still stored.
 * checkScenes runs this check, needs a drop of at least 10, puts the drop into scene.detail and
 * clears the stored records. getSceneTarget supplies three tasks: clear the records, kill
 * background apps and pause, then pause again. createFragment wraps FingerprintFragment and passes
 * its callback on.
 */
package app.recharge.popup.task

import androidx.fragment.app.Fragment
import app.ads.lifecycle.BatteryMonitor
import app.ui.fragment.AppContextHolder
import app.core.model.BiConsumer
import app.crash.AppTaskManager
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.crypto.codec.ByteDecryptor as TextDecoder
import app.finger.ui.FingerprintFragment
import app.log.facade.AppLog2
import app.media.db.ResultEntry
import app.media.db.Task
import app.media.db.TaskGroup
import app.media.db.TrackEntry
import scenes.IBaseDataClass.SCENES_TYPE_POWER_REMINDER
import com.tz.scenes.impl.ui.popup.entity.ScenesBatteryDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import scenes.popup.manager.PopupScene

/**
 * 低功耗耗电
 */
class PowerReminderPopupScenes : PopupScene() {

    /**
     * Built lazily on first use from the application context, so store, which reads it, opens the
     * database only when first needed.
     */
    private val batteryDatabase by lazy {
        ScenesBatteryDatabase.getDatabase(AppContextHolder.getContext())
    }
    private val store by lazy {
        batteryDatabase.batteryDao()
    }

    /**
     * 30 × 60 × 1000 = 1,800,000 ms, a 30-minute window of history that checkBatteryDown keeps.
     */
    private val checkIntervalMs = 30 * 60 * 1000

    override fun createScene(): ResultEntry {
        return ResultEntry(
            8,
            StringDecoder.decode(byteArrayOf(), 144),
            StringDecoder.decode(byteArrayOf(), 216),
            "",
            TextDecoder.decode(byteArrayOf(), 77),
            TextDecoder.decode(byteArrayOf(), 193),
            StringDecoder.decode(byteArrayOf(), 235),
            TextDecoder.decode(byteArrayOf(), 243),
            StringDecoder.decode(byteArrayOf(), 39)
        ).apply {
            index = 23
            tag = ""
        }
    }

    override fun createFragment(callback: BiConsumer<Fragment, Boolean>): Fragment {
        // Only the first two callback values reach the caller; the third, clearCache, is ignored.
        return FingerprintFragment.newInstance { fragment, debug, clearCache ->
            callback.accept(fragment, debug)
        }
    }

    override fun getSceneType(): Int {
        return SCENES_TYPE_POWER_REMINDER
    }

    override fun getSceneTarget(): TaskGroup {
        val tasks = ArrayList<Task>()
        tasks.add(Task(TextDecoder.decode(byteArrayOf(), 26)) {
            store.deleteAll()
            return@Task true
        })
        tasks.add(Task(TextDecoder.decode(byteArrayOf(), 159)) {
            AppTaskManager.killBackgroundApps()
            delay(700)
            return@Task true
        })
        tasks.add(Task(TextDecoder.decode(byteArrayOf(), 30)) {
            delay(700)
            return@Task true
        })
        return TaskGroup(StringDecoder.decode(byteArrayOf(), 57), "", tasks)
    }

    override suspend fun checkScenes(data: Any?): Boolean {
        val currentPercent = checkBatteryDown()
        AppLog2.logError(TextDecoder.decode(byteArrayOf(), 1),
            StringDecoder.decode(byteArrayOf(), 75) + currentPercent
        )
        // Example: highest stored 85, current 72, so 13 passes; 80 to 75 gives 5 and fails. The -1
        // for empty history also fails here.
        if (currentPercent < 10) {
            return false
        }
        scene.detail = currentPercent.toString()

        // Clearing after a hit starts the history afresh, so the same drop is not reported again
        // on the next check.
        store.deleteAll()
        return true
    }

    /**
     * 检查电池电量下降
     */
    private suspend fun checkBatteryDown(): Int {
        val currentBatteryLevel = BatteryMonitor.getCurrentState().level
        val currentTime = System.currentTimeMillis()

        // Cutoff handed to getForTrack; every entry it returns is deleted before the comparison.
        val expiredTime = currentTime - checkIntervalMs
        return withContext(Dispatchers.IO) {
            // Inserted before reading, so the current reading is part of the history, and a lone
            // reading gives a drop of 0.
            store.insert(TrackEntry(currentTime, currentBatteryLevel))
            store.getForTrack(expiredTime).forEach {
                store.delete(it)
            }

            val allTrackEntry = store.getAll()
            if (allTrackEntry.isNullOrEmpty()) {
                return@withContext -1
            }
            val maxTrack = allTrackEntry.maxByOrNull {
                it.position
            } ?: return@withContext -1

            return@withContext maxTrack.position - currentBatteryLevel
        }
    }

}
