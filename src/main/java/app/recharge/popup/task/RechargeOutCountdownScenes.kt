package app.recharge.popup.task

import android.graphics.Color
import app.core.ui.text.span.highlight.HighlightBuilder
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.media.db.ResultEntry
import app.media.db.TaskGroup
import app.startup.SceneTypes
import scenes.popup.manager.PopupScene

class RechargeOutCountdownScenes : PopupScene() {

    override fun getSceneType(): Int = SceneTypes.RECHARGE_OUT_COUNTDOWN

    override fun createScene(): ResultEntry {
        return ResultEntry(
            priority = 9,
            title = StringDecoder.decode(byteArrayOf(), 88),
            icon = "",
            type = "",
            sceneId = StringDecoder.decode(byteArrayOf(), 93),
            contentId = ByteDecryptor.decode(byteArrayOf(), 220),
            description = StringDecoder.decode(byteArrayOf(), 38),
            negativeText = "",
            positiveText = "",
            isLoading = false,
        ).apply { order = 25 }
    }

    override suspend fun onTick(data: Any?): Boolean {
        // Non-numeric or missing input counts as 4
        val remaining = (data as? String)?.toIntOrNull() ?: 4
        val plain = "${remaining - 1}${ByteDecryptor.decode(byteArrayOf(), 29)}"
        scene.description = HighlightBuilder.highlightSized(
            StringDecoder.decode(byteArrayOf(), 167) + plain + "",
            arrayOf(plain),
            Color.parseColor(ByteDecryptor.decode(byteArrayOf(), 161)),
            isSmall = true
        )
        return true
    }

    override fun getSceneTarget(): TaskGroup? = null
}
