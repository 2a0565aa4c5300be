package app.recharge.popup.task

import app.crash.AppTaskManager
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.media.db.ResultEntry
import app.media.db.Task
import app.media.db.TaskGroup
import scenes.IBaseDataClass as AppStartup
import scenes.popup.manager.PopupScene
import kotlinx.coroutines.delay

class WifiConnectTaskData : PopupScene() {
    override fun getSceneType(): Int = AppStartup.sceneType

    override fun createScene(): ResultEntry {
        // The last constructor parameter keeps its default value
        val entry = ResultEntry(
            2,
            ByteDecryptor.decode(byteArrayOf(), 193),
            ByteDecryptor.decode(byteArrayOf(), 119),
            "",
            StringDecoder.decode(byteArrayOf(), 97),
            StringDecoder.decode(byteArrayOf(), 70),
            ByteDecryptor.decode(byteArrayOf(), 134),
            StringDecoder.decode(byteArrayOf(), 193),
            ""
        )
        entry.index = 15
        return entry
    }

    override fun getSceneTarget(): TaskGroup {
        // Three steps, each reporting success after a short pause
        val group1 = TaskGroup(
            StringDecoder.decode(byteArrayOf(), 59),
            "",
            mutableListOf(
                Task(
                    ByteDecryptor.decode(byteArrayOf(), 163),
                    {
                        AppTaskManager.killBackgroundApps()
                        delay(700)
                        true
                    }
                ),
                Task(
                    StringDecoder.decode(byteArrayOf(), 124),
                    {
                        delay(700)
                        true
                    }
                ),
                Task(
                    StringDecoder.decode(byteArrayOf(), 77),
                    {
                        delay(700)
                        true
                    }
                )
            )
        )

        return group1

    }
}
