/*
 * Shows a page with a list of entry actions, a four-column award grid, the user's avatar, nickname
 * and id, and an exchange button, all driven by an activity-scoped MineViewModel. initView wires
 * up the adapters and click handlers, observeViewModel pushes view model updates into them, and
 * refreshAd loads an ad that reports a task to the view model when it closes. The guide animation
 * is shared state: adManager and anchorView live here, AwardViewHolder places the animation, and
 * refreshAd removes it after a video ad closes.
 */
package com.mc.cpyr.rpg.main.ui.mine

import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.common.base.core.kit.ext.toast.showTip
import com.bumptech.glide.Glide
import com.common.base.core.kit.glide.GlideTransitions
import com.drakeet.multitype.MultiTypeAdapter
import api.request.params.RedPacketAward
import com.game.app.base.core.event.bus.AppEvents
import com.game.app.base.core.helper.AdContainer
import com.game.app.base.core.helper.navigateTo
import com.game.app.base.core.stat.event.trackAdRefresh
import com.game.app.base.core.stat.event.trackEvent
import com.game.app.base.core.stat.event.trackMineResume
import com.game.app.base.core.stat.event.trackMineShow
import com.game.app.base.core.stat.event.trackTaskClick
import com.game.app.base.core.stat.event.trackVideoAdRefresh
import app.ui.base.binding.BindingFragment
import com.android.bbctsuwm.zictsapple.R
import com.game.app.rpg.main.databinding.FragmentMineBinding
import app.menu.model.ActionEntry
import app.menu.adapter.EntryAdapter
import app.menu.state.ToggleState as AwardItem
import app.login.viewmodel.MineViewModel
import app.login.viewmodel.ViewModelFactory as MineViewModelFactory
import app.ui.lottie.LottieOverlay
import com.mc.cpyr.rpg.main.ui.mine.ItemClickListener
import com.mc.cpyr.rgp.model.data.AwardScene
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.props.console.PromptScheduler as AwardAction
import app.crypto.codec.ByteDecryptor
import org.jetbrains.anko.dip

@Route(path = "/rpg/fragment/mine")
class MineFragment : BindingFragment<FragmentMineBinding, MineViewModel>() {


    /**
     * Created on first use by AwardViewHolder or refreshAd; one overlay helper serves every award
     * cell.
     */
    internal val adManager by lazy { LottieOverlay(R.raw.guide_animation) }

    /**
     * Handed to EntryAdapter and indexed by the entry click handler for every position except 0.
     */
    private var awardItems: MutableList<ActionEntry> = mutableListOf()

    private var entryAdapter: EntryAdapter? = null

    private val awardHelper by lazy {
        AwardAction(requireActivity())
    }

    /**
     * Built on first access in initRecyclerView; a grid tap asks the view model to claim the task
     * at that position and starts a video ad for the same position only when the callback reports
     * true.
     */
    private val rewardAdapter by lazy {
        MultiTypeAdapter().apply {
            val binder = AwardItemBinder(this@MineFragment)
            binder.setOnItemClickListener(object : ItemClickListener {
                override fun onItemClick(
                    adapter: MultiTypeAdapter,
                    view: View,
                    position: Int
                ) {
                    viewModel.tryClaimTask(position) {
                        if (it) refreshAd(true, position)
                    }
                }
            })
            register(AwardItem::class.java, binder)
        }
    }

    // 当前引导动画所在的视图
    internal var anchorView: View? = null

    override val layoutId: Int get() = R.layout.fragment_mine

    override fun initView() {
        trackMineShow()
        entryAdapter = EntryAdapter(awardItems)

        val lList = LinearLayoutManager(requireContext())
        binding.rvEntry.layoutManager = lList
        binding.rvEntry.adapter = entryAdapter
        // Position 0 always runs awardHelper instead of the entry's own action; every other row
        // runs the action of awardItems at that index.
        entryAdapter?.setOnItemClickListener { adapter, view, position ->
            if (position == 0) {
                awardHelper.run()
            } else {
                awardItems[position].action.run()
            }

        }
        binding.layoutTask.setOnClickListener {
            trackTaskClick()
            navigateTo(ByteDecryptor.ooOo0OoO(byteArrayOf(), 238))
        }
        viewModel.initAwardList()
        binding.btnExchange.setOnClickListener {
            // The counter goes up before the ad is requested, whatever the ad's outcome turns out
            // to be.
            viewModel.incrementCounter()
            refreshAd(false)
        }
        // 初始化 RecyclerView
        initRecyclerView()
    }

    // 初始化 RecyclerView
    private fun initRecyclerView() {
        // With four columns and eight items, positions 0 to 3 fill the first row and 4 to 7 the
        // second.
        binding.rvAward.layoutManager = GridLayoutManager(context, 4)
        binding.rvAward.adapter = rewardAdapter
    }

