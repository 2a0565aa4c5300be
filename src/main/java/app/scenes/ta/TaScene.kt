/*
 * Runs the TA scene: it takes its switch rules from the remote splash config's fullValue list and
 * builds its fragment through the provider, enabled only when closeValue equals a decoded string.
 */
package app.scenes.ta

import androidx.fragment.app.Fragment

import com.tz.scenes.impl.common.ScenesEnum

import app.ads.config.model.NewsConfig
import app.config.remote.RemoteConfig
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.fragment.state.FlowPathConfig
import app.module.ui.FragmentProvider
import app.scene.launch.SceneLauncher

class TaScene : SceneLauncher() {

    override fun getType(): String = ScenesEnum.TA.type

    override fun createFragment(provider: FragmentProvider, config: NewsConfig.SwitchRule): Fragment {
        // Null when the config, splashConfig or closeValue is missing, and the comparison with
        // true below then turns that null into a false enabled flag.
        val disable = RemoteConfig.loadConfig()?.splashConfig?.closeValue?.equals(StringDecoder.decodeString(byteArrayOf(),12))
        return provider.createFragment(
            FlowPathConfig(
                route = config,
                label = getType(),
                enabled = disable ==true
            )
        )
    }

    override fun getCandidates(): List<NewsConfig.SwitchRule> {
        // A missing config, splash section or fullValue gives an empty list, never null.
        return RemoteConfig.loadConfig()?.splashConfig?.fullValue ?: emptyList()
    }
}
