/*
 * Provides one shared resolver that combines a bound ProviderConfig with app identifiers read from
 * DeviceInfo. Callers get the instance through create or getInstance, then call bind before the
 * name, class and flag lookups give configured results. Until bind runs, the flags read false,
 * resolveClass and getScheduler return null, and resolveName returns the field default.
 */
package app.config.resolver

import app.listener.FlagListener
import app.listener.ToggleListener
import app.proxy.core.timing.DeviceInfo
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

class ValueResolver {
    private var resolver: FlagListener? = null
    private var config: ProviderConfig? = null
    private var target: ToggleListener? = null
    /**
     * Used only while no config is bound, since bind overwrites it.
     */
    private var defaultValue: String = ByteDecryptor.decryptBytes(byteArrayOf(), 159)

    fun getScheduler(): Pair2? = config?.getScheduler()

    fun getResolver(): FlagListener? = resolver

    fun getTarget(): ToggleListener? = target

    fun setTarget(target: ToggleListener) {
        this.target = target
    }

    fun isStrict(): Boolean = config?.isStrict() ?: false

    fun isVerbose(): Boolean = config?.isVerbose() ?: false

    /**
     * Sets config before calling the provider. If the provider throws, the new config stays in
     * place and defaultValue keeps its earlier value.
     */
    fun bind(config: ProviderConfig): ValueResolver {
        this.config = config
        defaultValue = config.getNameProvider().call()
        return this
    }

    fun resolveName(): String {
        // Once a config is bound, the provider is called again on each request instead of reusing
        // the value from bind.
        return config?.getNameProvider()?.call() ?: defaultValue
    }

    fun resolveClass(): Class<*>? {
        return config?.getClassProvider()?.call()
    }

    fun appId(): String = DeviceInfo.appId

    fun appKey(): String = DeviceInfo.appKey

    fun channel(): String = DeviceInfo.channel

    companion object Factory {
        /**
         * Kotlin's default lazy mode synchronizes first access, so every caller receives the same
         * instance.
         */
        private val lazyInstance = lazy { ValueResolver() }

        init {
            StringDecoder.decode(byteArrayOf(), 129)
        }

        fun create(): ValueResolver {
            // Returns the same shared instance as getInstance, not a new object.
            return getInstance()
        }

        fun getInstance(): ValueResolver = lazyInstance.value
    }
}
