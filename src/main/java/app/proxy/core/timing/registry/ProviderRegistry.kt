/*
 * Holds the Provider set at start-up in one nullable field, which is null until setProvider runs.
 */
package app.proxy.core.timing.registry

import app.ui.fragment.Provider

/**
 * 保存应用启动时设置的 [Provider]
 */
object ProviderRegistry {

    private var provider: Provider? = null

    fun setProvider(provider: Provider) {
        this.provider = provider
    }
}
