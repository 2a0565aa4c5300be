/*
 * Shows a full-screen dialog that tracks progress toward watching three rewarded videos. The
 * starting count comes from the fragment arguments. Each rewarded ad adds one to that count, and
 * closing the ad refreshes the step icons and saves the count. At three, the dialog dismisses
 * itself with a success result. The close button dismisses it with a different result, and the
 * close view's countdown is cancelled when the view is destroyed.
 */
package ui.mine.withdraw.watchvideo

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.databinding.ViewDataBinding
import ads.banner.view.AdManager
import app.ui.support.ViewUtils
import app.reward.store.RewardPrefs
import app.ui.fragment.AdDialogController
import app.runtime.AppRuntime as AppHolder
import app.base.ui.core.dialog.BaseDialogFragment
import app.proxy.core.timing.EventDispatcher
import com.android.bbctsuwm.zictsapple.R
import app.run.module.databinding.WithdrawWatchVideoDialogBinding
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import lib.view.ext.ViewHelper

class WatchVideoSelectDialog : BaseDialogFragment() {

    private val rewardHelper = AdDialogController(this)
    /**
     * Count of rewarded videos watched so far. It starts from the arguments, goes up on each
     * REWARD, is clamped to 3 on completion, and decides how many steps updateStepViews marks.
     */
    private var step = 0
    private lateinit var binding: WithdrawWatchVideoDialogBinding


    companion object {
        private const val PARAM_STEP = "param_step"

        /**
         * The step travels in the arguments so it survives fragment re-creation; onActivityCreated
         * reads it back and defaults to 0.
         */
        fun newInstance(step: Int): WatchVideoSelectDialog {
            val args = Bundle()
            args.putInt(PARAM_STEP, step)
            val fragment = WatchVideoSelectDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getBackgroundDrawable(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun getWidthOverride(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeightOverride(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? {
        return WithdrawWatchVideoDialogBinding.inflate(inflater, container, false).also { binding = it }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.Analytics.onEvent("mine_lim_withdraw_five_pop")
        ViewUtils.lockDialog(this)
        step = arguments?.getInt(PARAM_STEP, 0) ?: 0
        // doOnLayout holds the first refresh until the icon has been laid out, or runs it at once
        // if layout is already done.
        binding.tvVideoIconOne.doOnLayout {
            updateStepViews()
        }

        binding.btnWatchVideo.setOnClickListener {
            EventDispatcher.Analytics.onEvent("mine_lim_withdraw_five_pop_video_button_click")
            AdManager.loadAd("tx_video", childFragmentManager) {
                when (it) {
                    // Only the count changes here; the views are refreshed on CLOSE. For example,
                    // a reward then a close moves step from 1 to 2, and only then are two steps
                    // marked.
                    AdStatus.REWARD -> {
                        step += 1
                    }
                    AdStatus.CLOSE -> {
                        // The refresh, completion check and save all run in the block handed to
                        // rewardHelper.post rather than directly in the ad callback.
                        rewardHelper.post {
                            updateStepViews()
                            // Three watched videos complete the task
                            if (step >= 3) {
                                step = 3
                                // Result -1 reports completion; the close button reports -2.
                                setResultCode(-1)
                                dismissAllowingStateLoss()
                            }
                            // The count is saved on every close, including ones that don't finish
                            // the task. Because of the clamp above, the value saved here is never
                            // above 3.
                            RewardPrefs.getInstance().setWithDrawVideo(step)
                        }
                    }
                    else -> {}
                }
            }
        }

        binding.closeView.setOnClickListener {
            setResultCode(-2)
            this.dismissAllowingStateLoss()
        }
    }

    // Marks the icons and connector lines of the steps watched so far
    private fun updateStepViews() {
        // When step is 0 or below, no branch matches and the layout defaults stay. Each branch
        // marks every step up to step; for example, step 2 marks icons one and two and lines view1
        // and view2.
        if (step == 1) {
            ViewHelper.setIconRes(binding.tvVideoIconOne, R.drawable.ic_video_step_done)
            binding.tvVideoIconOne.text = ""
            ViewHelper.setLineColor(binding.view1, ContextCompat.getColor(AppHolder.getApplication(), R.color.video_step_done))
        } else if (step == 2) {
            ViewHelper.setIconRes(binding.tvVideoIconOne, R.drawable.ic_video_step_done)
            binding.tvVideoIconOne.text = ""
            ViewHelper.setLineColor(binding.view1, ContextCompat.getColor(AppHolder.getApplication(), R.color.video_step_done))

            ViewHelper.setIconRes(binding.tvVideoIconTwo, R.drawable.ic_video_step_done)
            binding.tvVideoIconTwo.text = ""
            ViewHelper.setLineColor(binding.view2, ContextCompat.getColor(AppHolder.getApplication(), R.color.video_step_done))
        } else if (step > 2) {
            ViewHelper.setIconRes(binding.tvVideoIconOne, R.drawable.ic_video_step_done)
            binding.tvVideoIconOne.text = ""
            ViewHelper.setLineColor(binding.view1, ContextCompat.getColor(AppHolder.getApplication(), R.color.video_step_done))

            ViewHelper.setIconRes(binding.tvVideoIconTwo, R.drawable.ic_video_step_done)
            binding.tvVideoIconTwo.text = ""
            ViewHelper.setLineColor(binding.view2, ContextCompat.getColor(AppHolder.getApplication(), R.color.video_step_done))

            ViewHelper.setIconRes(binding.tvVideoIconThree, R.drawable.ic_video_step_done)
            binding.tvVideoIconThree.text = ""
            ViewHelper.setLineColor(binding.view3, ContextCompat.getColor(AppHolder.getApplication(), R.color.video_step_done))
        }

    }

    override fun onDestroyView() {
        // The close view's countdown is stopped before the view hierarchy is torn down.
        binding.closeView.cancelCountDown()
        super.onDestroyView()
    }
}
