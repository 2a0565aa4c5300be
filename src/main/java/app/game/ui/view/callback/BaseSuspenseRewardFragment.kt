/*
 * Binds a GameViewCallback to a host fragment and keeps it filled with the gold balance, step
 * progress and a list of claimable suspense rewards. All observers use hostFragment as their
 * lifecycle owner. bindView must run before anything else, because it sets the lateinit rewardView
 * that the observers and the click listener read. Clicking a claimable gold item loads an ad. When
 * the ad closes, the code requests a balance update, and RewardLoader turns that response into a
 * reward dialog. Once the dialog emits, the item is removed and the view may be reset.
 */
package app.game.ui.view.callback

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.cc.bb.base.b.adapter.SuspenseAdapter
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.ui.fragment.AdDialogController
import app.ui.fragment.ViewCacheFragment
import app.game.ui.view.callback.viewmodel.RewardViewModel
import app.game.ui.view.widget.holder.SuspenseViewHolder
import app.game.ui.view.widget.model.SuspenseItem
import app.module.core.biz.main.dialog.AdInstance
import app.messages.sender.MessageSender
import app.game.reward.StepResponse
import app.playback.model.StepProvider
import app.module.core.util.ad.AdLoader
import app.ui.support.FormatUtils
import app.ui.support.ToastUtils
import app.net.core.data.api.repository.SuspenseRepository
import app.net.core.data.api.response.ApiResult
import app.net.core.data.bean.SuspenseData
import app.file.open.RouteNavigator

abstract class BaseSuspenseRewardFragment {

    abstract val hostFragment: ViewCacheFragment
    abstract val mailList: List<Any>
    abstract val rewardList: List<Any>

    // ---------- ViewModel / Provider / Adapter ----------
    private val viewModel by lazy {
        // NewInstanceFactory builds RewardViewModel with its no-argument constructor. Because the
        // ViewModel is stored in hostFragment's ViewModelStore, repeated lookups from the same
        // fragment return the same instance.
        ViewModelProvider(hostFragment, ViewModelProvider.NewInstanceFactory()).get(RewardViewModel::class.java)
    }

    // 通过路由获取步数服务，可能为空
    private val stepProvider by lazy { RouteNavigator.navigate("/common/step/provider") as StepProvider? }
    private val suspenseAdapter by lazy { SuspenseAdapter(hostFragment) }

    private val dialogViewModel by lazy {
        AdDialogController(hostFragment)
    }


    // ---------- UI 引用 ----------
    private lateinit var rewardView: GameViewCallback
    /**
     * Holds 0 until the first step value arrives, and is then set to 60.
     */
    private var remainingSeconds = 0

    // ------------------- 核心绑定 -------------------
    open fun bindView(view: GameViewCallback) {
        // Assigned first, since every observer and the click listener read this lateinit field;
        // touching it before bindView throws UninitializedPropertyAccessException.
        rewardView = view
        (rewardView as View).tag = hostFragment

        rewardView.showDialog(hostFragment.childFragmentManager)
        rewardView.setMailList(mailList)
        rewardView.setRewardList(rewardList)

        // Each call to bindView registers a new set of observers on hostFragment, so binding twice
        // sends each update twice.
        observeGoldAndCountdown()         // 观察金币/倒计时
        observeSuspenseList()             // 观察奖励列表
    }

    // ------------------- 观察金币和倒计时 -------------------
    fun observeGoldAndCountdown() {
        // 金币余额
        AppConfig.balanceData.observe(hostFragment, Observer {
            rewardView.setUserGold(it)
        })

        // 步数 & 倒计时
        stepProvider?.stepLiveData?.observe(hostFragment, Observer { step ->
            if (remainingSeconds == 0) remainingSeconds = 60
            // Progress is step divided by 2000. For example, 1000 steps gives 0.5, and the
            // description becomes (60 * 0.5).toInt() = 30.
            val progress = step / 2000f
            rewardView.showMessage("$step")
            rewardView.setTitle(FormatUtils.formatNumber(progress, 2))
            rewardView.setDescription((remainingSeconds * progress).toInt().toString())
            rewardView.setStageIndex(step)
            rewardView.setProgress(step)
            rewardView.setLevel(step)
        })
    }

