/*
 * Shows the chat conversation list of red-packet messages, keeps it in step with live messages and
 * runs the flow that opens a packet. initView sets up the list, the balance and scroll observers,
 * and the loading state. The state layout's retry handler runs fetchConversations, which loads the
 * conversations, takes the first one's sessionId and then calls onSessionReady to attach the list
 * observers and request messages. A tapped packet passes through a dialog, then a reward dialog,
 * then either posts an event or marks itself read. The flags isPendingLoad and isAnimating are
 * shared by the guide overlay, the five-second auto-open timer and the auto-scroll on new
 * messages.
 */
package com.mc.cpyr.chat.ui

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.doOnLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import app.proxy.core.timing.EventDispatcher as EventReporter
import com.analytics.core.notify.badge.BadgeHelper
import app.common.log.LogConfig as LogSwitch
import app.common.log.LogConfig.Logger
import com.basekit.core.android.ui.bus.live.LiveBus
import com.basekit.core.android.ui.fragment.ext.toast
import com.basekit.core.android.ui.fragment.ext.uiHandler
import com.chad.library.adapter.base.BaseQuickAdapter
import app.base.adapter.Identified
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import app.store.shared.SharedStore as BalanceStore
import app.rpg.data.RpgRepository as ChatRepository
import api.request.params.ChatMessage as ImMessage
import com.mc.cpyr.biz.core.nav.PageRouter
import com.mc.cpyr.biz.core.nav.RewardDialog
import com.mc.cpyr.biz.core.stat.HomeStat
import com.mc.cpyr.chat.ChatConfig
import com.android.bbctsuwm.zictsapple.R
import app.list.holder.DetailAdapter as ChatAdapter
import com.mc.cpyr.chat.bean.ConversationBean
import com.mc.cpyr.chat.databinding.FragmentHomeBinding
import app.chat.model.MessageItemViewModel as RedPacketMsg
import com.mc.cpyr.chat.event.OpenRedPacketEvent
import com.mc.cpyr.chat.event.RedPacketEvents
import com.mc.cpyr.chat.event.RedPacketOpenedEvent
import com.mc.cpyr.chat.guide.ChartComponent
import app.chat.viewmodel.ChatListViewModel as HomeViewModel
import app.chat.viewmodel.HomeViewModelFactory
import com.mc.cpyr.chat.work.IMWork
import com.mc.cpyr.guideview.core.Guide
import com.mc.cpyr.guideview.core.GuideBuilder
import com.mc.cpyr.guideview.listener.OnMaskClickListener
import com.mc.cpyr.guideview.listener.OnTargetClickListener
import com.mc.cpyr.guideview.listener.OnVisibilityChangedListener
import com.mc.cpyr.rgp.model.data.MsgReadState
import com.mc.cpyr.rgp.model.data.MsgType
import com.mc.cpyr.rgp.model.utils.ValueAnimManager
import app.statusbar.StatusBarUtils as StatusBarUtil
import app.ui.attr.map.DensityUtil
import com.mvvm.base.ui.fragment.BaseVmFragment
import app.core.model.Consumer as DataConsumer
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.crypto.codec.ByteDecryptor as TextDecoder
import io.rx.ext.kotlin.subscribe.subscribeNext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.jvm.internal.Ref
import app.core.model.Consumer
import app.ad.display.AdResult
import app.ad.request.AdRequest
import app.chat.model.MessageItemViewModel
import app.storage.actions.DiagnosticActions
import com.mc.cpyr.guideview.core.Guide as ChartPresenter
import com.mc.cpyr.guideview.core.GuideBuilder as ChartBuilder
import com.mc.cpyr.guideview.listener.OnTargetClickListener as OnChartClickListener
import com.mc.cpyr.guideview.listener.OnMaskClickListener as OnChartFocusChangeListener
import com.mc.cpyr.guideview.listener.OnVisibilityChangedListener as OnChartVisibilityListener
import app.common.log.LogConfig
import com.basekit.core.android.ui.fragment.ext.toast as onAdError
import com.basekit.core.android.ui.fragment.ext.uiHandler as showFirstTimeTips
import app.proxy.core.timing.EventDispatcher
import app.crypto.codec.ByteDecryptor

/**
 * ARouter registers the fragment under this path so it can be created by path lookup.
 */
