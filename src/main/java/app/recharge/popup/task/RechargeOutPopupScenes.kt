package app.recharge.popup.task

import android.graphics.Color
import app.ads.lifecycle.BatteryMonitor
import app.core.ui.text.span.highlight.HighlightBuilder
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.media.db.ResultEntry
import app.media.db.Task
import app.media.db.TaskGroup
import app.startup.SceneTypes
import kotlinx.coroutines.delay
import scenes.popup.manager.PopupScene

class RechargeOutPopupScenes : PopupScene() {

    @JvmField
    val remainingTime: String = BatteryMonitor.formatDuration(BatteryMonitor.getEstimatedRemainingMillis())

    override fun getSceneType(): Int = SceneTypes.RECHARGE_OUT_POPUP

    override fun createScene(): ResultEntry {
        return ResultEntry(
            priority = 4,
            title = ByteDecryptor.decode(byteArrayOf(), 133),
            icon = StringDecoder.decode(byteArrayOf(), 46),
            type = "",
            sceneId = ByteDecryptor.decode(byteArrayOf(), 81),
            contentId = StringDecoder.decode(byteArrayOf(), 56),
            description = HighlightBuilder.highlight(
                ByteDecryptor.decode(byteArrayOf(), 206) + remainingTime + "",
                arrayOf(remainingTime + ""),
                Color.parseColor(StringDecoder.decode(byteArrayOf(), 252))
            ),
            negativeText = ByteDecryptor.decode(byteArrayOf(), 66),
            positiveText = ""
        ).apply { order = 14 }
    }

    override fun getSceneTarget(): TaskGroup {
        val tasks = mutableListOf<Task>()

        tasks.add(Task(StringDecoder.decode(byteArrayOf(), 55),
            action = {
                scene.content = StringDecoder.decode(byteArrayOf(), 63)
                delay(700)
                true
            }
        ))

        tasks.add(Task(ByteDecryptor.decode(byteArrayOf(), 233),
            action = {
                delay(700)
                true
            }
        ))

        return TaskGroup(ByteDecryptor.decode(byteArrayOf(), 207), "", tasks = tasks)
    }
}
