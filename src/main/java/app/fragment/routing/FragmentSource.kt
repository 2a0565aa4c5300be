/*
 * Turns one remote tab into its page as a Task by asking the shared FragmentNavigator instance for
 * a fragment.
 */
package app.fragment.routing

import androidx.fragment.app.Fragment
import app.ads.config.model.TabConfig
import app.shell.ui.screen.main.home.TabHostActivity
import fragment.FragmentNavigator
import lib.async.task.core.Task

/**
 * The page of a remote tab inside the main screen, built by the app's registered page source
 * ([FragmentNavigator]) from [tabConfig]'s sdkType (the page type) and sdkCode (the page key).
 */
class FragmentSource(private val activity: TabHostActivity, private val tabConfig: TabConfig.TabItem) {

    fun loadFragment(): Task<Fragment> {
        // A sdkType that is not a whole number falls back to type 0, e.g. "3" gives 3 but "abc"
        // gives 0.
        val fragment = FragmentNavigator.instance.createFragment(tabConfig.sdkType.toIntOrNull() ?: 0, tabConfig.sdkCode)
            ?: return Task.forError(IllegalStateException("no page for tab $tabConfig"))
        return Task.forResult(fragment)
    }
}
