/*
 * Shows a step-reward screen. When the activity is created it logs, reports the page open and
 * fills up to five fixed reward cells from the activity-shared TaskListBuilder list, then sets up
 * the step count, progress bar and a banner ad. Each cell is styled by its Caption text (prefix,
 * infix or suffix), and only infix cells start a claim. A claim posts a balance update through
 * AppConfig. When the observed response arrives, the fragment stores the returned value as the
 * step count, marks the cell as prefix, rebinds it and opens StepRewardDialog, then
 * FollowUpRewardDialog with that dialog's result.
 */
package com.mc.cpyr.running.step_reward.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.common.ui.base.fragment.binding.BaseBindingFragment
import app.common.log.LogConfig.Logger
import app.navigation.router.setOnThrottledClickFunction
import ads.banner.view.AdManager
import app.ui.support.ToastUtils
import app.ad.dialog.LoadingDialogFragment
import app.messages.sender.KeyValueStore
import app.messages.sender.MessageSender
import app.game.reward.StepResponse
import app.model.item.Caption
import com.android.bbctsuwm.zictsapple.R
import app.module.feature.step.reward.databinding.StepRewardBinding
import app.module.feature.step.reward.ui.dialog.FollowUpRewardDialog
import app.reward.dialog2.StepRewardDialog
import app.steps.tasks.TaskListBuilder
import app.crypto.codec.ByteDecryptor as StringCodec
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * 步数奖励页面 Fragment
 */
@Route(path = "/step/reward/main")
class StepRewardFragment : BaseBindingFragment<StepRewardBinding>() {

    // 与 Activity 共享的 ViewModel
    private val viewModel by lazy {
        // Scoped to the host activity, so fragments of the same activity share one step count and
        // task list.
        ViewModelProvider(requireActivity()).get(TaskListBuilder::class.java)
    }

