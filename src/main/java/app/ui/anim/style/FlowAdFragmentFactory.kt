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

/**
 * A [FragmentProvider] which creates the animated flow ad fragment.
 */
class FlowAdFragmentFactory : FragmentProvider {

    override fun attach(holder: FragmentHolder) {
        holder.setBounds(0, 0, 0, 0)
        holder.setPadding(17)
        holder.setEnabled(true)
        holder.setLoading(false)
        holder.setVisible(true)
    }
    /**
     * Builds the flow parameters from the flow path and the splash style of the
     * remote config and passes them to [AnimFragment]. Returns null when the
     * style has no region.
     */
    override fun createFragment(config: FlowPathConfig): Fragment? {
        val path = config.toFlowPath()
        val cfg = RemoteConfig.loadConfig()
        val style = cfg?.getSplashConfig()?.getLotteStyle()

        val FlowAdFragmentFactorySlot = style?.getSlot() ?: 5
        val flowAdFragmentFactoryToken = style?.getRegion() ?: ""
        val character = style?.getToken() ?: ""

        if (flowAdFragmentFactoryToken.isEmpty()) {
            DefaultRouteProvider.createRoute().log(StringDecoder.decode(byteArrayOf(), 156))
            return null
        }

        val enabled = config.getRoute().isEnabled()

        val params = FlowParams(
            size = 100,
            enabled = enabled,
            label = config.getLabel(),
        ).also {
            it.setSourceTag(path.getStepAdName( 1))
            it.setCacheKey(path.getStepAdName( 2))
            it.setCallbackUrl(path.getStepAdName( 3))
            it.setTrackingId(path.getStepAdName( 4))
            it.setTag(path.getFrom())
            it.setExtraParam(path.getFlowKey())
            it.setExtras(path.getParam())
            it.setEnabled(config.getEnabled())
            it.setRegion(flowAdFragmentFactoryToken)
            it.setToken(character)
            it.setSlot(FlowAdFragmentFactorySlot)
        }

        return AnimFragment.create(params, NoOpCallback)
    }

    companion object {
        init {
            Bootstrap.initialize()
        }
    }
}
