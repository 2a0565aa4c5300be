/*
 * Runs the UM scene: it takes its switch rules from the remote splash config's lazyFeedWait list
 * and builds its fragment with no remote enable check.
 */
package app.scenes.um

import androidx.fragment.app.Fragment

import com.tz.scenes.impl.common.ScenesEnum

import app.ads.config.model.NewsConfig
import app.config.remote.RemoteConfig
import app.fragment.state.FlowPathConfig
import app.module.ui.FragmentProvider
import app.scene.launch.SceneLauncher

class UmScene : SceneLauncher() {

    override fun getType(): String = ScenesEnum.UM.type

    override fun createFragment(provider: FragmentProvider, config: NewsConfig.SwitchRule): Fragment {
        // Leaving out enabled means FlowPathConfig uses its declared default for that field.
        return provider.createFragment(
            FlowPathConfig(
                route = config,
                label = getType(),
            )
        )
    }

    override fun getCandidates(): List<NewsConfig.SwitchRule> {
        // A missing config, splash section or lazyFeedWait gives an empty list, never null.
        return RemoteConfig.loadConfig()?.splashConfig?.lazyFeedWait ?: emptyList()
    }
}
