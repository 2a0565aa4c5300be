/*
 * Creates the lucky-winner StepRedPackFragment. createFragment converts the FlowPathConfig into a
 * flow path, copies the flow path's per-step ad names and routing fields into
 * StepRedPackFragmentArgs, and passes those args to StepRedPackFragment.newInstance. attach fills
 * the FragmentHolder with fixed layout and state values.
 */
package app.redpack.stepflow

import androidx.fragment.app.Fragment
import app.fragment.state.FlowPathConfig
import app.fragment.state.FragmentHolder
import app.module.ui.FragmentProvider
import app.redpack.RedPackTitleIds
import app.redpack.model.RedPackTextConfig
import app.redpack.model.StepRedPackFragmentArgs
import com.dn.virunscenes.ui.targetRedPack.StepRedPackFragment

class LuckyStepRedPackFragmentProvider : FragmentProvider {

    override fun createFragment(params: FlowPathConfig): Fragment {
        val flowPath = params.toFlowPath()
        // The first text config holds the headline prompt and the second holds the waiting
        // message. Both use the LUCKY title id.
        val args = StepRedPackFragmentArgs(
            params.label,
            params.route.enabled,
            RedPackTextConfig(RedPackTitleIds.LUCKY, "幸运儿就是你,最高8,8元"),
            RedPackTextConfig(RedPackTitleIds.LUCKY, "红包开启中,请稍后...")
        ).apply {
            // Each ad name is looked up by its step number, so for example stepAd3 receives
            // getStepAdName(3).
            this.stepAd1 = flowPath.getStepAdName(1)
            this.stepAd2 = flowPath.getStepAdName(2)
            this.stepAd3 = flowPath.getStepAdName(3)
            this.stepAd4 = flowPath.getStepAdName(4)
            this.from = flowPath.from
            this.flowKey = flowPath.flowKey
            this.param = flowPath.param
            // This value is taken from the config itself, while the constructor above takes
            // route.enabled, so the two flags can hold different values.
            this.isEnabled = params.enabled
        }
        // The apply block has already run by this point, so the fragment is created from fully
        // populated args.
        return StepRedPackFragment.newInstance(args)
    }

    override fun attach(styleConfig: FragmentHolder) {
        // The sides are set to zero, the holder is enabled, visible and not loading, and padding
        // is 17.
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
