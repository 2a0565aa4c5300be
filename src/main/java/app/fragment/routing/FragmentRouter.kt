/*
 * Holds a tab's config, its host activity and two flags, and answers a request for the tab's page
 * with a Task.
 */
package app.fragment.routing

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ads.config.model.TabConfig
import lib.async.task.core.Task

/**
 * Resolves the page of a remote tab from a content SDK ([tabConfig]'s sdkType, sdkAppid and
 * sdkCode name it). No content SDK is part of this build, so the task fails.
 */
class FragmentRouter(
    private val tabConfig: TabConfig.TabItem,
    private val activity: FragmentActivity,
    private val showTabLayout: Boolean,
    private val isAgree: Boolean,
) {

    /**
     * Returns an already faulted Task whose IllegalStateException message includes the tab
     * config's toString, so callers meet the failure in their error handling.
     */
    fun resolveFragment(): Task<Fragment> =
        Task.forError(IllegalStateException("no content SDK for tab $tabConfig"))
}
