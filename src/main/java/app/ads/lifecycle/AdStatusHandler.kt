/*
 * Receives the ad statuses passed to AdLauncher.showAd and logs each one. It dispatches a
 * navigation event only for a successful show or a click, and ignores any other status, including
 * null.
 */
package app.ads.lifecycle

import app.core.model.Consumer
import app.crash.Logger
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.proxy.core.timing.EventDispatcher
import com.vellafen.api.biz.ad.entity.ad.AdStatus

val AdStatusHandler = object : Consumer<AdStatus> {
    override fun accept(status: AdStatus?) {
        Logger.logError(ByteDecryptor.decode(byteArrayOf(), 53), StringDecoder.decode(byteArrayOf(), 105) + status)
        when (status) {
            AdStatus.SHOW_SUCCESS -> EventDispatcher.navigate(ByteDecryptor.decode(byteArrayOf(), 41))

            AdStatus.CLICK -> EventDispatcher.navigate(ByteDecryptor.decode(byteArrayOf(), 31))

            else -> {}
        }
    }
}
