/*
 * Passes each loaded config's name and code to every registered callback, in the registry's
 * iteration order.
 */
package app.export.sdk.impl

import app.ad.core.config.ConfigLoader
import app.callback.CallbackRegistry
import app.config.resolver.ValueRegistry

/**
 * 把 Export SDK 加载配置的结果转给已注册的回调
 */
class CallbackBridge(private val callbacks: CallbackRegistry<ValueRegistry>) : ConfigLoader.Callback {

    override fun onConfig(name: String, code: Int) {
        callbacks.forEach { it.accept(name, code) }
    }
}
