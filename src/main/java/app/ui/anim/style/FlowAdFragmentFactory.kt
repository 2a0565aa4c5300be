/*
 * Supplies the animated ad fragment for a flow: attach fixes the holder's layout flags, and
 * createFragment merges the flow path, the config's route and label, and the remote splash style
 * into one FlowParams passed to AnimFragment. The companion runs Bootstrap.initialize() before
 * either is used.
 */
package app.ui.anim.style

import androidx.fragment.app.Fragment
import app.config.remote.RemoteConfig
import app.flow.model.FlowParams
import app.flow.provider.DefaultRouteProvider
import app.fragment.state.FlowPathConfig
import app.fragment.state.FragmentHolder
import app.module.ui.FragmentProvider
import app.runtime.bootstrap.Bootstrap
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.tz.gg.pipe.AdsException
import com.tz.scenes.impl.ui.ul.style.plaque.AdPFragment as AnimFragment

/**
 * A [FragmentProvider] which creates the animated flow ad fragment.
 */
class FlowAdFragmentFactory : FragmentProvider {

    override fun attach(holder: FragmentHolder) {
        holder.setBounds(0, 0, 0, 0)
        holder.padding = 17
        holder.enabled = true
        holder.setLoading(false)
        holder.visible = true
    }
    /**
     * Builds the flow parameters from the flow path and the splash style of the
     * remote config and passes them to [AnimFragment]. Throws [AdsException] when the
     * style has no region.
     */
    override fun createFragment(config: FlowPathConfig): Fragment {
        val path = config.toFlowPath()
        val cfg = RemoteConfig.loadConfig()
        // A null config or splash section yields a null style, so every style field below falls
        // back to its default.
        val style = cfg?.splashConfig?.lotteStyle

        // The slot falls back to 5 when the style or its slot is absent.
        val FlowAdFragmentFactorySlot = style?.slot ?: 5
        val flowAdFragmentFactoryToken = style?.region ?: ""
        val character = style?.token ?: ""

        if (flowAdFragmentFactoryToken.isEmpty()) {
            // Logs a decoded message through a newly created route before failing.
            DefaultRouteProvider.createRoute().log(StringDecoder.decode(byteArrayOf(), 156))
            throw AdsException(-1, "")
        }

        val enabled = config.route.persistent

        val params = FlowParams(
            flowId = 100,
            persistent = enabled,
            pathName = config.label,
        ).also {
            // Steps 1 to 4 of the path fill the four ad name fields, in that order.
            it.sourceTag = path.getStepAdName( 1)
            it.cacheKey = path.getStepAdName( 2)
            it.callbackUrl = path.getStepAdName( 3)
            it.trackingId = path.getStepAdName( 4)
            it.tag = path.from
            it.extraParam = path.flowKey
            it.extras = path.param
            it.active = config.enabled
            it.region = flowAdFragmentFactoryToken
            it.token = character
            it.slot = FlowAdFragmentFactorySlot
        }

        return AnimFragment.newInstance(params, NoOpCallback)
    }

    companion object {
        /**
         * Runs once when the class is first initialized, before any instance method runs.
         */
        init {
            Bootstrap.initialize()
        }
    }
}
