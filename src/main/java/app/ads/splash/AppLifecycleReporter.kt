/*
 * Forwards session lifecycle callbacks to an event dispatcher and an ad helper. Session start
 * shows an ad, update and stop navigate to decoded event keys, and load builds a parameter map
 * from the SessionInfo and tracks it. The other callbacks do nothing. ByteDecryptor, StringDecoder
 * and EventKeys are one class under three aliases.
 */
package app.ads.splash

import android.content.Context
import app.ad.request.AdRequest
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.proxy.core.timing.EventDispatcher
import app.session.model.LifecycleListener
import app.session.model.SessionInfo
import app.crypto.codec.ByteDecryptor as EventKeys

/**
 * SessionManager.registerHandlers puts a new instance of this class under a decoded header key.
 */
class AppLifecycleReporter : LifecycleListener {
    override fun onCreate() {}

    override fun onSessionUpdate(context: Context, session: AdRequest) {
        EventDispatcher.navigate(EventKeys.sessionUpdateEvent())
    }

    override fun onVisibilityChanged(show: Boolean) {

    }

    override fun onPause() {

    }


    override fun onSessionError(context: Context, result: AdRequest) {

    }

    override fun onResume() {

    }


    override fun onSessionStart(context: Context, sessionInfo: SessionInfo) {
        AdDisplayHelper.showAd(context)
    }


    override fun onSessionStop(context: Context, session: AdRequest) {
        EventDispatcher.navigate(EventKeys.sessionStopEvent())
    }

    override fun onSessionLoad(context: Context, sessionInfo: SessionInfo) {
        // Load is the only callback here that reads fields of the SessionInfo.
        reportSessionEvent(sessionInfo)
    }

    private fun reportSessionEvent(eventType: SessionInfo) {
        val assetAgeGroup =
            if (eventType.type == 1) {
                // Type 1 with three or more tags takes key 178. Type 1 with fewer tags takes 155,
                // and null tags count as zero. Any other type takes 182.
                if (eventType.tags.orEmpty().size >= 3)
                    ByteDecryptor.decryptBytes(byteArrayOf(), 178)
                else
                    StringDecoder.decode(byteArrayOf(), 155)
            } else
                ByteDecryptor.decryptBytes(byteArrayOf(), 182)

        val eventName = ByteDecryptor.decryptBytes(byteArrayOf(), 71)

        // When the token is null, its key falls back to a decoded default. The last entry is a
        // fixed pair that does not depend on the session.
        val eventParameters = mapOf(
            ByteDecryptor.decryptBytes(byteArrayOf(), 1) to eventType.name.toString(),
            StringDecoder.decode(byteArrayOf(), 69) to assetAgeGroup.toString(),
            ByteDecryptor.decryptBytes(byteArrayOf(), 94) to (eventType.token?.key ?: StringDecoder.decode(byteArrayOf(), 132)).toString(),
            StringDecoder.decode(byteArrayOf(), 56) to eventType.label,
            ByteDecryptor.decryptBytes(byteArrayOf(), 179) to ByteDecryptor.decryptBytes(byteArrayOf(), 115)
        )

        EventDispatcher.track(eventName, eventParameters)
    }

    override fun onDestroy() {

    }


}
