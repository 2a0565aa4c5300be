/*
 * Looks a name up in the CacheManager singleton and returns whatever is stored under it, which may
 * be null.
 */
package lib.common.base.core.ui.page.service

import android.app.Application
import app.ui.cache.CacheManager

/**
 * Finds what a page was handed under [name] (see [CacheManager]).
 */
object ServiceRouter {

    fun findService(app: Application?, name: String): Any? = CacheManager.getInstance().get(name)
}
