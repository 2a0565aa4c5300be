/*
 * A Provider with no members, which callers can obtain only through create().
 */
package app.ui.fragment.provider

import app.ui.fragment.Provider

/**
 * 启动时登记到 ProviderRegistry 的默认 [Provider]
 */
class DefaultProvider private constructor() : Provider {

    companion object {
        fun create(): DefaultProvider = DefaultProvider()
    }
}
