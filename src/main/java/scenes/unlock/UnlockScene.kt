/*
 * Launches the unlock scene through the base class's provider lookup. Its candidates are the
 * remote config's lazyFeedWait rules, or an empty list when the config or splash config is
 * missing.
 */
package scenes.unlock

import androidx.fragment.app.Fragment
import app.config.remote.RemoteConfig
import app.ads.config.model.NewsConfig.SwitchRule
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.fragment.state.FlowPathConfig
import app.module.ui.FragmentProvider
import app.scene.launch.SceneLauncher
import com.tz.scenes.impl.common.ScenesEnum

class UnlockScene : SceneLauncher() {
    override fun getType(): String
        = ScenesEnum.UNLOCK.type

    override fun loaderFor(rule: SwitchRule): FragmentProvider? {
        // Delegates to SceneLauncher's default lookup and leaves the rule unchanged.
        return super.loaderFor(rule)
    }

    override fun createFragment(finder: FragmentProvider, rule: SwitchRule): Fragment {
        // enabled comes from whether the remote config's bannerRules equals a decoded value.
        val config = FlowPathConfig(
            rule,
            getType(),
            enabled = RemoteConfig.loadConfig()?.splashConfig?.bannerRules == StringDecoder.decode(byteArrayOf(), 102)
        )
        return finder.createFragment(config)
    }
   
    override fun getCandidates(): List<SwitchRule> {
        return RemoteConfig.loadConfig()?.splashConfig?.lazyFeedWait ?: emptyList()
    }

}
