/*
 * Declares a BiConsumer<String, Int> whose companion runs a fixed sequence of decoder calls when
 * it first loads. Holder's initializer runs first, then the calls in begin, and every result is
 * discarded.
 */
package app.config.resolver

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import io.reactivex.rxjava3.functions.BiConsumer

interface ValueRegistry : BiConsumer<String, Int> {
    companion object {
        /**
         * Evaluated once, when the companion first initializes. Calling begin() again repeats its
         * own decoder calls, but Holder's block does not run a second time.
         */
        val begin: Boolean = begin()

        fun begin(): Boolean {
            // Referencing Holder forces its initializer to run.
            Holder
            ByteDecryptor.decryptBytes(byteArrayOf(), 58)
            StringDecoder.decode(byteArrayOf(), 202)
            StringDecoder.decode(byteArrayOf(), 11)
            ByteDecryptor.decryptBytes(byteArrayOf(), 28)
            return true
        }
    }

    object Holder {
        /**
         * Runs only on the first reference to Holder.
         */
        init {
            ByteDecryptor.decryptBytes(byteArrayOf(), 183)
            StringDecoder.decode(byteArrayOf(), 133)
            StringDecoder.decode(byteArrayOf(), 156)
            StringDecoder.decode(byteArrayOf(), 112)
        }
    }
}
