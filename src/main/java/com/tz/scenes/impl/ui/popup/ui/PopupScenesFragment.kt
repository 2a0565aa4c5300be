package com.tz.scenes.impl.ui.popup.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ad.delay.control.PopupScenesViewModel
import app.flow.model.FlowParams
import com.android.bbctsuwm.zictsapple.R
import scenes.popup.manager.PopupScene
import scenes.popup.manager.PopupScenesManager

/**
 * Runs one popup scene of [PopupScenesManager] (the one [FlowParams.flowId] names): its card,
 * then its task list while the tasks run, then its result page, and then it closes.
 */
class PopupScenesFragment : Fragment() {

    private val viewModel: PopupScenesViewModel by lazy {
        ViewModelProvider(requireActivity())[PopupScenesViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context).apply {
            id = R.id.popup_scenes_container
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) return
        @Suppress("DEPRECATION")
        val params = requireArguments().getParcelable<FlowParams>(KEY_PARAMS)
        val scene = params?.let { PopupScenesManager.instance.getScene(it.flowId) }
        if (params == null || scene == null) {
            close()
            return
        }
        val entry = scene.scene
        val iconRes = resources.getIdentifier(entry.name, "drawable", requireContext().packageName)
        viewModel.setScene(params, entry, scene.getSceneTarget(), iconRes)
        show(scene.createFragment { _, next ->
            if (next) showTasks(scene) else close()
        })
    }

    private fun showTasks(scene: PopupScene) {
        if (scene.getSceneTarget()?.tasks.isNullOrEmpty()) {
            showResult(scene)
            return
        }
        show(scene.itemListFragment { _, _ -> showResult(scene) })
    }

    private fun showResult(scene: PopupScene) {
        show(scene.resultFragment { _, _ -> close() })
    }

    private fun show(fragment: Fragment) {
        if (!isAdded) return
        childFragmentManager.beginTransaction()
            .replace(R.id.popup_scenes_container, fragment)
            .commitAllowingStateLoss()
    }

    private fun close() {
        if (!isAdded) return
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        private const val KEY_PARAMS = "popup_scene_params"

        fun newInstance(params: FlowParams): PopupScenesFragment {
            return PopupScenesFragment().apply {
                arguments = Bundle().apply { putParcelable(KEY_PARAMS, params) }
            }
        }
    }
}
