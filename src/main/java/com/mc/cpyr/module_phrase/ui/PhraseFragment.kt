/*
 * Runs a phrase-guessing screen. On first visibility it sets up two four-column grids and the
 * toolbar, starts the ViewModel observers, logs a page view and requests a banner ad. The
 * activity-scoped PhraseViewModel pushes state through LiveData. The fragment creates or updates
 * the answer and option adapters, relabels the counters and schedules a hint animation over the
 * current option. Option taps go back to the ViewModel through submitAnswer, and the bet label
 * claims a reward only once no attempts remain.
 */
package com.mc.cpyr.module_phrase.ui

import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.storage.core.AppContext
import ads.banner.view.AdManager as AdHelper
import app.module.core.common.config.game.GameConfig
import app.module.core.common.track.PhraseTracker
import com.mc.cpyr.lib_common.helper.CoinFlyHelper as CoinFlyAnimator
import app.module.core.common.util.FlyViewHelper
import com.mc.cpyr.lib_common.helper.ModelTracker
import app.ui.attr.map.SpanUtil as TextHighlighter
import com.mc.cpyr.lib_common.helper.ToastHelper as ToastUtil
import com.mc.cpyr.lib_common.user.wallet.WalletManager
import com.android.bbctsuwm.zictsapple.R
import app.ui.fragment.BaseBindingFragment
import app.module.core.phrase.databinding.PhraseFragmentBinding
import app.item.factory.PhraseViewModel
import app.item.factory.ViewModelFactory as PhraseViewModelFactory
import app.item.ui.TitledListAdapter as AnswerAdapter
import app.item.ui.ClickableListAdapter as OptionAdapter
import app.model5.Snapshot as GuessState
import app.model5.CounterRecord as OptionItem
import app.model5.Template as PhraseState
import app.random.logic.core.PhraseRandom

import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.vellafen.api.biz.ad.entity.ad.AdStatus

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.crypto.codec.ByteDecryptor

