/*
 * Defines a popup scene whose work kills background apps and writes the result into the scene
 * content, followed by two timed steps. createScene supplies the display entry, getSceneType marks
 * the scene as a popup, and getSceneTarget builds the task group holding the three tasks in list
 * order.
 */
package app.recharge.popup.task

import app.crash.AppTaskManager
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.media.db.ResultEntry
import app.media.db.Task
import app.media.db.TaskGroup
import scenes.IBaseDataClass as SceneType
import kotlinx.coroutines.delay
import scenes.popup.manager.PopupScene

class PhoneSpeedPopupScenes : PopupScene() {

    /**
     * Builds the entry with first argument 1 and text taken from the decoder calls; also sets
     * index to 7 on the constructed entry before it is returned.
     */
    override fun createScene(): ResultEntry {
        return ResultEntry(
            1,
            StringDecoder.decode(byteArrayOf(), 153),
            StringDecoder.decode(byteArrayOf(), 16),
            "",
            ByteDecryptor.decryptBytes(byteArrayOf(), 150),
            ByteDecryptor.decryptBytes(byteArrayOf(), 123),
            StringDecoder.decode(byteArrayOf(), 186),
            ByteDecryptor.decryptBytes(byteArrayOf(), 116),
            ""
        ).also { it.index = 7 }
    }

    override fun getSceneType(): Int = SceneType.POPUP

    override fun getSceneTarget(): TaskGroup {
        return TaskGroup(
            ByteDecryptor.decryptBytes(byteArrayOf(), 73),
            "",
            arrayListOf(
                Task(ByteDecryptor.decryptBytes(byteArrayOf(), 178)) {
                    // The value returned by killBackgroundApps is concatenated between two decoded
                    // strings, so the scene content reports the cleanup result.
                    val cleaned = AppTaskManager.killBackgroundApps()
                    scene.content = ByteDecryptor.decryptBytes(byteArrayOf(), 170) + cleaned + StringDecoder.decode(byteArrayOf(), 214)
                    delay(700)
                    true
                },
                Task(ByteDecryptor.decryptBytes(byteArrayOf(), 45)) {
                    // Like the first task, this one suspends for 700 ms and then returns true; the
                    // second and third tasks do nothing else.
                    delay(700)
                    true
                },
                Task(ByteDecryptor.decryptBytes(byteArrayOf(), 28)) {
                    delay(700)
                    true
                }
            )
        )
    }
}
