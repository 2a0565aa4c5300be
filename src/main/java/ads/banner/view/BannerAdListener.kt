/*
 * Turns each ad lifecycle callback into a log line on one tagged logger, building every message at
 * runtime from ByteDecryptor with a byte array and an integer argument. onError appends the error
 * text it receives to its message, and onAdShow adds nothing to the inherited behaviour.
 */
package ads.banner.view

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.common.log.LogConfig

/**
 * StringDecoder is only an import alias for ByteDecryptor, so the decode and decryptBytes calls
 * both reach the same class.
 */
open class BannerAdListener: AdCallback {
    companion object {
        // Looked up again on every access
        private val logger get() =
            LogConfig.Logger.withTag(ByteDecryptor.decryptBytes(byteArrayOf(), 187))
    }
    override fun onNormal() {
        logger.log(ByteDecryptor.decryptBytes(byteArrayOf(), 44))
    }

    override fun onLoadSuccess() {
        logger.log(StringDecoder.decode(byteArrayOf(), 241))
    }

    override fun onLoadEnd() {
        logger.log(ByteDecryptor.decryptBytes(byteArrayOf(), 232))
    }

    override fun onReward() {
        logger.log(StringDecoder.decode(byteArrayOf(), 185))
    }

    override fun onShowSuccess() {
        logger.log(ByteDecryptor.decryptBytes(byteArrayOf(), 44))
    }

    override fun onAdShow(): Boolean {
        return super.onAdShow()
    }

    override fun onClick() {
        logger.log(ByteDecryptor.decryptBytes(byteArrayOf(), 240))
    }

    override fun onClose() {
        logger.log(StringDecoder.decode(byteArrayOf(), 191))
    }

    override fun onError(s: String) {
        logger.log(ByteDecryptor.decryptBytes(byteArrayOf(), 77) + s)

    }
}
