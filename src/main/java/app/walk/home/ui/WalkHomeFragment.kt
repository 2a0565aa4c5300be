/*
 * Builds a WalkHomeView in code instead of from a layout, and initView wires it to the step
 * counter found through ARouter. Each step count observed while the view exists is turned into
 * steps, kilometres and calories on the view. If no provider is found, the view receives no steps.
 */
package app.walk.home.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.playback.model.StepProvider
import app.ui.base3.BaseFragment
import app.ui.base3.BaseViewModel
import app.ui.support.FormatUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The Running tab's page: the walk home, fed with today's steps from the step counter.
 */
@Route(path = "/viRun/fragment/home")
class WalkHomeFragment : BaseFragment() {

    /**
     * NewInstanceFactory builds BaseViewModel through its no-argument constructor, scoped to this
     * fragment.
     */
    private val viewModel: BaseViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[BaseViewModel::class.java]
    }

    // The step counter, looked up by its route; the look-up starts it counting.
    private val stepProvider by lazy {
        // A null navigation result leaves stepProvider null, and the page then shows no steps.
        ARouter.getInstance().build("/common/step/provider").navigation() as StepProvider?
    }

    /**
     * 0 is no layout id, and inflateView supplies the view instead.
     */
    override val layoutId: Int
        get() = 0

    // WalkHomeView has no two-argument constructor for a layout file, so the page makes it.
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View = WalkHomeView(inflater.context)

    override fun getEventSource(): BaseViewModel = viewModel

    override fun initView() {
        // requireView returns the WalkHomeView made by inflateView, so the cast holds.
        val walkHome = requireView() as WalkHomeView
        walkHome.showDialog(childFragmentManager)
        // viewLifecycleOwner stops these updates when the view is destroyed, even if the fragment
        // itself lives on.
        stepProvider?.getStepLiveData()?.observe(viewLifecycleOwner) { step ->
            // Kilometres and calories as the step page counts them: 2000 steps a kilometre, 60
            // calories a kilometre.
            val kilometer = step / 2000f
            walkHome.showMessage("$step")
            walkHome.setTitle(FormatUtils.formatNumber(kilometer, 2))
            // For example, 5000 steps gives 2.5 km and 150 calories, and toInt truncates, so 1
            // step gives 0 calories.
            walkHome.setDescription((60 * kilometer).toInt().toString())
            walkHome.setStageIndex(step)
            walkHome.setLevel(step)
        }
    }
}
