/*
 * Builds the plaque-style ad fragment for a flow path: attach marks the holder enabled, hidden and
 * loading, and createFragment copies route, label and path data into FlowParams for AdPFragment.
 */
package ad.fragment.flow

import androidx.fragment.app.Fragment
import app.fragment.state.FlowPathConfig
import app.fragment.state.FragmentHolder
import app.flow.model.FlowParams
import app.module.ui.FragmentProvider
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.scenes.impl.ui.ul.style.plaque.AdPFragment

class PlaqueSceneFactory : FragmentProvider {

    override fun attach(holder: FragmentHolder) = with(holder) {
        enabled = true
        visible = false
        setLoading(true)
    }

    override fun createFragment(config: FlowPathConfig): Fragment {
        val path: FlowPath = config.toFlowPath()
        return AdPFragment.newInstance(
            FlowParams(
                100,
                config.route.persistent,
                config.label
            ).apply {
                // Step ad names are read by position 1 to 4 into four separate fields.
                sourceTag = path.getStepAdName(1)
                cacheKey = path.getStepAdName(2)
                callbackUrl = path.getStepAdName(3)
                trackingId = path.getStepAdName(4)
                tag = path.from
                extraParam = path.flowKey
                extras = path.param
                // active follows config.enabled, independent of the holder flag set in attach.
                active = config.enabled
            },
            NoOpIntConsumer
        )
    }
}