    // ------------------- 观察奖励列表 -------------------
    fun observeSuspenseList() {
        // The listener is set before any data is loaded, so it is already in place when items
        // first appear.
        suspenseAdapter.setOnSuspenseClickListener(suspenseListener)
        SuspenseRepository.instance.getSuspense().observe(hostFragment, object : Observer<ApiResult<SuspenseData>?> {
            override fun onChanged(response: ApiResult<SuspenseData>?) {
                // A null response or null data is ignored. Each non-null emission calls
                // loadSuspense again and adds another inner observer.
                response?.data?.let {
                    viewModel.loadSuspense(
                        it, suspenseAdapter
                    ).observe(hostFragment, object : Observer<ArrayList<SuspenseItem>> {
                        override fun onChanged(list: ArrayList<SuspenseItem>) {
                            // An empty list leaves whatever the adapter already shows.
                            if (list.isNotEmpty()) {

                                suspenseAdapter.setData(
                                    rewardView.getChildRootLyt(),
                                    list
                                )
                            }
                        }
                    })
                }
            }
        })
    }

    // ------------------- 点击事件 -------------------
    private val suspenseListener = object : SuspenseAdapter.OnClickListener {
        override fun onSuspenseClick(position: Int, holder: SuspenseViewHolder) {
            // Clicks do nothing while the holder is counting down or cannot be claimed.
            if (holder.countDownState || !holder.canClaim()) return
            // The tag must be a String, or this cast throws ClassCastException. Only tags starting
            // with "suspense:gold" start an ad.
            val tag = holder.tag as String
            if (tag.startsWith("suspense:gold")) {
                AdLoader.loadAd(
                    "double_mfzs",
                    hostFragment.childFragmentManager
                ) { status ->
                    when (status) {
                        AdStatus.CLOSE -> {
                            dialogViewModel.runWithAd {
                                val type = GoldType.BUBBLE
                                // Uses the configured BUBBLE gold amount, or 10 when no rule
                                // exists.
                                val amount = AppConfig.getGoldRule(type)?.amount ?: 10
                                // Passes lastSeconds as 1. The item is removed only from the
                                // dialog's callback, so it stays in the list until the reward
                                // dialog emits.
                                showRewardDialog(amount, type, 1) {
                                    suspenseAdapter.removeItem(position)
                                }
                            }
                        }

                        AdStatus.ERROR -> ToastUtils.showMessageOrDefault("领取奖励失败")
                        AdStatus.SHOW_SUCCESS -> MessageSender.onRewardAdShown()
                        else -> { /* no-op */
                        }
                    }
                }
            }
        }
    }

    init {
        val emptyClickListener = OnClickListenerImpl
    }

    // ------------------- 辅助类 -------------------
    private object OnClickListenerImpl : View.OnClickListener {
        override fun onClick(v: View?) {}
    }

    /**
     * If updateBalance returns null, no observer is attached, so no dialog is shown and the
     * callback never runs.
     */
    fun showRewardDialog(
        amount: Int,
        type: GoldType,
        lastSeconds: Int = 0,
        clearInput: Boolean = true,
        callback: () -> Unit
    ) {
        // 请求奖励
        AppConfig.updateBalance(
            hostFragment.requireContext(),
            type,
            "$amount",
        )?.observe(hostFragment, RewardLoader(amount, type, lastSeconds, callback, clearInput))
    }

    private inner class RewardLoader(
        private val amount: Int,
        private val type: GoldType,
        private val lastSeconds: Int,
        private val callback: () -> Unit,
        private val clearInput: Boolean
    ) : Observer<StepResponse?> {
        override fun onChanged(resp: StepResponse?) {
            dialogViewModel.runWithAd {
                // A numeric code replaces the requested amount. For example, a code of "25" gives
                // 25, while a null or non-numeric code keeps amount.
                val rewardAmount = resp?.code?.toIntOrNull() ?: amount
                // When tip is null, the current time in milliseconds, as a string, is passed to
                // the dialog instead.
                val preResultAmount = resp!!.tip ?: System.currentTimeMillis().toString()
                var createDialog = AdInstance.create(
                    rewardAmount,
                    preResultAmount,
                    type.value,
                    lastSeconds
                )
                createDialog.showRewardDialog(
                    hostFragment.childFragmentManager, "RewardDialog"
                ).subscribeBy {
                    callback()
                    // The view is reset only when clearInput is true, and only after the callback
                    // has run.
                    if (clearInput) {
                        rewardView.reset()
                    }
                }

            }
        }
    }
}
