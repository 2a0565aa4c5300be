/*
 * Builds a countdown popup scene and refreshes its description from an incoming countdown value.
 * createScene returns a fixed ResultEntry with index 25. checkScenes then rewrites
 * scene.description with the decremented count highlighted, and it always reports success. No task
 * group is attached, so the scene has no steps to run.
 */
package app.recharge.popup.task

import android.graphics.Color
import app.common.util.HighlightBuilder
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.media.db.ResultEntry
import app.media.db.TaskGroup
import scenes.IBaseDataClass as SceneTypes
import scenes.popup.manager.PopupScene

class RechargeOutCountdownScenes : PopupScene() {

    override fun getSceneType(): Int = SceneTypes.RECHARGE_OUT_COUNTDOWN

    override fun createScene(): ResultEntry {
        return ResultEntry(
            9,
            StringDecoder.decode(byteArrayOf(), 88),
            "",
            "",
            StringDecoder.decode(byteArrayOf(), 93),
            ByteDecryptor.decode(byteArrayOf(), 220),
            StringDecoder.decode(byteArrayOf(), 38),
            "",
            "",
            false,
        ).apply { index = 25 }
    }

    override suspend fun checkScenes(data: Any?): Boolean {
        // Non-numeric or missing input counts as 4
        val remaining = (data as? String)?.toIntOrNull() ?: 4
        // The displayed number is one less than the input: "5" shows 4, and missing or non-numeric
        // input shows 3.
        val plain = "${remaining - 1}${ByteDecryptor.decode(byteArrayOf(), 29)}"
        scene.description = HighlightBuilder.highlight(
            StringDecoder.decode(byteArrayOf(), 167) + plain + "",
            arrayOf(plain),
            Color.parseColor(ByteDecryptor.decode(byteArrayOf(), 161)),
            isSmall = true
        )
        return true
    }

    override fun getSceneTarget(): TaskGroup? = null
}
