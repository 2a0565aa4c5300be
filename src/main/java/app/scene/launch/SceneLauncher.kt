/*
 * Subclasses supply the rules and build the page; loaderFor can be overridden to change how a rule
 * finds its provider.
 */
package app.scene.launch

import androidx.fragment.app.Fragment
import app.ads.config.model.NewsConfig
import app.module.ModuleRegistry
import app.module.ui.FragmentProvider

/**
 * A scene the remote config can fill: its rules ([getCandidates]) name the modules that build
 * its page; [launch] builds the page of the first rule whose module is registered.
 */
abstract class SceneLauncher {

    abstract fun getType(): String

    abstract fun getCandidates(): List<NewsConfig.SwitchRule>

    open fun loaderFor(rule: NewsConfig.SwitchRule): FragmentProvider? {
        return ModuleRegistry.findModule(rule)
    }

    abstract fun createFragment(provider: FragmentProvider, config: NewsConfig.SwitchRule): Fragment

    /**
     * Rules are tried in list order and the first with a provider wins. For rules A, B and C with
     * only B registered, the page comes from B and C is never checked; an empty list or no match
     * gives null.
     */
    fun launch(): Fragment? {
        for (rule in getCandidates()) {
            val provider = loaderFor(rule) ?: continue
            return createFragment(provider, rule)
        }
        return null
    }
}
