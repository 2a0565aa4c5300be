/*
 * Shows a full-screen dialog that tracks up to three watched reward videos, starting from a count
 * passed in its arguments. The watch button loads an ad. A REWARD result raises the shared step
 * field, and the following CLOSE result repaints the progress icons and stores the count. Once the
 * count reaches three, that CLOSE handling also sets result -1 and dismisses. The close button
 * instead sets result -2 and dismisses. updateStepIcons only reads step, so it shows progress
 * correctly only after the count has been updated and the views are laid out.
 */
package ui.dialog.watchvideo

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.core.ui.fragment.dialog.BaseDialogFragment
import app.ui.fragment.AdDialogController
import com.base.core.util.app.context.AppGlobals as AppContextHolder
import com.android.bbctsuwm.zictsapple.R
import app.feature.step.mine.databinding.RunMineWatchVideoSelDialogBinding
import ads.banner.view.AdManager
import app.ui.support.ViewUtils
import app.messages.sender.KeyValueStore
import app.messages.sender.MessageSender
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource

/**
 * @description 步数挖矿引导3次观看视频弹框
 * **/
class RunMineWatchVideoDialog : BaseDialogFragment() {


    private lateinit var binding: RunMineWatchVideoSelDialogBinding

    /**
     * Number of videos counted so far, seeded from "param_step" and raised only by REWARD results.
     */
    private var step: Int = 0

    override fun createBackgroundDrawable(): Drawable {
        // A color value of 0 is fully transparent, so the dialog draws no backdrop of its own
        // behind the layout.
        return ColorDrawable(0)
    }

    companion object {
        /**
         * Stores the starting count under "param_step", the same key onActivityCreated reads back
         * with a default of 0.
         */
        fun newInstance(step: Int): RunMineWatchVideoDialog {
            val args = Bundle()
            args.putInt("param_step", step)
            val fragment = RunMineWatchVideoDialog()
            fragment.arguments = args
            return fragment
        }
    }


    private val presenter: AdDialogController = AdDialogController(this)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        binding = RunMineWatchVideoSelDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        MessageSender.reportShow()
        ViewUtils.lockDialog(this)

        // A missing arguments bundle or a missing key both leave the count at 0, and then
        // updateStepIcons changes nothing.
        step = arguments?.getInt("param_step", 0) ?: 0

        val tv1 = binding.tvVideoIconOne
        // Icons are painted at once if the first icon already has a settled layout. Otherwise the
        // one-shot listener below paints them after the next layout pass and removes itself, so
        // later layouts don't repaint.
        if (ViewCompat.isLaidOut(tv1) && !tv1.isLayoutRequested) {
            updateStepIcons()
        } else {
            tv1.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    updateStepIcons()
                }
            })
        }

        binding.watchButton.setOnClickListener {
            MessageSender.reportClick()
            AdManager.loadAd(
                "txtc_video",
                childFragmentManager
            ) { result ->
                when (result) {
                    AdStatus.REWARD -> {
                        // Only the count changes here; repainting and storage wait for the CLOSE
                        // result.
                        step++
                    }

                    AdStatus.CLOSE -> {
                        presenter.post {
                            // Repainting before the check means the third icon is filled before
                            // the dialog is dismissed.
                            updateStepIcons()
                            if (step >= 3) {
                                // A count above 3, whether passed in or raised by more than one
                                // reward before a close, is cut back to 3 (for example 4 becomes
                                // 3) before it is stored.
                                step = 3
                                setResult(-1)
                                dismissAllowingStateLoss()
                            }
                            // Runs on every close, including the one that dismisses, so a count of
                            // 1 or 2 is kept when the user stops early.
                            KeyValueStore.getInstance().putStoredIntD(step)
                        }
                    }

                    else -> {}
                }
            }
        }

        binding.closeButton.setOnClickListener {
            // -2 marks leaving without finishing, distinct from the -1 set after the third video.
            setResult(-2)
            dismissAllowingStateLoss()
        }
    }

    private fun updateStepIcons() {
        // Each branch fills every icon up to the count. For example, step 2 gives icons one and
        // two the watch_text background and turns view1 and view2 watch_bg. A count of 0 or less
        // leaves the layout untouched, and icons are never reset.
        if (step == 1) {
            binding.tvVideoIconOne.backgroundResource = R.drawable.watch_text

            binding.tvVideoIconOne.text = ""

            binding.view1.backgroundColor =
                ContextCompat.getColor(
                    AppContextHolder.application(),
                    R.color.watch_bg
                )

        } else if (step == 2) {
            val color = R.drawable.watch_text
            binding.tvVideoIconOne.backgroundResource = color

            binding.tvVideoIconOne.text = ""

            binding.view1.backgroundColor =
                ContextCompat.getColor(
                    AppContextHolder.application(),
                    R.color.watch_bg
                )

            binding.tvVideoIconTwo.backgroundResource = color

            binding.tvVideoIconTwo.text = ""

            binding.view2.backgroundColor =
                ContextCompat.getColor(
                    AppContextHolder.application(),
                    R.color.watch_bg
                )

        } else if (step > 2) {
            val color = R.drawable.watch_text
            binding.tvVideoIconOne.backgroundResource = color

            binding.tvVideoIconOne.text = ""

            binding.view1.backgroundColor =
                ContextCompat.getColor(
                    AppContextHolder.application(),
                    R.color.watch_bg
                )

            binding.tvVideoIconTwo.backgroundResource = color

            binding.tvVideoIconTwo.text = ""

            binding.view2.backgroundColor =
                ContextCompat.getColor(
                    AppContextHolder.application(),
                    R.color.watch_bg
                )

            binding.tvVideoIconThree.backgroundResource = color

            binding.tvVideoIconThree.text = ""

            binding.view3.backgroundColor =
                ContextCompat.getColor(
                    AppContextHolder.application(),
                    R.color.watch_bg
                )
        }
    }

    override fun onDestroyView() {
        // The countdown is stopped while the binding is still usable, before super tears the view
        // down.
        binding.closeButton.cancelCountDown()
        super.onDestroyView()
    }

    override fun getDialogWidth(): Int {
        // Width and height both fill the parent, so the transparent dialog covers the whole
        // window.
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}