@Route(path = "/chat/fragment/conversationList")
class HomeFragment : BaseVmFragment<FragmentHomeBinding, HomeViewModel>() {

    /**
     * Set only in loadConversationList, from the first conversation. onResume checks isInitialized
     * before reading it, while observeData and the load-more listener run only after it is set.
     */
    private lateinit var sessionId: String

    /**
     * Set to true when the user taps the guide's target or its mask; the five-second timer in
     * showGuide then skips the automatic open.
     */
    var isPendingLoad = false
    /**
     * True while a guide overlay is shown; while it is true, new messages are not treated as
     * at-end, so the list does not auto-scroll under the overlay.
     */
    var isAnimating = false
    /**
     * Base scroll speed in pixels per millisecond; getScrollSpeed adds to it for longer distances,
     * and scrollToLatest divides the distance by it to get a duration.
     */
    private var threshold = 0.432f

    private val imWork by lazy { IMWork() }
    private val animManager by lazy { ValueAnimManager(this) }

    /**
     * Only primaryAction is registered as a clickable child. The handler casts the row's item to
     * RedPacketMsg, so any row that shows that view must hold such an item.
     */
    private val adapter by lazy {
        ChatAdapter().apply {
            addChildClickViewIds(R.id.primaryAction)
            setOnItemChildClickListener(object : OnItemChildClickListener {
                override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
                    if (view.id == R.id.primaryAction) {
                        val t = adapter.data[pos] as RedPacketMsg
                        openRedPacket(t, pos)
                    }
                }
            })
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_home

    /**
     * Scoped to the activity, so repeated calls, including the one in initView, return the same
     * instance as long as the activity lives.
     */
    override fun createViewModel(): HomeViewModel {
        val vm = ViewModelProvider(requireActivity(), HomeViewModelFactory())
            .get(HomeViewModel::class.java)
        return vm
    }

    /**
     * Refreshes the search and resets the badge only once a session is known; before the first
     * load, only the status bar mode is set.
     */
    override fun onResume() {
        super.onResume()
        if (::sessionId.isInitialized) {
            viewModel.search(sessionId)
            // Resets the badge count to 0 for the same id that refreshUnreadCount updates.
            BadgeHelper.updateBadge(requireContext(), 900, 0)
        }
        StatusBarUtil.setStatusBarLightMode(requireActivity(), true)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun onToggle(enabled: Boolean) {}

    override fun initData() {}

    override fun initListener() {
        HomeStat.showPage()
        // Records the click before routing, so the stat is sent even if navigation fails.
        binding.btnWithdraw.setOnClickListener {
            HomeStat.clickWithdraw()
            PageRouter.open(requireActivity(), TextDecoder.decode(byteArrayOf(), 106))
        }
    }

    override fun initView() {
        super.initView()
        // The binding receives the same activity-scoped view model that the base class holds.
        binding.setViewModel(createViewModel())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        viewModel.reviewMode.set(ChatConfig.isReviewMode())
        addScrollListener()
        // Each balance change rewrites the label and re-checks the withdraw animation, so the
        // animation tracks the balance both ways.
        BalanceStore.cache
            .observe(this, object : Observer<Int> {
                override fun onChanged(integer: Int) {
                    binding.tvBalance.text = integer.toString()
                    updateWithdrawAnim()
                }
            })
        // On true, smoothly scrolls to the last row; false values are ignored.
        viewModel.dataChangedState.observe(this, object : Observer<Boolean> {
            override fun onChanged(flag: Boolean) {
                if (flag!!) {
                    binding.recyclerView.smoothScrollToPosition(adapter.data.size - 1)
                }
            }
        })
        val stateLayout = binding.stateLayout
        // The retry handler is the only path in this class that starts fetchConversations.
        stateLayout.setOnRetry { _, _ -> fetchConversations() }
        stateLayout.showLoading()
    }

    fun observeData() {
        // Each new full list replaces the adapter data, jumps to the last row without animation,
        // and then enables history paging.
        viewModel.messageListLiveData.observe(this, object : Observer<List<Identified>> {
            override fun onChanged(list: List<Identified>) {
                adapter.setList(list)
                binding.recyclerView.scrollToPosition(adapter.data.size - 1)
                enableHistoryLoading()
            }
        })
        // Pinned items are inserted above the existing rows; an empty list changes nothing.
        viewModel.pinnedListLiveData.observe(this, object : Observer<List<Identified>> {
            override fun onChanged(list: List<Identified>) {
                if (list!!.isNotEmpty()) {
                    adapter.addData(0, list)
                }
            }
        })
        IMWork.newMessage().observe(this, object : Observer<ImMessage> {
            override fun onChanged(message: ImMessage) {
                if (LogSwitch.isEnabled(1)) {
                    Logger.tag(StringDecoder.decode(byteArrayOf(), 247) + HomeFragment::class.java.simpleName)
                        .d(
                            StringDecoder.decode(byteArrayOf(), 105) + lifecycle.currentState +
                                TextDecoder.decode(byteArrayOf(), 38)
                        )
                }
                // Only the exact STARTED state refreshes the badge here, so RESUMED leaves it
                // untouched. The view model is told whether it still has to count the message as
                // unread.
                val unreadRefreshed: Boolean
                if (lifecycle.currentState == Lifecycle.State.STARTED) {
                    refreshUnreadCount()
                    unreadRefreshed = true
                } else {
                    unreadRefreshed = false
                }
                // For example, with 10 rows and position 9 visible this is true, unless a guide is
                // on screen.
                val isAtEnd = isLastItemVisible() && !isAnimating
                viewModel.onMessageSelected(adapter, message!!, isAtEnd, !unreadRefreshed)
                if (isAtEnd) {
                    scrollToLatest()
                }
                if (LogSwitch.isEnabled(1)) {
                    Logger.tag(TextDecoder.decode(byteArrayOf(), 68) + HomeFragment::class.java.simpleName)
                        .d(StringDecoder.decode(byteArrayOf(), 11) + message.type)
                }
                // A new-packet message also brings up the highlight guide on the first row.
                if (message.type == MsgType.NEW_PACKET.type) {
                    showGuide()
                }
            }
        })
        imWork.register(this)
    }

    /**
     * With an empty list both sides equal -1, because findLastVisibleItemPosition returns
     * NO_POSITION, so this returns true.
     */
    private fun isLastItemVisible(): Boolean {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        return layoutManager.findLastVisibleItemPosition() == adapter.data.size - 1
    }

    /**
     * Returns early for a packet already in the CLICK state, or when ChatConfig reports a limit,
     * which shows a toast instead. Otherwise it records a stat by packet type and opens the
     * dialog, whose callback leads on to showReward.
     */
    fun openRedPacket(packet: RedPacketMsg, index: Int, isNewPacket: Boolean = false) {
        if (packet.readState.get() == MsgReadState.CLICK.state) return
        if (ChatConfig.isLimited()) {
            toast(StringDecoder.decode(byteArrayOf(), 151))
            return
        }

        if (packet.type == MsgType.NEW_PACKET.type) {
            HomeStat.clickNewPacket()
        } else {
            HomeStat.clickPacket()
        }

        val fragment = OpenRedPacketDialogFragment(isNewPacket)
        fragment.packet = packet
        fragment.callback = { showReward(packet, index, isNewPacket) }
        fragment.showForResult(childFragmentManager, StringDecoder.decode(byteArrayOf(), 204))
    }

    /**
     * The reward dialog's callback carries the same packet, position and flag into onPacketOpened.
     */
    private fun showReward(packet: RedPacketMsg, position: Int, isNewPacket: Boolean) {
        RewardDialog.show(childFragmentManager) { onPacketOpened(packet, position, isNewPacket) }
    }

    /**
     * In event mode it only posts the packet's position and returns, without marking the row read.
     * Otherwise it broadcasts the packet, opens the detail, marks it read in the view model and
     * rebinds the row in the CLICK state, which makes later calls to openRedPacket return early.
     */
    private fun onPacketOpened(packet: RedPacketMsg, position: Int, isNewPacket: Boolean) {
        if (ChatConfig.isOpenByEvent()) {
            EventBus.getDefault().post(RedPacketOpenedEvent(packet.position))
            return
        }
        LiveBus.get().post(TextDecoder.decode(byteArrayOf(), 120), packet)
        showRedPackDetail()
        viewModel.markItemRead(packet, true)
        adapter.setData(position, packet.apply { readState.set(MsgReadState.CLICK.state) })
    }

    // Anchors the list to the bottom once its content no longer fits on screen.
    private fun stackFromEndIfOverflow() {
        // For example, with 20 rows and only row 7 fully visible, 7 < 19, so the list switches to
        // stacking from the end. This happens only once, because the flag is checked first.
        val lm = binding.recyclerView.layoutManager as LinearLayoutManager
        if (lm.findLastCompletelyVisibleItemPosition() < adapter.data.size - 1 && !lm.stackFromEnd) {
            lm.stackFromEnd = true
            binding.recyclerView.layoutManager = lm
        }
    }

    /**
     * Collects the ticket count for the current session on the base class's scope and updates the
     * badge only on success. For example, 150 becomes 99 and -3 becomes 0. The success data is
     * force-unwrapped.
     */
    private fun refreshUnreadCount() {
        scope.launch {
            ChatRepository.getInstance().groupChat.fetchRedTicket(sessionId).collect { result ->
                if (result.isSuccess()) {
                    var unread: Int = result.data!!
                    // The badge shows at most two digits.
                    if (unread >= 100) {
                        unread = 99
                    } else if (unread <= 0) {
                        unread = 0
                    }
                    if (LogSwitch.isEnabled(1)) {
                        Logger.tag(StringDecoder.decode(byteArrayOf(), 197) + CoroutineScope::class.java.simpleName)
                            .d(StringDecoder.decode(byteArrayOf(), 18) + unread)
                    }
                    BadgeHelper.updateBadge(requireContext(), 900, unread)
                }
            }
        }
    }

    /**
     * On success it goes on to load the conversation list; on error it shows the error state.
     * Results that are neither are ignored.
     */
    private fun fetchConversations() {
        scope.launch {
            ChatRepository.getInstance().groupChat.fetchQueue().collect { result ->
                if (result.isSuccess()) {
                    loadConversationList()
                } else if (result.isError()) {
                    binding.stateLayout.showError(StringDecoder.decode(byteArrayOf(), 246))
                }
            }
        }
    }

    /**
     * Only the first conversation is used. An empty list, or a first entry with no sessionId, ends
     * in the error state, and onSessionReady is not called.
     */
    private fun loadConversationList() {
        viewModel.fetchConversations(object : DataConsumer<List<ConversationBean>> {
            override fun accept(list: List<ConversationBean>) {
                if (list.isNotEmpty()) {
                    val id = list[0].sessionId
                    if (id == null) {
                        binding.stateLayout.showError(StringDecoder.decode(byteArrayOf(), 140))
                    } else {
                        sessionId = id
                        binding.stateLayout.showContent()
                        onSessionReady()
                    }
                } else {
                    binding.stateLayout.showError(TextDecoder.decode(byteArrayOf(), 86))
                }
            }
        })
    }

    /**
     * Observers are attached before loading is requested. The balance label starts from the cached
     * value, or 0 when nothing is cached yet.
     */
    private fun onSessionReady() {
        observeData()
        viewModel.loadConversations(sessionId)
        binding.tvBalance.text = (BalanceStore.cache.value ?: 0).toString()
    }

    /**
     * Runs on every list emission. Each page request passes the current row count as the offset,
     * so, for example, 30 loaded rows ask for the history after those 30.
     */
    private fun enableHistoryLoading() {
        val chatAdapter = adapter
        chatAdapter.loadMoreModule.isEnableLoadMore = true
        chatAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadConversations(sessionId, chatAdapter.data.size, true)
        }
    }

    /**
     * Clears the refreshing flag only when the scroll stops with the last row visible.
     */
    private fun onScrollIdle() {
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        if (layoutManager.findLastVisibleItemPosition() == adapter.data.size - 1) {
            viewModel.refreshingState.set(false)
        }
    }

    private fun addScrollListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // 0 is RecyclerView.SCROLL_STATE_IDLE.
                if (newState == 0) {
                    onScrollIdle()
                }
            }
        })
    }

    /**
     * Counts the balance label from one value to the other over one second.
     */
    private fun animateBalance(from: Int, to: Int) {
        animManager.animateValues(binding.tvBalance, from, to, 1000L)
    }

    // The withdraw animation only plays once the balance reaches 3000.
    private fun updateWithdrawAnim() {
        // playAnimation is called only when the animation is not already running, so repeated
        // balance updates do not restart it. A null balance, or one below the limit, hides and
        // cancels it.
        if (BalanceStore.cache.value != null && BalanceStore.cache.value!! >= 3000) {
            binding.lottieWithdraw.visibility = View.VISIBLE
            if (!binding.lottieWithdraw.isAnimating) {
                binding.lottieWithdraw.playAnimation()
            }
            return
        }
        binding.lottieWithdraw.visibility = View.GONE
        binding.lottieWithdraw.cancelAnimation()
    }

    /**
     * For example, 300 px gives 0.432, 500 px gives 0.632 and 1200 px gives 0.932 px/ms.
     */
    private fun getScrollSpeed(i: Int): Float {
        if (i <= 360) return threshold
        return if (i < 1000) threshold + 0.2f else threshold + 0.5f
    }

    /**
     * If the list can scroll either way it is first switched to stack from the end. After 200 ms,
     * the remaining distance to the bottom plus 20dp is scrolled with an eased animation.
     */
    private fun scrollToLatest() {
        val recyclerView = binding.recyclerView
        if (recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1)) {
            stackFromEndIfOverflow()
        }
        recyclerView.postDelayed({
            val range = recyclerView.computeVerticalScrollRange()
            val offset = recyclerView.computeVerticalScrollOffset()
            val extent = recyclerView.computeVerticalScrollExtent()
            if (offset >= 0) {
                // For example, with range 3000, offset 1800, extent 1000 and 20dp at 60px, this
                // gives 260 px. The speed is then 0.432, so the duration is 601 ms after
                // truncation.
                val scrollDistance = range - offset - extent + DensityUtil.dpToPx(20f)
                val duration = (scrollDistance / getScrollSpeed(scrollDistance)).toInt()
                recyclerView.smoothScrollBy(0, scrollDistance, AccelerateDecelerateInterpolator(), duration)
            }
        }, 200L)
    }

    /**
     * When the detail fragment returns a result, the withdraw animation is checked again, because
     * the balance may have changed.
     */
    fun showRedPackDetail(isNewPacket: Boolean = false) {
        val fragment = RedPackDetailFragment(isNewPacket)
        fragment.showForResult(childFragmentManager, TextDecoder.decode(byteArrayOf(), 137))
            .subscribeNext { updateWithdrawAnim() }
    }

    // Highlights the first red packet once the list has been laid out;
    // opens it automatically if the user has not reacted within five seconds.
    private fun showGuide() {
        // Kept outside the layout callback so the timer below can dismiss it. If the timer runs
        // before the guide is built, it is still null and nothing is dismissed.
        var guide: Guide? = null
        // doOnLayout runs at once if the list is already laid out, otherwise after its next
        // layout. The extra post delays building until the current frame's work is done.
        binding.recyclerView.doOnLayout {
            uiHandler().post(Runnable {
                val childAt = binding.recyclerView.getChildAt(0)
                if (childAt != null) {
                    if (LogSwitch.isEnabled(1)) {
                        Logger.tag(StringDecoder.decode(byteArrayOf(), 135) + HomeFragment::class.java.simpleName)
                            .d(StringDecoder.decode(byteArrayOf(), 136) + childAt)
                    }
                    // The guide highlights the first attached row's primaryAction view; without
                    // that view no guide is shown.
                    val target = childAt.findViewById<View>(R.id.primaryAction)
                    if (target != null) {
                        val builder = GuideBuilder()
                        builder.setTargetView(target)
                        builder.setAlpha(150)
                        builder.setCorner(10)
                        builder.setOverlayTarget(false)
                        builder.setOutsideTouchable(false)
                        builder.setPaddingLeft(20)
                        builder.setPaddingTop(20)
                        builder.setPaddingRight(20)
                        builder.setPaddingBottom(8)
                        builder.addComponent(ChartComponent(requireActivity()))
                        // Tapping the highlighted view and tapping the mask both mark the guide as
                        // handled and open the first packet, and both consume the touch by
                        // returning true.
                        builder.setOnTargetClickListener(object : OnTargetClickListener {
                            override fun onClick(view: View): Boolean {
                                isPendingLoad = true
                                openFirstRedPacket()
                                return true
                            }
                        })
                        builder.setOnMaskClickListener(object : OnMaskClickListener {
                            override fun onMaskClick(view: View, inside: Boolean): Boolean {
                                openFirstRedPacket()
                                isPendingLoad = true
                                return true
                            }
                        })
                        // isAnimating follows the overlay's visibility, which pauses auto-scroll
                        // for new messages while it is shown.
                        builder.setOnVisibilityChangedListener(object : OnVisibilityChangedListener {
                            override fun onDismiss() {
                                isAnimating = false
                            }

                            override fun onShown() {
                                EventReporter.navigate(StringDecoder.decode(byteArrayOf(), 181))
                                isAnimating = true
                            }
                        })
                        guide = builder.createGuide(requireActivity())
                        guide?.show(requireActivity())
                    }
                }
            })
        }
        // After five seconds the first packet is opened and the guide dismissed, but only if the
        // user has not tapped and the fragment is RESUMED.
        binding.recyclerView.postDelayed({
            if (!isPendingLoad) {
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    openFirstRedPacket()
                    guide?.dismiss()
                }
            }
        }, 5000L)
    }

    /**
     * Returns quietly if there is no attached row. A NO_POSITION index gives null from getOrNull,
     * and a row that is not a RedPacketMsg is skipped. Otherwise the packet is opened as a new
     * packet and the guide flag is cleared.
     */
    fun openFirstRedPacket() {
        val index = binding.recyclerView.getChildAdapterPosition(binding.recyclerView.getChildAt(0) ?: return)
        val item = adapter.data.getOrNull(index) as? RedPacketMsg ?: return
        openRedPacket(item, index, true)
        isAnimating = false
    }

    /**
     * EventBus delivers this on the main thread. It looks the packet up by comparing each item's
     * position with the event's msgId; if none matches, nothing happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openRedPacketEvent(event: OpenRedPacketEvent) {
        val packet = adapter.data.filterIsInstance<RedPacketMsg>().firstOrNull { it.position == event.msgId } ?: return
        LiveBus.get().post(StringDecoder.decode(byteArrayOf(), 77), packet)
        TextDecoder.decode(byteArrayOf(), 167)
        RedPacketEvents.handle(event)
    }

    /**
     * Each invoke builds a fresh IMWork.
     */
    object IMWorkFactory : Function0<IMWork> {
        override fun invoke(): IMWork {
            return IMWork()
        }
    }

    /**
     * Hides the empty view when the animation ends and also when it is cancelled, so a cancelled
     * animation does not leave the view visible.
     */
    class HideOnAnimationListener(private val owner: ShowLoadingCollectLambda) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            owner.fragment.binding.emptyView.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            owner.fragment.binding.emptyView.visibility = View.GONE
        }
    }

    /**
     * onToggle(true) runs for every result. Only a result of 1 runs the type-specific action and,
     * 200 ms later, reopens the same packet.
     */
    class PacketResultLambda(val fragment: HomeFragment, val item: MessageItemViewModel, val position: Int, val checked: Boolean) : Function1<Int, Unit> {
        fun handleResult(result: Int) {
            fragment.onToggle(true)
            if (result == 1) {
                if (item.type == MsgType.NEW_PACKET.type) {
                    DiagnosticActions.resetQueue()
                } else {
                    DiagnosticActions.clearBuffer()
                }

                fragment.binding.recyclerView.postDelayed(DelayedInvokeRunnable(this), 200)
            }
        }

        override fun invoke(result: Int) {
            handleResult(result)
        }
    }

    /**
     * Reopens the captured packet, passing checked as the new-packet flag.
     */
    class DelayedInvokeRunnable(private val owner: PacketResultLambda) : Runnable {
        override fun run() {
            owner.fragment.openRedPacket(owner.item, owner.position, owner.checked)
        }
    }

    /**
     * Reopens the captured packet from the ad consumer in the same way as DelayedInvokeRunnable.
     */
    class AdReloadRunnable(private val owner: AdStatusConsumer<*>) : Runnable {
        override fun run() {
            owner.fragment.openRedPacket(owner.item, owner.position, owner.checked)
        }
    }

    /**
     * Removes itself first, so the guide is scheduled only on the first layout change. It then
     * posts the build onto the fragment's UI handler.
     */
    class LayoutChangeListener(val fragment: HomeFragment, val chartRef: Ref.ObjectRef<ChartPresenter?>) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            v.removeOnLayoutChangeListener(this)
            fragment.showFirstTimeTips().post(ChartShowRunnable(this))
        }
    }

    /**
     * Opens the first packet before setting isPendingLoad, the reverse of ClickListener's order;
     * both return true to consume the touch.
     */
    class FocusChangeListener(private val owner: ChartShowRunnable) : OnChartFocusChangeListener {
        override fun onMaskClick(
            view: View,
            focus: Boolean,
        ): Boolean {
            owner.layout.fragment.openFirstRedPacket()
            owner.layout.fragment.isPendingLoad = true
            return true
        }
    }

    /**
     * Mirrors the overlay's visibility into the fragment's isAnimating flag, and reports an event
     * when the overlay is shown.
     */
    class DismissListener(private val owner: ChartShowRunnable) : OnChartVisibilityListener {
        override fun onShown() {
            EventDispatcher.navigate(ByteDecryptor.decryptBytes(byteArrayOf(), 91))
            owner.layout.fragment.isAnimating = true
        }

        override fun onDismiss() {
            owner.layout.fragment.isAnimating = false
        }
    }

    /**
     * Builds the same guide as showGuide and stores it in chartRef so whoever holds that reference
     * can dismiss it later. With no attached row, or no primaryAction view, nothing is built.
     */
    class ChartShowRunnable(val layout: LayoutChangeListener) : Runnable {
        override fun run() {
            val targetView = layout.fragment.binding.recyclerView.getChildAt(0)
            if (targetView != null) {
                if (LogConfig.isEnabled(1)) {
                    Logger.forTag(ByteDecryptor.decryptBytes(byteArrayOf(), 93) + HomeFragment::class.java.simpleName)
                        .log(StringDecoder.decode(byteArrayOf(), 167) + targetView)
                }
                val anchorView = targetView.findViewById<View>(R.id.primaryAction)
                if (anchorView != null) {
                    layout.chartRef.element = ChartBuilder().apply {
                        setTargetView(anchorView)
                        setAlpha(150)
                        setCorner(10)
                        setOverlayTarget(false)
                        setOutsideTouchable(false)
                        setPaddingLeft(20)
                        setPaddingTop(20)
                        setPaddingRight(20)
                        setPaddingBottom(8)
                        addComponent(ChartComponent(layout.fragment.requireActivity()))
                        setOnTargetClickListener(ClickListener(this@ChartShowRunnable))
                        setOnMaskClickListener(FocusChangeListener(this@ChartShowRunnable))
                        setOnVisibilityChangedListener(DismissListener(this@ChartShowRunnable))
                    }.createGuide(layout.fragment.requireActivity())
                    layout.chartRef.element?.show(layout.fragment.requireActivity())
                }
            }
        }
    }

    /**
     * CLOSE flushes and reopens the packet after 200 ms. SHOW_SUCCESS clears the queue. ERROR
     * reports only for new packets, but shows the toast in every case. Other statuses are ignored.
     */
    class AdStatusConsumer<T>(
        val fragment: HomeFragment,
        val item: MessageItemViewModel,
        val position: Int,
        val checked: Boolean,
    ) : Consumer<AdResult<AdRequest>> {
        override fun accept(it: AdResult<AdRequest>) {
            when (it.status) {
                AdStatus.CLOSE -> {
                    DiagnosticActions.flushBuffer()
                    fragment.binding.recyclerView.postDelayed(AdReloadRunnable(this), 200)
                }
                AdStatus.SHOW_SUCCESS -> {
                    DiagnosticActions.clearQueue()
                }
                AdStatus.ERROR -> {
                    if (item.type == MsgType.NEW_PACKET.type) {
                        DiagnosticActions.reportKeyF(ByteDecryptor.decryptBytes(byteArrayOf(), 145))
                    }
                    fragment.onAdError(StringDecoder.decode(byteArrayOf(), 2))
                }
                else -> {}
            }
        }
    }

    /**
     * Sets isPendingLoad before opening, so a timer that checks the flag sees the tap.
     */
    class ClickListener(private val owner: ChartShowRunnable) : OnChartClickListener {
        override fun onClick(view: View): Boolean {
            owner.layout.fragment.isPendingLoad = true
            owner.layout.fragment.openFirstRedPacket()
            return true
        }
    }

    /**
     * Holds the fragment so HideOnAnimationListener can reach its binding.
     */
    class ShowLoadingCollectLambda(val fragment: HomeFragment)
}