    // 奖励列表
    private val rewardItemList = mutableListOf<Caption>()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): StepRewardBinding {
        return StepRewardBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Logger.log(StringCodec.decode(byteArrayOf(), 28))
        MessageSender.onPageOpened()

        // Cells are bound before the title, progress and ad are set up.
        loadRewardList()
        setupUI()
    }

    /**
     * 设置 UI
     */
    private fun setupUI() {
        // 显示当前步数
        binding.titleText.text = "${StringCodec.decode(byteArrayOf(), 54)}${viewModel.getStepCount()}"

        // 计算进度
        val progress = viewModel.getStepCount()?.let { (it / 10000f * 100).toInt() }
        // Progress is a percentage of 10000 steps, so 2500 steps gives 25. If getStepCount returns
        // null, the bar keeps its current value.
        progress?.let { binding.progressBar.progress = it }

        // 关闭按钮
        binding.closeButton.setOnClickListener {
            requireActivity().finish()
        }

        // 帮助按钮
        binding.helpButton.setOnClickListener {
            LoadingDialogFragment().show(parentFragmentManager, StringCodec.decode(byteArrayOf(), 166))
        }

        // 加载横幅广告
        loadBannerAd()
    }

    /**
     * 加载横幅广告
     */
    private fun loadBannerAd() {
        val positionId = StringCodec.decode(byteArrayOf(), 43)
        AdManager.showAd(
            positionId,
            binding.adContainer,
            requireActivity()
        ) { status ->
            if (status == AdStatus.SHOW_SUCCESS) {
                MessageSender.showAdSuccess()
            }
        }
    }

    /**
     * 加载奖励列表
     */
    private fun loadRewardList() {
        // Clearing first makes the list match buildTaskList exactly, so list indices match the
        // cell positions used by bindRewardItem and claimRewardAt.
        rewardItemList.clear()
        rewardItemList.addAll(viewModel.buildTaskList())

        rewardItemList.withIndex().forEach { indexedItem ->
            bindRewardItem(indexedItem)
        }
    }

    /**
     * 绑定奖励项
     */
    private fun bindRewardItem(indexedItem: IndexedValue<Caption>) {
        // Indices 0 to 4 map to the five cells, and any later index rebinds cell 0.
        when (indexedItem.index) {
            0 -> bindRewardCell(binding.rewardCell0, indexedItem.value, indexedItem.index)
            1 -> bindRewardCell(binding.rewardCell1, indexedItem.value, indexedItem.index)
            2 -> bindRewardCell(binding.rewardCell2, indexedItem.value, indexedItem.index)
            3 -> bindRewardCell(binding.rewardCell3, indexedItem.value, indexedItem.index)
            4 -> bindRewardCell(binding.rewardCell4, indexedItem.value, indexedItem.index)
            else -> bindRewardCell(binding.rewardCell0, indexedItem.value, indexedItem.index)
        }
    }

    /**
     * 绑定奖励格子
     */
    private fun bindRewardCell(cellLayout: ViewGroup, caption: Caption, index: Int) {
        // Each cell layout must have a TextView as its first child, or this cast throws.
        val textView = cellLayout.getChildAt(0) as TextView

        // A text matching none of the three constants leaves the cell as it was.
        when (caption.text) {
            Caption.prefix -> {
                // 已领取状态；首个格子按引导进度切换动画
                if (index == 0 && KeyValueStore.instance.guideStep == 2) {
                    binding.claimAnimation.visibility = View.GONE
                    binding.lockAnimation.visibility = View.VISIBLE
                    // A repeat count of -1 makes the animation repeat without end.
                    binding.lockAnimation.repeatCount = -1
                    binding.lockAnimation.playAnimation()
                    KeyValueStore.instance.guideStep = 3
                }

                textView.visibility = View.INVISIBLE
                cellLayout.background = resources.getDrawable(R.drawable.transparent, null)
                // Claimed cells only show a message, and this throttled listener replaces the
                // earlier claim listener.
                cellLayout.setOnThrottledClickFunction {
                    ToastUtils.showMessage(StringCodec.decode(byteArrayOf(), 2))
                }
            }
            Caption.infix -> {
                // 可领取状态；首个格子按引导进度播放动画
                if (index == 0 && KeyValueStore.instance.guideStep == 1) {
                    binding.claimAnimation.visibility = View.VISIBLE
                    binding.claimAnimation.repeatCount = -1
                    binding.claimAnimation.playAnimation()
                    KeyValueStore.instance.guideStep = 2
                }

                textView.visibility = View.VISIBLE
                textView.text = caption.subtitle
                cellLayout.background = resources.getDrawable(R.drawable.claimed, null)
                // The index passed on is the item's position in rewardItemList, which
                // claimRewardAt uses to update the right entry.
                cellLayout.setOnClickListener {
                    claimRewardAt(index)
                }
            }
            Caption.suffix -> {
                // 不可领取状态
                textView.visibility = View.VISIBLE
                textView.text = caption.subtitle
                cellLayout.background = resources.getDrawable(R.drawable.locked, null)
                cellLayout.setOnClickListener {
                    ToastUtils.showMessage(StringDecoder.decode(byteArrayOf(), 130))
                }
            }
        }
    }

    /**
     * 领取奖励
     */
    private fun claimRewardAt(index: Int) {
        // The amount sent is whatever readStepReward returns at click time, and the current time
        // in milliseconds is the last argument. If the call returns null, no observer is attached
        // and nothing on screen changes.
        AppConfig.updateBalance(
            requireContext(),
            GoldType.STEP_REWARD,
            viewModel.readStepReward().toString(),
            StringDecoder.decode(byteArrayOf(), 204),
            System.currentTimeMillis().toString()
        )?.observe(viewLifecycleOwner, object : Observer<StepResponse> {
            override fun onChanged(result: StepResponse) {
                // 同步服务端返回的数值
                viewModel.setStepCount(result.tip.toIntOrNull() ?: 0)

                // 更新列表
                val caption = rewardItemList[index]
                // Switching the text to prefix and rebinding only this cell gives it the claimed
                // style and removes its claim click.
                caption.text = Caption.prefix
                rewardItemList[index] = caption
                bindRewardItem(IndexedValue(index, rewardItemList[index]))

                // 显示奖励对话框
                val dialog = StepRewardDialog(
                    result.timestamp,
                    result.tip.toIntOrNull() ?: 0
                )

                // The first dialog is shown on the parent manager. The Int it emits is passed to a
                // follow-up dialog on this fragment's child manager.
                dialog.showForResult(parentFragmentManager, StepRewardDialog.tag)
                    .subscribeBy { value: Int ->
                        FollowUpRewardDialog.newInstance(value)
                            .showForResult(childFragmentManager, StringCodec.decode(byteArrayOf(), 62))
                    }
            }
        })
    }
}
