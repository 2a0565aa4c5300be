/*
 * Supplies a popup scene with its type constant, a ResultEntry built from decoded strings and a
 * TaskGroup of three tasks. Only the first task does real work, killing background apps and
 * logging how many it killed. Every task pauses 700 ms and then reports true.
 */
package app.recharge.popup.task

import app.crash.AppTaskManager
import app.crash.Logger
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.media.db.ResultEntry
import app.media.db.Task
import app.media.db.TaskGroup
import scenes.IBaseDataClass as AppStartupConstants
import kotlinx.coroutines.delay
import scenes.popup.manager.PopupScene

/**
 * 内存清理弹窗
 * 任务流程：
 * 1. 清理后台应用并记录清理数量，延迟后完成
 * 2. 延迟后完成
 * 3. 延迟后完成
 */
class RamPopupScenes : PopupScene() {

    override fun getSceneType(): Int = AppStartupConstants.RAM_POPUP_SCENE_TYPE

    // 返回内存清理弹窗的场景配置
    override fun createScene(): ResultEntry = ResultEntry(
        1, ByteDecryptor.decode(byteArrayOf(), 100), StringDecoder.decode(byteArrayOf(), 100),
        "", ByteDecryptor.decode(byteArrayOf(), 58), StringDecoder.decode(byteArrayOf(), 67),
        StringDecoder.decode(byteArrayOf(), 248), ByteDecryptor.decode(byteArrayOf(), 38), ""
    ).apply {
        // The index is set inside apply after construction, because the constructor call does not
        // take it.
        index = 5
    }

    // 创建任务组，包含三个任务节点，每个节点完成后返回 true
    override fun getSceneTarget(): TaskGroup {
        // Tasks keep the order they are added here.
        val rs = mutableListOf<Task>()
        rs.add(Task(StringDecoder.decode(byteArrayOf(), 224)) {
            val count = AppTaskManager.killBackgroundApps()
            // The count sits between two decoded pieces of text.
            Logger.logInfo(ByteDecryptor.decode(byteArrayOf(), 138) + count + ByteDecryptor.decode(byteArrayOf(), 86), "")
            // Because delay is a suspending call, these task bodies must run in a coroutine.
            // Across the three tasks the pauses add up to 2100 ms.
            delay(700)
            true
        })
        rs.add(Task(StringDecoder.decode(byteArrayOf(), 207)) {
            delay(700)
            true
        })
        rs.add(Task(StringDecoder.decode(byteArrayOf(), 141)) {
            delay(700)
            true
        })

        // The group gets an empty string as its second argument and takes the list as built.
        return TaskGroup(StringDecoder.decode(byteArrayOf(), 152), "", rs)
    }
}
