/*
 * Builds the lucky-winner variant of the step red-pack app-in screen. createFragment turns a
 * FlowPathConfig into a GuideItem for StepRedPackAppInFragment, and attach writes fixed layout and
 * state values into the FragmentHolder it is given.
 */
package app.redpack.stepflow

import androidx.fragment.app.Fragment
import app.fragment.state.FlowPathConfig
import app.fragment.state.FragmentHolder
import app.module.ui.FragmentProvider
import app.redpack.RedPackTitleIds
import app.redpack.model.GuideItem
import app.redpack.model.RedPackTextConfig
import com.dn.virunscenes.ui.deeplink.StepRedPackAppInFragment

class LuckyStepRedPackAppInProvider : FragmentProvider {

    override fun createFragment(params: FlowPathConfig): Fragment {
        params.toFlowPath()
        // The GuideItem pairs RedPackTitleIds.LUCKY with a fixed prompt. A null route title
        // becomes an empty string, while the label, route enabled flag and step index pass through
        // unchanged.
        return StepRedPackAppInFragment.newInstance(
            GuideItem(
                params.label,
                params.route.enabled,
                RedPackTextConfig(RedPackTitleIds.LUCKY, "幸运儿就是你,最高8.8元"),
                params.route.title ?: "",
                stepIndex = params.route.stepIndex
            )
        )
    }

    override fun attach(styleConfig: FragmentHolder) {
        // All four sides are zeroed, the holder is marked enabled, visible and not loading, and
        // padding is fixed at 17.
        styleConfig.bottom = 0
        styleConfig.left = 0
        styleConfig.right = 0
        styleConfig.top = 0
        styleConfig.enabled = true
        styleConfig.loading = false
        styleConfig.visible = true
        styleConfig.padding = 17
    }
}
