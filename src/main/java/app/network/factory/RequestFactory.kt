/*
 * Wraps lambdas that list this app's cache folders as Handler2 scanners. Each lambda reads the
 * context when it runs, not when the scanner is made.
 */
package app.network.factory

import app.network.base.Handler2
import app.ui.fragment.AppContextHolder

/** The cache scanners of the two cleaning scenes, over this app's own cache folders. */
object RequestFactory {

    /** The WeChat-clean scene's scanner: the app's external cache. */
    fun createPrimary(): Handler2 = Handler2 {
        // externalCacheDir is null when shared storage is unavailable, so this list may hold null.
        listOf(AppContextHolder.getContext().externalCacheDir)
    }

    /** The clean scene's scanner: the app's internal and code caches. */
    fun createSecondary(): Handler2 = Handler2 {
        val context = AppContextHolder.getContext()
        listOf(context.cacheDir, context.codeCacheDir)
    }
}
