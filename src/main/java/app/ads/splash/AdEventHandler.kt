/*
 * Turns session lifecycle events into ad display and analytics. Session start asks AdDisplayHelper
 * to show an ad, and session load reports the session's details through reportAdEvent. Update and
 * stop each send a navigation event, and stop also clears a PageHost's busy flag. Visibility
 * changes are tracked with one of two values. The plain lifecycle callbacks and session errors do
 * nothing.
 */
package app.ads.splash

import android.content.Context
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.proxy.core.timing.EventDispatcher
import app.ad.request.AdRequest as SessionDetail
import app.session.model.LifecycleListener
import app.session.model.SessionInfo
import app.ui.page.PageHost

class AdEventHandler: LifecycleListener {
    override fun onCreate() {
    }

    override fun onSessionStart(context: Context, info: SessionInfo) {
        // Any context may be passed here, because showAd itself rejects contexts that are not a
        // resumed FragmentActivity.
        AdDisplayHelper.showAd(context)
    }

    override fun onSessionUpdate(context: Context, info: SessionDetail) {
        EventDispatcher.Analytics.navigate(
            app.util.text.strings.TextStrings.updateEventName()
        )
    }

    override fun onVisibilityChanged(visible: Boolean) {
        EventDispatcher.track(
            StringDecoder.decode(byteArrayOf(), 136),
            mapOf(
                ByteDecryptor.decryptBytes(byteArrayOf(), 23) to
                        (if (visible) ByteDecryptor.decryptBytes(byteArrayOf(), 199) else StringDecoder.decode(
                            byteArrayOf(),
                            153
                        ))
            )
        )
    }

    override fun onResume() {
    }

    override fun onSessionStop(context: Context, info: SessionDetail) {
        EventDispatcher.Analytics.navigate(
            app.util.text.strings.TextStrings.stopEventName()
        )
        // Reset the host's busy state
        if (context is PageHost) {
            // Contexts that are not a PageHost get only the navigation event.
            context.setBusy(false)
        }
    }

    override fun onSessionError(context: Context, info: SessionDetail) {
    }

    override fun onPause() {
    }

    /**
     * Sends one tracked event with five fields, where the type field is chosen from info.type and
     * the number of tags.
     */
    fun reportAdEvent(info: SessionInfo) {
        val type = if (info.type == 1) {
            // A null tags list counts as zero. For example, type 1 with null tags takes the
            // fewer-than-three branch, while type 1 with three tags takes the first.
            val count = info.tags?.size ?: emptyList<String>().size
            if (count >= 3) {
                ByteDecryptor.decryptBytes(byteArrayOf(), 185)
            } else {
                ByteDecryptor.decryptBytes(byteArrayOf(), 40)
            }
        } else {
            // Any type other than 1 gets this value whatever its tags.
            StringDecoder.decode(byteArrayOf(), 61)
        }

        EventDispatcher.track(
            ByteDecryptor.decryptBytes(byteArrayOf(), 149),
            mapOf(
                StringDecoder.decode(byteArrayOf(), 176) to info.name.toString(),
                ByteDecryptor.decryptBytes(byteArrayOf(), 103) to type,
                ByteDecryptor.decryptBytes(byteArrayOf(), 233) to (info.token?.key
                    ?: StringDecoder.decode(byteArrayOf(), 175)),
                ByteDecryptor.decryptBytes(byteArrayOf(), 30) to info.label,
                StringDecoder.decode(byteArrayOf(), 100) to StringDecoder.decode(byteArrayOf(), 165)
            )
        )
    }

    override fun onSessionLoad(context: Context, info: SessionInfo) {
        reportAdEvent(info)
    }

    override fun onDestroy() {
    }
}
