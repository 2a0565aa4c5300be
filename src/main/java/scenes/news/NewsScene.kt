/*
 * Launches the news scene. loaderFor rewrites a rule's valueKey and then resolves a fragment
 * provider through ModuleRegistry, and createFragment builds the fragment from a FlowPathConfig
 * tagged with this scene's type. Candidate rules come from the remote config's homeRules, or an
 * empty list when the config is missing.
 */
package scenes.news

import androidx.fragment.app.Fragment
import app.config.remote.RemoteConfig
import app.ads.config.model.NewsConfig.SwitchRule
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.crypto.codec.ByteDecryptor as TextDecoder
import app.fragment.state.FlowPathConfig
import app.module.ui.FragmentProvider
import app.module.ModuleRegistry
import app.scene.launch.SceneLauncher
import app.ui.check.Check
import app.ui.fragment.AppContextHolder
import com.tz.scenes.impl.common.ScenesEnum

class NewsScene : SceneLauncher() {
    override fun getType(): String
        = ScenesEnum.NEWS.type

    override fun loaderFor(rule: SwitchRule): FragmentProvider? {

        // This changes the caller's rule in place. The first decoded value is used when the key
        // matches one decoded value or the app context is not allowed. Otherwise a second match
        // chooses between two other values.
        rule.valueKey = if (rule.valueKey == StringDecoder.decode(byteArrayOf(), 202) ||
            !Check.isAllowed(AppContextHolder.appContext()))
            { StringDecoder.decode(byteArrayOf(), 153) } else
            { if (rule.valueKey == StringDecoder.decode(byteArrayOf(), 152))
                { TextDecoder.decode(byteArrayOf(), 245) } else
                { TextDecoder.decode(byteArrayOf(), 253) } }

        return ModuleRegistry.findModule(rule)
    }

    override fun createFragment(finder: FragmentProvider, rule: SwitchRule): Fragment {
        return finder.createFragment(FlowPathConfig(rule, getType()))
    }

    override fun getCandidates(): List<SwitchRule> {
        return RemoteConfig.loadConfig()?.splashConfig?.homeRules ?: emptyList()
    }
}
