/*
 * Shows a step reward dialog with the step count and its doubled value, plus a banner ad. Tapping
 * confirm loads a reward ad. When that ad closes, the claim runs through the presenter: it updates
 * the balance for the task, returns the step count as the result and dismisses. The closing paths
 * share the isAdRequired flag, so a dismiss is tracked only if no claim has started. Setup needs
 * createBinding to have run first, because onActivityCreated reads the lateinit binding.
 */
package app.reward.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.ui.support.ViewUtils
import ads.banner.view.AdManager
import app.messages.sender.MessageSender
import app.game.reward.StepResponse
import app.ad.dialog.ViewCachingAdDialog
import app.steps.tasks.TaskListBuilder
import app.ui.fragment.AdDialogController
import app.main.core.feature.mine.databinding.RunMineWatchVideoSelDialogBinding
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

/**
 * If taskId is null, the claim sends no balance update and the dialog is not dismissed by the
 * claim.
 */
internal class StepRewardDialog(
    private val taskId: String?,
    val stepCount: Int,
) : ViewCachingAdDialog<Int>() {
    companion object {
        val tag = StringDecoder.decryptBytes(byteArrayOf(), 101)
    }

    /**
     * Scoped to the activity, so the model is shared with other screens of that activity; lazy
     * means requireActivity is first called on access.
     */
    private val viewModel: TaskListBuilder by lazy {
        ViewModelProvider(requireActivity()).get(TaskListBuilder::class.java)
    }
    private val presenter = AdDialogController(this)

    /**
     * Stays true until a claim starts, and decides whether a dismissal counts as abandoning the
     * reward.
     */
    override var isAdRequired = true

    /**
     * Assigned in createBinding; any access before that, or in setupViews too early, throws.
     */
    private lateinit var binding: RunMineWatchVideoSelDialogBinding

    fun setupViews() {
        bindViews()
        loadBannerAd()
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        if (isAdRequired) {
            MessageSender.trackDismiss()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // Passing false leaves attaching the root to the dialog framework.
        binding = RunMineWatchVideoSelDialogBinding.inflate(inflater, container, false)
        return binding
    }


    private fun loadRewardAd() {
        AdManager.loadAd(
            ByteDecryptor.decryptBytes(byteArrayOf(), 167),
            childFragmentManager,
            { s: AdStatus ->
                when (s) {
                    AdStatus.LOAD_SUCCESS -> {
                        MessageSender.trackAdReady()
                    }

                    // The claim is handed to the presenter rather than run inline inside the ad
                    // callback.
                    AdStatus.CLOSE -> {
                        presenter.post {
                            claimStepReward()
                        }
                    }

                    else -> Unit
                }
            }
        )
    }


    private fun loadBannerAd() {
        AdManager.showAd(
            ByteDecryptor.decryptBytes(byteArrayOf(), 26),
            binding.adContainer,
            this,
            AdManager.createHelper(),
            { s: AdStatus ->
                when (s) {
                    // Only a failed banner display is tracked; every other status is ignored.
                    AdStatus.SHOW_FAILED -> {
                        MessageSender.trackBannerEvent()
                    }
                    else -> Unit
                }
            }
        )
    }

    /**
     * Binding exists by now, so lockDialog and view setup can run safely in this order.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        MessageSender.trackOpen()
        ViewUtils.lockDialog(this)
        setupViews()
    }

    override fun onDestroyView() {
        // Stops the close button countdown while the views still exist, before super tears them
        // down.
        binding.closeButton.cancelCountDown()
        super.onDestroyView()
    }

    private fun claimStepReward() {
        MessageSender.trackClaimStart()
        // Cleared before the request, so the dismiss that follows a successful claim is not
        // tracked as a dismissal.
        isAdRequired = false
        taskId?.let {
            AppConfig
                .updateBalance(
                    requireContext(),
                    GoldType.STEP_REWARD,
                    stepCount.toString(),
                    ByteDecryptor.decryptBytes(byteArrayOf(), 147),
                    it
                )
                ?.observe(viewLifecycleOwner, object : Observer<StepResponse> {
                    // Bound to viewLifecycleOwner, so a result arriving after the view is
                    // destroyed is not delivered; a null return from updateBalance skips observing
                    // entirely.
                    override fun onChanged(result: StepResponse) {
                        // The result is the base step count, for example 500, not the doubled
                        // value.
                        setResultCode(stepCount)
                        dismissAllowingStateLoss()
                    }
                })
        }
    }

    override fun createObserver(): ReactiveFragmentResultObserver<Int> {
        return BtnInterfaceObserver(this)
    }

    private fun bindViews() {
        binding.apply {
            rewardText.text =
                StringDecoder.decryptBytes(byteArrayOf(), 189) +
                        stepCount +
                        StringDecoder.decryptBytes(byteArrayOf(), 171)
            // Shows twice the count, for example 500 steps displays 1000.
            doubleRewardText.text = (stepCount * 2).toString()
            confirmButton.setOnClickListener {
                MessageSender.trackConfirmClick()
                loadRewardAd()
            }
            closeButton.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }
}
