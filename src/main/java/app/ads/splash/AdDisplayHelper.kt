/*
 * Shows a non-skippable ad for a caller-supplied context, but only when that context is a
 * FragmentActivity that is alive and resumed. A null or non-activity context is logged and
 * dropped. The launch goes through AdLauncher with AdStatusCallback, which logs each status the ad
 * reports back.
 */
package app.ads.splash

import ad.dialog.AdLauncher
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.core.model.Consumer
import app.crash.Logger
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * Launches an advertisement from a resumed activity.
 */
object AdDisplayHelper {

    init {
        val config = ByteDecryptor.decryptBytes(byteArrayOf(), 133)
    }

    fun showAd(context: Context?) {
        if (context == null) {
            Logger.logError(
                ByteDecryptor.decryptBytes(byteArrayOf(), 244),
                ByteDecryptor.decryptBytes(byteArrayOf(), 119)
            )
            return
        }
        if (context !is FragmentActivity) {
            Logger.logError(
                ByteDecryptor.decryptBytes(byteArrayOf(), 12),
                StringDecoder.decode(byteArrayOf(), 113) + context + ByteDecryptor.decryptBytes(byteArrayOf(), 250)
            )
            return
        }

        // Only a live activity in the resumed state may show the ad
        val activity = context as FragmentActivity
        val host = activity
        // An activity that is only STARTED, or one being torn down, is skipped silently, unlike
        // the null and wrong-type cases above, which log first.
        if (host.isDestroyed || host.isFinishing || host.lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        }

        AdLauncher.launch(
            context,
            AdActivity.Params(app.util.text.strings.TextStrings.adName()).apply {
                // The ad is launched with skipping turned off.
                skippable = false
            },
            isSecond = true,
            callback = AdStatusCallback
        )
    }

    /**
     * Passed as the callback, so every launch shares this one object; it keeps no state and only
     * logs the status it receives.
     */
    object AdStatusCallback : Consumer<AdStatus> {
        override fun accept(status: AdStatus) {
            Logger.logError(
                ByteDecryptor.decryptBytes(byteArrayOf(), 190),
                app.util.text.strings.TextStrings.statusLogPrefix() + StringDecoder.decode(
                    byteArrayOf(),
                    138
                ) + status
            )
        }
    }
}
