/*
 * Builds a popup scene that scans for shelves through a lazily created Handler2, adds each shelf's
 * timestamp value into totalSize, and offers a task group that clears them. checkScenes must run
 * first: it refills shelves and totalSize, then rebuilds the scene's description and note from
 * that total. isEnabled reads the same total, and the first task in getSceneTarget clears each
 * collected shelf and subtracts its value back out.
 */
package app.recharge.popup.task

import android.graphics.Color
import app.core.model.Consumer as Callback
import app.core.model.Shelf
import app.media.db.ResultEntry
import app.media.db.Task
import app.media.db.TaskGroup
import app.network.base.Handler2
import app.network.factory.RequestFactory
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import scenes.IBaseDataClass as SceneTypes
import app.common.util.HighlightBuilder
import app.common.util.SizeFormatter
import kotlinx.coroutines.delay
import scenes.popup.manager.PopupScene

class WechatCleanPopupScenes : PopupScene() {
    private var totalSize = 0L
    /**
     * Created on the first handler() call, so no request factory work happens until a scan or
     * clear runs.
     */
    private val cacheManager = lazy { RequestFactory.createPrimary() }
    private val shelves = ArrayList<Shelf>()

    private fun handler(): Handler2 = cacheManager.value

    override fun getSceneType() = SceneTypes.WECHAT_CLEAN

    override fun createScene(): ResultEntry {
        return ResultEntry(
            1,
            StringDecoder.decode(byteArrayOf(), 195),
            StringDecoder.decode(byteArrayOf(), 228),
            "",
            StringDecoder.decode(byteArrayOf(), 189),
            buildTitle(),
            StringDecoder.decode(byteArrayOf(), 232),
            StringDecoder.decode(byteArrayOf(), 64),
            buildNote()
        ).apply {
            index = 11
            tag = ""
        }
    }

    override fun getSceneTarget(): TaskGroup {
        return TaskGroup(StringDecoder.decode(byteArrayOf(), 174), "", arrayListOf<Task>().apply {
            add(Task(StringDecoder.decode(byteArrayOf(), 201), {
                // Subtracting each cleared shelf's value keeps totalSize in step; shelves itself
                // stays filled, and only checkScenes empties it.
                shelves.forEach { shelf ->
                    handler().clearCache(shelf)
                    totalSize -= shelf.timestamp
                }
                // Each task waits a fixed 700 ms before reporting success.
                delay(700)
                true
            }))
            add(Task(StringDecoder.decode(byteArrayOf(), 255), {
                delay(700)
                true
            }))
            add(Task(StringDecoder.decode(byteArrayOf(), 127), {
                delay(700)
                true
            }))
        })
    }

    private fun buildTitle(): CharSequence {
        // Number and unit are joined with no space, and the same string is passed to highlight so
        // only the size part gets the color.
        val sizeText = "${SizeFormatter.formatNumber(totalSize)}${SizeFormatter.formatUnit(totalSize)}"
        val text = "${ByteDecryptor.decode(byteArrayOf(), 89)}$sizeText${StringDecoder.decode(byteArrayOf(), 245)}"
        return HighlightBuilder.highlight(text, arrayOf(sizeText), Color.parseColor(ByteDecryptor.decode(byteArrayOf(), 252)), true)
    }

    /**
     * The threshold is 20 * 1024 * 1024 = 20,971,520, so a total of exactly that value stays
     * disabled.
     */
    override fun isEnabled(input: Any?) = totalSize > 20 * 1024 * 1024

    override suspend fun checkScenes(input: Any?): Boolean {
        return try {
            // Resetting both before the scan means a repeated check does not count shelves from an
            // earlier run.
            shelves.clear()
            totalSize = 0
            handler().execute(object : Callback<Shelf> {
                override fun accept(shelf: Shelf) {
                    shelves.add(shelf)
                    totalSize += shelf.timestamp
                }
            })
            // Title and note are built right after execute returns, so they reflect only the
            // shelves reported by then.
            scene.description = buildTitle()
            scene.note = buildNote()
            true
        } catch (e: Exception) {
            // Any exception yields false and keeps whatever shelves and total were gathered before
            // it.
            false
        }
    }

    private fun buildNote(): CharSequence {
        // Uses the same size text as buildTitle, with its own surrounding text and highlight
        // color.
        val sizeText = "${SizeFormatter.formatNumber(totalSize)}${SizeFormatter.formatUnit(totalSize)}"
        val text = "${ByteDecryptor.decode(byteArrayOf(), 200)}$sizeText${StringDecoder.decode(byteArrayOf(), 249)}"
        return HighlightBuilder.highlight(text, arrayOf(sizeText), Color.parseColor(StringDecoder.decode(byteArrayOf(), 117)), true)
    }

    companion object {
        init {
            // Decoded once at class load; the result is not kept.
            StringDecoder.decode(byteArrayOf(), 215)
        }
    }
}
