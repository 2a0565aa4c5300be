/*
 * Passes the name straight to the registry's get and returns its answer unchanged.
 */
package app.base.lib.ui.core.fragment.router

import app.ui.cache.CacheManager

/**
 * Looks up what a page was handed under [name] in [registry].
 */
object ServiceRouter {

    fun lookup(registry: CacheManager, name: String): Any? = registry.get(name)
}
