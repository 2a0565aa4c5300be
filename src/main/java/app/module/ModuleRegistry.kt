/*
 * Keeps one process-wide map from string keys to fragment providers and keeps the order in which
 * keys were first added; lookups go through a switch rule's valueKey.
 */
package app.module

import app.ads.config.model.NewsConfig
import app.module.ui.FragmentProvider

object ModuleRegistry {
    private val modules = LinkedHashMap<String, FragmentProvider>()

    // 注册模块
    fun register(key: String, provider: FragmentProvider) {
        modules[key] = provider
    }

    // 批量注册
    fun registerAll(providers: Map<String, FragmentProvider>) {
        modules.putAll(providers)
    }

    // 根据 SwitchRule 找到对应模块
    fun findModule(rule: NewsConfig.SwitchRule): FragmentProvider? {
        // Returns null when no provider was registered under the rule's valueKey.
        return modules[rule.valueKey]
    }
}
