/*
 * Shows a step-count screen: a horizontal, snapping list of step records built from
 * RankingRepository's data, a banner ad, and text for the selected record's steps, progress and
 * minutes. initView wires the back button, ad and list, then observes the repository's ItemCursor.
 * Each emission rebuilds stepItems with only the last record marked completed, shows its priority
 * as the step count and scrolls to it. Tapping an item or letting a scroll settle calls
 * selectItem, which moves the completed flag and refreshes the text through refreshProgress.
 */
package com.mc.cpyr.walk_run.module_step.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.banner.view.AdManager
import app.ui.decoration.LinearSpacingItemDecoration
import app.ui.support.FormatUtils
import app.statusbar.StatusBarUtils
import app.ui.base3.BaseBindingFragment
import app.ui.base3.BaseViewModel
import app.playback.model.ItemCursor
import app.step.ui.progress.ProgressAdapter
import app.core.lib.feature.step.databinding.FragmentStepBinding
import app.step.model.StepRecord
import app.step.data.ranking.RankingRepository
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import androidx.recyclerview.widget.LinearSnapHelper
import org.jetbrains.anko.dip

@Route(path = "/steep/page/home")
class StepFragment : BaseBindingFragment<FragmentStepBinding>() {

    /**
     * Created lazily on first access and scoped to this fragment through NewInstanceFactory;
     * getEventSource hands the same instance to the base class.
     */
    private val viewModel: RankingRepository by lazy {
        ViewModelProvider(this@StepFragment, ViewModelProvider.NewInstanceFactory())[RankingRepository::class.java]
    }

    private val stepAdapter = ProgressAdapter()
    /**
     * Backing list shared by the observer, selectItem and the adapter, which receives it through
     * setList, so flag changes here show after notifyDataSetChanged.
     */
    private val stepItems = ArrayList<StepRecord>()

    override fun getEventSource(): BaseViewModel {
        return viewModel
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentStepBinding = FragmentStepBinding.inflate(inflater, container, false)

    override fun initView() {
        StatusBarUtils.setStatusBarLightMode(requireActivity(), true)
        binding.titleBar.setBackClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                requireActivity().finish()
            }
        })
        loadBannerAd()
        initRecyclerView()

        viewModel.data.observe(this, object : Observer<ItemCursor> {
            override fun onChanged(data: ItemCursor) {
                // If items is null or empty, the nullable priority becomes the text "null" here,
                // while refreshProgress falls back to 0.
                binding.tvStepCount.text = data.items?.lastOrNull()?.priority.toString()
                refreshProgress(data.items?.lastOrNull()?.priority ?: 0)
                stepItems.clear()
                data.items?.forEach {
                    // The size check is true only while adding the final element, so with 3 items
                    // the adds happen at sizes 0, 1 and 2, and only the third record is flagged
                    // completed.
                    if (stepItems.size == (data.items?.size ?: 0) - 1) {
                        stepItems.add(StepRecord(true, data.index, it.priority, it.timestamp))
                    } else {
                        stepItems.add(StepRecord(false, data.index, it.priority, it.timestamp))
                    }
                }
                stepAdapter.setList(stepItems)
                binding.recyclerView.scrollToPosition(stepItems.size - 1)
            }
        })
    }

    private fun initRecyclerView() {
        val snapHelper = LinearSnapHelper()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = stepAdapter
            addItemDecoration(LinearSpacingItemDecoration(0, requireContext().dip(4)))
        }
        stepAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                selectItem(position)
            }
        })
        // Attaching the snap helper lets the idle-state listener below ask it which view is
        // centred.
        snapHelper.attachToRecyclerView(binding.recyclerView)
        // 添加滚动监听，处理滚动停止时的选中逻辑
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滚动停止
                    if (recyclerView.childCount > 0) {
                        // A null snap view makes the cast throw, which is caught and turned into
                        // null, so no item is selected.
                        val position = try {
                            val centerView = snapHelper.findSnapView(recyclerView.layoutManager)
                            (centerView?.layoutParams as RecyclerView.LayoutParams).getViewAdapterPosition()
                        } catch (e: Exception) {
                            null
                        }
                        position?.let { pos ->
                            selectItem(pos)
                        }
                    }
                }
            }
        })

    }

    private fun selectItem(position: Int) {
        // Does nothing if the item is already selected; otherwise it clears the first completed
        // record, which keeps at most one record completed given the observer sets only one.
        if (!stepItems[position].completed) {
            stepItems.firstOrNull(predicate = {
                it.completed
            })?.completed = false
            stepItems[position].completed = true
            binding.tvStepCount.text = stepItems[position].steps.toString()
            refreshProgress(stepItems[position].steps)
            stepAdapter.notifyDataSetChanged()
        }
    }

    // 更新进度显示
    private fun refreshProgress(position: Int) {
        // The parameter holds a step count, not a list position; for example, 1500 steps gives
        // 1500 / 2000 = 0.75, shown with 2 digits, and 0.75 * 60 = 45 minutes after truncation.
        val progressPercent = position.toFloat() / 2000
        val totalMinutes = (progressPercent * 60).toInt()
        binding.tvProgress.text = FormatUtils.formatNumber(progressPercent, 2)
        binding.tvMinutes.text = totalMinutes.toString()
    }

    /**
     * Shows a banner in adContainer through AdManager, with this fragment passed as the owner.
     */
    private fun loadBannerAd() {
        val mBannerAdId: String = StringDecoder.decode(byteArrayOf(), 124)
        AdManager.showAd(mBannerAdId, binding.adContainer, this@StepFragment, uiFactory = AdManager.createHelper(), progressCallback = {

        })
    }
}
