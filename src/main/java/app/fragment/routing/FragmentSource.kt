package app.fragment.routing

import androidx.fragment.app.Fragment
import app.ads.config.model.TabConfig
import app.shell.ui.screen.main.home.TabHostActivity
import lib.async.task.core.Task

/**
 * The page of a remote tab that a content SDK supplies inside the main screen ([tabConfig]'s
 * sdkType, sdkAppid and sdkCode name it). No content SDK is part of this build, so the task fails.
 */
class FragmentSource(private val activity: TabHostActivity, private val tabConfig: TabConfig.TabItem) {

    fun loadFragment(): Task<Fragment> =
        Task.forError(IllegalStateException("no content SDK for tab $tabConfig"))
}
