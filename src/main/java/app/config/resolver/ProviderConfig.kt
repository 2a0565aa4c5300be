/*
 * Holds one immutable bundle of provider settings whose string, class and instance sources are
 * Callables, so nothing is computed until a caller invokes them. ValueResolver keeps a bound
 * instance and calls nameProvider through it. @JvmField exposes the fields directly, and the
 * getters return the same values.
 */
package app.config.resolver

import app.common.log.LogConfig.Logger
import app.crypto.codec.ByteDecryptor as StringDecoder
import java.util.concurrent.Callable

data class ProviderConfig(
    @JvmField val enabled: Boolean = false,
    @JvmField val scheduler: Pair2,
    @JvmField val classProvider: Callable<Class<*>?>,
    @JvmField val instanceProvider: Callable<Logger.EventViewModel> = DefaultInstanceProvider,
    @JvmField val verbose: Boolean = false,
    @JvmField val strict: Boolean = false,
    @JvmField val nameProvider: Callable<String> = DefaultStringProvider,
) {

    fun isEnabled(): Boolean = enabled

    fun getScheduler(): Pair2 = scheduler

    fun getClassProvider(): Callable<Class<*>?> = classProvider

    fun isVerbose(): Boolean = verbose

    fun isStrict(): Boolean = strict

    fun getNameProvider(): Callable<String> = nameProvider

    /**
     * Re-runs the decoder on every call. ValueResolver calls it once in bind and again on each
     * resolveName.
     */
    private object DefaultStringProvider : Callable<String> {
        override fun call(): String {
            return StringDecoder.decode(byteArrayOf(), 63)
        }
    }

    private object DefaultInstanceProvider : Callable<Logger.EventViewModel> {
        /**
         * Returns whatever Logger.getInstance() gives, with no fallback of its own.
         */
        override fun call(): Logger.EventViewModel? = Logger.getInstance()
    }
}
