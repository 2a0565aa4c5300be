/*
 * Builds a popup scene that reports a cache total from the Handler2 model and offers a task group
 * that clears it. checkScenes scans through model.execute, keeping each Shelf in tasks and adding
 * its timestamp to cacheSize, then refreshes the scene texts. isEnabled shows the popup only above
 * 20 MiB. The first task in getSceneTarget clears each kept shelf and subtracts its amount; the
 * other two only wait. checkScenes must run first, or the clear task has no shelves to act on.
 */
package app.recharge.popup.task

import android.graphics.Color
import app.core.model.Shelf
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.media.db.ResultEntry
import app.media.db.Task
import app.media.db.TaskGroup
import app.network.base.Handler2
import app.network.factory.RequestFactory
import scenes.IBaseDataClass as SceneTypes
import scenes.popup.manager.PopupScene
import kotlinx.coroutines.delay
import app.common.util.HighlightBuilder
import app.common.util.SizeFormatter

class CleanPopupScenes : PopupScene() {
    /**
     * Sum of shelf timestamps from the last scan, formatted as a size and checked against the
     * threshold; zero until a scan runs.
     */
    private var cacheSize = 0L
    private val modelLazy = lazy { RequestFactory.createSecondary() }
    private val model: Handler2 by modelLazy
    /**
     * Shelves from the last scan, walked by the clear task.
     */
    private val tasks = mutableListOf<Shelf>()

    override fun getSceneType(): Int = SceneTypes.CLEAN_POPUP

    override fun createScene(): ResultEntry {
        return ResultEntry(
            1,
            StringDecoder.decode(byteArrayOf(), 34),
            StringDecoder.decode(byteArrayOf(), 186),
            "",
            ByteDecryptor.decode(byteArrayOf(), 225),
            buildTitle(),
            StringDecoder.decode(byteArrayOf(), 162),
            StringDecoder.decode(byteArrayOf(), 237),
            buildSummary()
        ).apply {
            index = 19
            tag = ""
        }
    }

    /**
     * 20 * 1024 * 1024 is 20,971,520, so a total of exactly 20 MiB keeps the popup off and one
     * byte more shows it.
     */
    override fun isEnabled(target: Any?) = cacheSize > 20 * 1024 * 1024

    override suspend fun checkScenes(target: Any?): Boolean {
        return try {
            // Resetting before the scan keeps repeated checks from counting shelves twice.
            tasks.clear()
            cacheSize = 0L
            model.execute { shelf ->
                tasks.add(shelf)
                cacheSize += shelf.timestamp
            }
            // Rebuilt after the scan so both texts show the new total.
            scene.description = buildTitle()
            scene.note = buildSummary()
            true
        } catch (e: Exception) { false }
    }

    override fun getSceneTarget(): TaskGroup {
        val children = mutableListOf<Task>()
        children.add(Task(
            name = StringDecoder.decode(byteArrayOf(), 191),
            block = {
                tasks.forEach { shelf ->
                    model.clearCache(shelf)
                    // Keeps cacheSize and the scene texts in step as shelves are cleared.
                    cacheSize -= shelf.timestamp
                }
                delay(700)
                true
            }
        ))
        children.add(Task(
            name = ByteDecryptor.decode(byteArrayOf(), 30),
            block = {
                delay(700)
                true
            }
        ))
        children.add(Task(
            name = ByteDecryptor.decode(byteArrayOf(), 235),
            block = {
                delay(700)
                true
            }
        ))
        return TaskGroup(StringDecoder.decode(byteArrayOf(), 95), "", children)
    }

    private fun buildTitle(): CharSequence {
        val sizeStr = SizeFormatter.formatNumber(cacheSize) + SizeFormatter.formatUnit(cacheSize)
        val text = ByteDecryptor.decode(byteArrayOf(), 131) + sizeStr + ByteDecryptor.decode(byteArrayOf(), 178)
        // The size string is passed as the part of the text to highlight, in the parsed colour.
        return HighlightBuilder.highlight(text, arrayOf(sizeStr.toString()), Color.parseColor(StringDecoder.decode(byteArrayOf(), 253)), true)
    }

    private fun buildSummary(): CharSequence {
        // Same size string as buildTitle, with different surrounding text, used as the scene note.
        val sizeStr = SizeFormatter.formatNumber(cacheSize) + SizeFormatter.formatUnit(cacheSize)
        val text = StringDecoder.decode(byteArrayOf(), 50) + sizeStr + StringDecoder.decode(byteArrayOf(), 162)
        return HighlightBuilder.highlight(text, arrayOf(sizeStr.toString()), Color.parseColor(ByteDecryptor.decode(byteArrayOf(), 237)), true)
    }

    companion object {
        // Runs the decoder once when the class is loaded.
        init {
            StringDecoder.decode(byteArrayOf(), 127)
        }
    }
}