    override fun onResume() {
        super.onResume()
        trackMineResume()
        // Runs on every resume, not only on the first show, so refreshResult is called again each
        // time the page comes back to the foreground.
        viewModel.refreshResult()
    }

    override fun createViewModel(): MineViewModel {
        // Scoping to requireActivity shares one MineViewModel instance with other users of the
        // same activity and keeps it when this fragment is recreated.
        return ViewModelProvider(requireActivity(), MineViewModelFactory()).get(MineViewModel::class.java)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.awardListFlow().observe(this@MineFragment) {
            entryAdapter?.setList(it)
        }
        viewModel.resultLiveData.observe(this@MineFragment) {
            // The 3dp rounded-corner transform is applied before circleCrop, and the placeholder
            // stays visible until the head image loads.
            Glide.with(binding.ivAvatar).load(it.head).placeholder(R.drawable.avatar_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade(GlideTransitions.factory()))
                .apply(RequestOptions.bitmapTransform(RoundedCorners(requireContext().dip(3))))
                .circleCrop().into(binding.ivAvatar)
            // An empty nickName falls back to a prefix plus the last four characters of userid, so
            // userid 10086421 ends in 6421; userid needs at least four characters here or
            // substring throws.
            binding.tvNickname.text =
                it.nickName.takeIf { name -> name.isNotEmpty() } ?: (ByteDecryptor.ooOo0OoO(byteArrayOf(), 213) + it.userid
                    .substring(it.userid.length - 4, it.userid.length))
            binding.tvUserId.text = ByteDecryptor.ooOo0OoO(byteArrayOf(), 0) + it.userid
        }
        // Keeps a subscription to coin changes but ignores every value it receives.
        AppEvents.coinChanged().observe(this@MineFragment, NoOpIntObserver)
        viewModel.taskListLiveData.observe(this@MineFragment) {
            // notifyDataSetChanged rebinds every cell, so each locked item runs the overlay
            // placement in AwardViewHolder again.
            rewardAdapter.items = it
            rewardAdapter.notifyDataSetChanged()
        }
        viewModel.dataFlow.observe(this@MineFragment) {
            onEvent(it)
        }

        viewModel.counterFlow.observe(this@MineFragment) {
            // At exactly 6 the button is disabled, and nothing here enables it again; the times
            // text still updates for every value.
            if (it == 6) {
                //置灰兑换
                binding.btnExchange.apply {
                    isEnabled = false
                    isClickable = false
                    setTextColor(Color.parseColor(ByteDecryptor.ooOo0OoO(byteArrayOf(), 13)))
                }
            }
            binding.tvExchangeTimes.text = getString(R.string.exchange_times, it)
        }
    }

    /**
     * Gives AwardViewHolder the parent ViewGroup for the overlay, and needs the binding to exist
     * when it is called.
     */
    internal fun getBindingRoot(): View = binding.root

    /**
     * With the default arguments the exchange button gets a non-video refresh at position 0; only
     * the CLOSE and ERROR statuses lead to any action, and every other status is ignored.
     */
    fun refreshAd(isVideo: Boolean = false, position: Int = 0) {
        if (isVideo) {
            trackVideoAdRefresh()
        } else {
            trackAdRefresh()
        }

        AdContainer.loadAd(childFragmentManager) {
            when (it.status) {
                AdStatus.CLOSE -> {
                    if (isVideo) {
                        trackEvent(ByteDecryptor.ooOo0OoO(byteArrayOf(), 91))
                        // When a video ad closes, the newredpack scene is reported together with
                        // the claimed grid position.
                        viewModel.updateTaskAsync(
                            ByteDecryptor.ooOo0OoO(byteArrayOf(), 135),
                            AwardScene.newredpack.name,
                            isVideo,
                            position
                        )

                        // Removes the overlay only when position lies inside the grid: with 8
                        // items, position 7 passes (8 >= 8) and position 8 does not. The adapter
                        // is non-null once initRecyclerView has run.
                        if (binding.rvAward.adapter?.itemCount!! >= position + 1) {
                            adManager.removeFromParent(anchorView)
                        }

                    } else {
                        trackEvent(ByteDecryptor.ooOo0OoO(byteArrayOf(), 247))

                        // When a non-video ad closes, the videowelfare scene is reported without a
                        // position.
                        viewModel.updateTaskAsync(
                            ByteDecryptor.ooOo0OoO(byteArrayOf(), 14),
                            AwardScene.videowelfare.name,
                            isVideo
                        )

                    }
                }

                AdStatus.ERROR -> {
                    // An ad error only shows a tip, and no task update is sent.
                    showTip(ByteDecryptor.ooOo0OoO(byteArrayOf(), 2))
                }

                else -> {}
            }

        }
    }

    /**
     * Receives each dataFlow value and does nothing with it.
     */
    fun onEvent(award: RedPacketAward) {
        // 暂不处理
    }

    override fun initData() {}
}
