/*
 * Exposes one process-wide switch that stays true until code inside the object changes it.
 */
package app.award.ad

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

/**
 * Global feature switch, enabled by default.
 */
object FeatureFlags {
        var enabled: Boolean = true
            private set

        /**
         * Runs once on first access, and the decoded results are discarded.
         */
        init {
            StringDecoder.decodeString(byteArrayOf(), 28)
            ByteDecryptor.decryptBytes(byteArrayOf(), 43)
            ByteDecryptor.decryptBytes(byteArrayOf(), 95)
        }
}
