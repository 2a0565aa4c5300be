/*
 * Builds a popup scene that shows the estimated remaining battery time and supplies a two-step
 * task group. The time is formatted once when the instance is created, embedded and highlighted in
 * the scene text by createScene, and not recomputed afterward. getSceneTarget provides the steps;
 * only the first one changes scene.content before its pause.
 */
package app.recharge.popup.task

import android.graphics.Color
import app.ads.lifecycle.BatteryMonitor
import app.common.util.HighlightBuilder
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.media.db.ResultEntry
import app.media.db.Task
import app.media.db.TaskGroup
import scenes.IBaseDataClass as SceneTypes
import kotlinx.coroutines.delay
import scenes.popup.manager.PopupScene

class RechargeOutPopupScenes : PopupScene() {

    /**
     * This is computed at construction, so the estimate reflects battery state when the object was
     * made, not when the scene is shown.
     */
    @JvmField
    val remainingTime: String = BatteryMonitor.formatDuration(BatteryMonitor.getEstimatedRemainingMillis())

    override fun getSceneType(): Int = SceneTypes.RECHARGE_OUT_POPUP

    override fun createScene(): ResultEntry {
        return ResultEntry(
            4,
            ByteDecryptor.decode(byteArrayOf(), 133),
            StringDecoder.decode(byteArrayOf(), 46),
            "",
            ByteDecryptor.decode(byteArrayOf(), 81),
            StringDecoder.decode(byteArrayOf(), 56),
            HighlightBuilder.highlight(
                ByteDecryptor.decode(byteArrayOf(), 206) + remainingTime + "",
                arrayOf(remainingTime + ""),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 252))
            ),
            ByteDecryptor.decode(byteArrayOf(), 66),
            ""
        ).apply { index = 14 }
    }

    override fun getSceneTarget(): TaskGroup {
        val tasks = mutableListOf<Task>()

        // Each step's block waits 700 ms and then returns true unconditionally.
        tasks.add(Task(StringDecoder.decode(byteArrayOf(), 55),
            block = {
                scene.content = StringDecoder.decode(byteArrayOf(), 63)
                delay(700)
                true
            }
        ))

        tasks.add(Task(ByteDecryptor.decode(byteArrayOf(), 233),
            block = {
                delay(700)
                true
            }
        ))

        return TaskGroup(ByteDecryptor.decode(byteArrayOf(), 207), "", tasks = tasks)
    }
}