@Route(path = "/phrase/new")
class PhraseFragment :
    BaseBindingFragment<PhraseFragmentBinding>(), View.OnClickListener {
    /**
     * Adapter for the answer grid. It is created on the first categories emission and reused
     * afterwards.
     */
    private var items: AnswerAdapter? = null
    private var flyView: View? = null
    /**
     * Adapter for the option grid, created and reused the same way. findSelectedView returns null
     * until it exists.
     */
    private var phraseAdapter: OptionAdapter? = null
    /**
     * Pending delayed hint restart. restartFlyDelayed replaces and cancels it, and onDestroyView
     * cancels it.
     */
    private var job: Job? = null
    /**
     * Starts at Int.MAX_VALUE so onClick ignores the bet label until the first session update
     * stores a real count.
     */
    private var remainingAttempts: Int? = Int.MAX_VALUE
    /**
     * Scoped to the activity, so fragments of the same activity share this ViewModel instance.
     */
    private val viewModel: PhraseViewModel by lazy {
        ViewModelProvider(requireActivity(), PhraseViewModelFactory())
            .get(PhraseViewModel::class.java)
    }
    private val overlayLazy: FlyViewHelper by lazy {
        FlyViewHelper()
    }

    private fun flyHelper(): FlyViewHelper {
        return overlayLazy
    }


    /**
     * Order matters here: the grids get layout managers before observeViewModel can attach
     * adapters to them.
     */
    override fun onFirstVisible() {
        Log.i(
            ByteDecryptor.ooOo0OoO(byteArrayOf(), 77),
            ByteDecryptor.ooOo0OoO(byteArrayOf(), 30)
        )
        initRecyclers()
        initToolbar()
        observeViewModel()
        PhraseTracker.trackPageShow()
        // Banner status callbacks are passed to onBannerStatus, which only tracks them.
        AdHelper.showAd(
            ByteDecryptor.ooOo0OoO(byteArrayOf(), 47),
            binding.adContainer,
            this
        ) { status ->
            onBannerStatus(status)
        }
    }

    private fun initToolbar() = run {
        // Observed with the fragment itself as lifecycle owner, unlike the ViewModel observers,
        // which use viewLifecycleOwner.
        WalletManager.getInstance().goldLiveData().observe(this, Observer<Float> { amount ->
                binding.toolbar.setWalletBalance(amount)
            })
        (binding).toolbar.setToolbarListener(object :
            CommonHeaderToolbar.ToolbarListener {
            override fun onBackClicked() {
                requireActivity().finish()
            }

            override fun onWalletClicked() {
                // The wallet tap is not handled here; it is sent as a local broadcast with this
                // action.
                LocalBroadcastManager.getInstance(AppContext.context)
                    .sendBroadcast(Intent(ByteDecryptor.ooOo0OoO(byteArrayOf(), 245)))
            }
        })
        binding.tvBet.setOnClickListener(this)
    }

    // Starts the fly animation and marks the selected option as checked.
    private fun startFly() = run {
        // Nothing happens when there is no current item or its view cannot be found in the option
        // grid.
        val selectView = findSelectedView()
        if (selectView != null) {
            val overlay: FlyViewHelper = flyHelper()
            val parent: ConstraintLayout = binding.flyContainer
            flyView = overlay.startFly(parent, selectView)
            // The option is marked checked only after the overlay has started. A missing current
            // item returns early and leaves the overlay showing.
            val state = viewModel.getCurrentItem() ?: return@run
            state.checked = true
            // Only that row is redrawn, so the checked state shows without rebinding the whole
            // grid.
            phraseAdapter?.notifyItemChanged(state.position)
        }
    }

    private fun removeFlyView() {
        flyHelper().removeFlyView(flyView)
        // The reference is cleared so the next startFly stores a new overlay view.
        this.flyView = null
    }

    /**
     * Outcomes of the rewarded ad: a shown ad is recorded with ModelTracker, a close calls
     * refreshView, and an error shows a toast. Other states are ignored.
     */
    private fun onRewardAdStatus(adStatus: AdStatus) = when (adStatus) {
        AdStatus.SHOW_SUCCESS -> {
            ModelTracker.onAdShown()
        }
        AdStatus.CLOSE -> {
            refreshView()
        }
        AdStatus.ERROR -> {
            ToastUtil.show(getString(R.string.phrase_ad_failed))
        }
        else -> {
        }
    }

    private fun onBannerStatus(adStatus: AdStatus) {
        when (adStatus) {
            AdStatus.SHOW_SUCCESS -> PhraseTracker.trackAdShown()
            AdStatus.CLOSE -> PhraseTracker.trackAdClosed()
            else -> {
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_phrase

    private fun refreshView() {

    }

    private fun initRecyclers() {
        (binding).phraseRecycler.layoutManager =
            GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
        (binding).optionRecycler.layoutManager =
            GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
        PhraseRandom.prepare()
        if (PhraseRandom.isReady()) {
        }
    }

    private fun observeViewModel() {
        viewModel.categories.observe(
            viewLifecycleOwner,
            Observer<PhraseState> { state ->
                if (items == null) {
                    // The first emission creates the adapters. Later emissions only swap in new
                    // lists and keep the same adapters attached.
                    items = AnswerAdapter(state.items)
                    binding.phraseRecycler.adapter = items
                } else {
                    items?.setItems(state.items)
                }

                if (phraseAdapter == null) {
                    phraseAdapter = OptionAdapter(state.tags)
                    binding.optionRecycler.adapter = phraseAdapter
                    phraseAdapter?.setOnItemClickListener(OptionClickListener())
                } else {
                    phraseAdapter?.setItems(state.tags)
                }

                // Each new state restarts the countdown, so the hint plays five seconds after the
                // latest update.
                restartFlyDelayed()
            })


        viewModel.currentSession.observe(
            viewLifecycleOwner,
            Observer<GuessState> { state ->
                updateOrderCount(state.point.pointX)

                // The shown count is limit minus sent, clamped at zero. For example, limit 10 and
                // sent 3 show 7, while limit 3 and sent 5 show 0.
                val currentGuessCount =
                    state.quota.limit

                val maxGuessCount =
                    state.quota
                        .sent

                val guessCount = if (currentGuessCount > maxGuessCount) {
                    currentGuessCount - maxGuessCount
                } else {
                    0
                }

                showGuessCount(guessCount)
                // Attempts left are five minus failures. With failed at 5 or more the count is
                // zero or negative, and the bet label switches to its other text.
                updateRemainingAttempts(5 - state.quota.failed)
            })

        viewModel.phraseList.observe(
            viewLifecycleOwner,
            { state ->
                state.position?.toInt()?.apply {
                    items?.notifyItemChanged(this)
                }
            })


        //动画状态
        viewModel.pendingCount
            .observe(viewLifecycleOwner, Observer {
                refreshView()
                // Value 1 flies five coins from the selected option to the wallet, and value 2
                // flies them from the reward view. Other values only refresh.
                when (it) {
                    1 -> {
                        CoinFlyAnimator.flyCoins(
                            binding.coinFlyLayer,
                            this.findSelectedView(),
                            (binding).toolbar.getWalletView(),
                            5,
                            null
                        )
                    }
                    2 -> {
                        CoinFlyAnimator.flyCoins(
                            binding.coinFlyLayer,
                            binding.rewardView,
                            (binding).toolbar.getWalletView(),
                            5,
                            null
                        )
                    }
                    else -> {
                    }
                }
            })


        // 每点击四次展示一次激励视频
        viewModel.finishCount.observe(viewLifecycleOwner, Observer { clickCount ->
            if (clickCount == 0) return@Observer
            // Zero is skipped first because 0 % 4 is also 0. Counts 4, 8 and 12 each load a
            // rewarded ad.
            if (clickCount % 4 == 0) {
                AdHelper.loadAd(
                    ByteDecryptor.ooOo0OoO(byteArrayOf(), 30),
                    childFragmentManager
                ) { adStatus ->
                    onRewardAdStatus(adStatus)
                }
            }
        })
    }

    // 5 秒后重新播放选中项的飞行动画
    fun restartFlyDelayed() {
        // Removing the overlay and cancelling the old job first keeps at most one countdown and
        // one overlay at a time.
        removeFlyView()
        job?.cancel()
        job = viewScope().launch {
            delay(5000L)
            // The overlay is removed again after the wait, in case one appeared in the meantime,
            // before a new one starts.
            removeFlyView()
            startFly()
        }
    }

    private fun findSelectedView(): View? {
        val info = viewModel.getCurrentItem() ?: return null
        val adapter = (this.phraseAdapter) ?: return null
        // The position comes from the ViewModel's current item and is looked up in the option
        // grid, not the answer grid.
        return adapter.getViewAtPosition(binding.optionRecycler, info.position)
    }

    inner class OptionClickListener : OptionAdapter.OnItemClickListener {
        override fun onItemClick(view: View, i: Int, item: OptionItem?) {

            val isEnable = isGameEnabled()
            // Taps are refused with a toast when GameConfig reports the game is not playable. The
            // hint overlay then stays in place.
            if (!isEnable) {
                Toast.makeText(requireContext(), getString(R.string.not_battle), Toast.LENGTH_SHORT).show()
                return
            }

            // The hint is removed before the null check, so a tap that carries no item still
            // clears it.
            removeFlyView()
            item ?: return
            PhraseTracker.trackOptionSelect()
            // The ViewModel handles the answer. The fragment reacts only through the LiveData
            // observers above.
            viewModel.submitAnswer(requireActivity(), item)
        }
    }

    private fun updateRemainingAttempts(count: Int) {
        // Stored for onClick, which uses it to decide whether a tap on the bet label claims a
        // reward.
        this.remainingAttempts = count
        binding.tvBet.text = if (count <= 0) {
            ByteDecryptor.ooOo0OoO(byteArrayOf(), 200)
        } else {
            val content = count.toString()
            // The count is placed between two fixed pieces of text, and every occurrence of its
            // digits is coloured.
            TextHighlighter.applyColorToAll(
                ByteDecryptor.ooOo0OoO(byteArrayOf(), 162) + content +
                        ByteDecryptor.ooOo0OoO(byteArrayOf(), 121),
                arrayOf(content),
                Color.parseColor(ByteDecryptor.ooOo0OoO(byteArrayOf(), 220)),
                true
            )
        }
    }

    private fun updateOrderCount(orderCount: Int) {
        val content = orderCount.toString()
        // Fixed text followed by the order count, with the count's digits coloured.
        binding.tvOrderCount.text =
            TextHighlighter.applyColorToAll(
                ByteDecryptor.ooOo0OoO(byteArrayOf(), 129) + content,
                arrayOf(content),
                Color.parseColor(ByteDecryptor.ooOo0OoO(byteArrayOf(), 134)),
                true
            )
    }

    private fun showGuessCount(guessCount: Int) {
        val content = guessCount.toString()
        // Same pattern for the guess count computed by the session observer.
        binding.tvGuessCount.text = TextHighlighter.applyColorToAll(
            ByteDecryptor.ooOo0OoO(byteArrayOf(), 234) + content,
            arrayOf(content),
            Color.parseColor(ByteDecryptor.ooOo0OoO(byteArrayOf(), 159)),
            true
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling the job stops a pending startFly from touching the binding after the view is
        // gone.
        job?.cancel()
        removeFlyView()
    }

    private fun isGameEnabled(): Boolean {
        return GameConfig.isPlayable()
    }

    override fun onResume() {
        super.onResume()
        refreshView()
        // Marks the phrase module as current with ModelTracker each time the fragment resumes.
        ModelTracker.setCurrentModel(Model.PHRASE)
    }


    override fun onClick(v: View?) {
        if (v == binding.tvBet) {
            // A reward can be claimed only when no attempts remain. While the count is above zero
            // the tap does nothing.
            if (remainingAttempts!! > 0) return
            val core = viewModel
            core.claimReward(requireActivity())
            return
        }
    }

}
