/*
 * Drives a withdrawal screen that lists coin amounts in a three-column grid, shows the live
 * balance and ads, and sends withdrawals through a WeChat authorization step. Selecting a grid
 * item marks exactly one entry in coinItems as selected, and both withdrawal paths later read that
 * entry. A withdrawal click calls fetchRecord with wxCallback. The shared withdrawing flag then
 * decides whether the callback loads the withdrawal history or submits a new transfer. Results
 * from AppConfig arrive as LiveData and are shown as AdPromptDialogFragment dialogs or toasts.
 */
package com.mc.cpyr.running.withdraw.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.running.common.bank.AppConfig
import com.mc.cpyr.running.common.bank.GoldType
import com.mc.cpyr.running.common.widgets.withdraw.CommonWithdrawView
import com.mc.cpyr.wxsdk.WXManager
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.proxy.core.timing.EventDispatcher
import lib.base.mvvm.ui.view.fragment.BaseBindingFragment
import lib.base.mvvm.ui.view.fragment.ext.handlerFor
import app.ad.dialog.AdPromptDialogFragment
import app.ad.dialog.RewardPopupFragment
import lib.common.core.feature.main.track.EventTracker
import app.ui.adapter2.ListAdapter
import app.ui.list.model.ListItemState
import ads.banner.view.AdManager
import app.ui.decoration.GridSpacingItemDecoration
import app.ui.support.Empty
import app.ui.support.FormatUtils as NumberUtils
import app.ui.support.Success
import app.ui.support.ToastUtils
import app.wechat.model.AccessTokenInfo
import app.crypto.codec.ByteDecryptor as StringCipher
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.navigation.router.RouteNavigator
import lib.withdraw.coin.databinding.FragmentWithdrawCoinBinding
import core.util.display.DensityUtils

@Route(path = "/withdraw/coin/main")
class WithDrawCoinFragment : BaseBindingFragment<FragmentWithdrawCoinBinding>() {

    /**
     * 微信授权回调
     * */
    private val wxCallback = object : WXManager.ResultCallback {
        // A code of 200 with a missing openId returns without touching withdrawing. Any other code
        // shows a toast and clears the flag, so the next authorization takes the transfer path.
        override fun onResult(code: Int, result: AccessTokenInfo?) {
            if (code == 200) {
                val openId = result?.openId ?: return
                // The withdraw button sets the flag before calling fetchRecord. This branch turns
                // that authorization into a status lookup and clears the flag so the next result
                // goes back to requestWithdraw.
                if (withdrawing) {
                    withdrawing = false
                    loadWithdrawStatus(openId)
                } else {
                    requestWithdraw(openId)
                }
            } else {
                ToastUtils.showMessage(StringCipher.decode(byteArrayOf(), 43))
                withdrawing = false
            }
        }
    }

    /**
     * 金币列表
     * */
    private val coinAdapter: ListAdapter = ListAdapter()

    /**
     * 数据列表
     * */
    private val coinItems = mutableListOf<ListItemState>()

    private fun requestWithdraw(openId: String) {
        // With no selected entry, or a selected entry without coins, nothing is submitted and no
        // message is shown.
        val target = coinItems.firstOrNull { it.selected } ?: return
        val coins = target.item?.coins ?: return

        val data = AppConfig.transferFunds(requireContext(), coins, openId)
        data?.observe(viewLifecycleOwner, Observer { response ->
            handlerFor(this@WithDrawCoinFragment).post {
                // A code of 200 shows the prompt dialog with true and a code of 500 shows it with
                // false; any other code only shows the server message.
                when (response.code) {
                    200 -> {
                        val adPromptDialogFragment = AdPromptDialogFragment.newInstance(true)
                        adPromptDialogFragment.show(this@WithDrawCoinFragment.childFragmentManager, StringDecoder.decode(byteArrayOf(), 216))
                    }
                    500 -> {
                        val adPromptDialogFragment = AdPromptDialogFragment.newInstance(false)
                        adPromptDialogFragment.show(this@WithDrawCoinFragment.childFragmentManager, StringDecoder.decode(byteArrayOf(), 222))
                    }
                    else -> {
                        ToastUtils.showMessageOrDefault(response.message)
                    }
                }
            }
        })
    }

    /**
     * 微信管理类懒加载
     * */
    private val wxManagerLazy: Lazy<WXManager> = lazy {
        // The manager is built on first access and needs the fragment attached, because
        // requireContext and requireActivity throw otherwise.
        WXManager(requireContext(), requireActivity())
    }

    fun getWxManager(): WXManager {
        return wxManagerLazy.value
    }

    /**
     * 是否提现中
     * */
    private var withdrawing: Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventTracker.onPageShow()
        // The view binding is used from here on, so this runs after the view exists.
        loadData()
        onInitDone()
    }

    private fun onInitDone() {
    }

    /**
     * 装载数据
     * */
    private fun loadData() {
        setupRecyclerView()

        // Each emission appends its non-null entries to coinItems without clearing the list first.
        // An empty or null data list leaves the adapter untouched.
        val data = AppConfig.loadGoldInfo(requireContext())//获取金币列表
        // The fragment itself is the lifecycle owner here, while observeBalance uses
        // viewLifecycleOwner.
        data?.observe(this@WithDrawCoinFragment, Observer { oo ->
            if (oo == null) return@Observer
            oo.data?.let {
                val len = it.size
                if (len > 0) {
                    for (i in 0..len - 1) {
                        val o = ListItemState()
                        val item = it[i]
                        if (item != null) {
                            o.item = item
                            coinItems.add(o)
                        }
                    }

                    coinAdapter.setList(coinItems)
                }
            }
        })

        observeBalance()//观察金幣数值变化

        bindClickListeners()

        setupWithdrawView()

        setupAd()
    }

    /**
     * 设置广告相关的
     * */
    private fun setupAd() {
        AdManager.showAd(
            StringCipher.decode(byteArrayOf(), 138),
            binding.content.adContainer,
            requireActivity(),
            AdManager.createHelper()
        ) {
            when (it) {
                AdStatus.SHOW_SUCCESS -> {
                    EventTracker.onAdShowSuccess()
                }
                else -> {

                }
            }
        }
    }

    //设置提现按钮
    private fun setupWithdrawView() {
        val withdrawView = binding.content.withdrawView

        withdrawView.setListener(object : CommonWithdrawView.Listener {
            override fun onWithdrawClick() {
                // The else branch yields Success, so the when below does nothing beyond the toast.
                // Only Empty, meaning enough WATCH gold, continues toward authorization.
                val ret = if (AppConfig.hasEnoughGold(GoldType.WATCH)) {
                    Empty
                } else {
                    ToastUtils.showTextMessage(
                        StringDecoder.decode(byteArrayOf(), 139) + AppConfig.getGoldRule(
                            GoldType.WATCH
                        )?.limit + StringDecoder.decode(byteArrayOf(), 51)
                    )
                    Success(Unit)
                }

                when (ret) {
                    is Success<*> -> {
                        ret.data
                    }
                    Empty -> {
                        val currentAccount = AppConfig.getCurrentAccount()

                        // An account whose openId equals the decoded value gets a toast and stops
                        // here. Any other account, including a null account, proceeds to
                        // authorization.
                        if (currentAccount?.openId == StringDecoder.decode(byteArrayOf(), 32)) {
                            ToastUtils.showTextMessage(StringCipher.decode(byteArrayOf(), 60))
                            return
                        } else {
                            // Set before fetchRecord so wxCallback routes the result to
                            // loadWithdrawStatus instead of requestWithdraw.
                            withdrawing = true
                            getWxManager().fetchRecord(wxCallback)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            override fun onItemSelected(index: Int) {
                // A rewarded ad is played first. The balance is credited only after it reports
                // SHOW_SUCCESS.
                AdManager.loadAd(StringCipher.decode(byteArrayOf(), 155), childFragmentManager) {
                    when (it) {
                        AdStatus.SHOW_SUCCESS -> {
                            handlerFor(this@WithDrawCoinFragment).post {
                                // The credited amount is the WATCH rule's times value as a string,
                                // or the decoded fallback when the rule or its times is missing.
                                AppConfig.updateBalance(
                                    requireContext(), GoldType.WATCH,
                                    AppConfig.getGoldRule(GoldType.WATCH)?.times?.toString() ?: StringCipher.decode(byteArrayOf(), 145)
                                )?.observe(this@WithDrawCoinFragment, Observer { data ->
                                    handlerFor(this@WithDrawCoinFragment).post {

                                        // A non-numeric tip becomes 0 coins in the popup. A null
                                        // data value throws here.
                                        val coins = data!!.tip.toIntOrNull() ?: 0
                                        val timestamp = System.currentTimeMillis()

                                        val dialog = RewardPopupFragment.newInstance(
                                            gold = coins,
                                            sEqualTo = timestamp.toString(),
                                            t = GoldType.WATCH.value
                                        )

                                        // 奖励弹窗返回后刷新对应的提现项
                                        dialog.showForResult(childFragmentManager, StringCipher.decode(byteArrayOf(), 81))
                                            .subscribeBy(onNext = {
                                                binding.content.withdrawView.deselectItem(index)
                                            })
                                    }
                                })
                            }
                        }
                        // Only a load failure shows a toast; other statuses are ignored.
                        AdStatus.LOAD_FAILED -> {
                            ToastUtils.showMessageOrDefault(StringCipher.decode(byteArrayOf(), 96))
                        }
                        else -> {

                        }
                    }

                }
            }
        })
    }

    /**
     * 加载提现状态
     * */
    private fun loadWithdrawStatus(openid: String) {
        val data = AppConfig.loadHistory(requireContext(), openid)
        // Same code mapping as requestWithdraw, but the dialogs are shown directly in the observer
        // without a handler post.
        data?.observe(this@WithDrawCoinFragment, Observer { resData ->
            when (resData.code) {
                200 -> {
                    val adPromptDialogFragment = AdPromptDialogFragment.newInstance(true)
                    adPromptDialogFragment.show(this@WithDrawCoinFragment.childFragmentManager, StringDecoder.decode(byteArrayOf(), 154))
                }
                500 -> {
                    val adPromptDialogFragment = AdPromptDialogFragment.newInstance(false)
                    adPromptDialogFragment.show(this@WithDrawCoinFragment.childFragmentManager, StringDecoder.decode(byteArrayOf(), 48))
                }
                else -> ToastUtils.showMessageOrDefault(resData.message)
            }
        })
    }

    private fun bindClickListeners() {
        val content = binding.content

        content.helpView.setOnClickListener {
            EventTracker.onHelpClick()
            RouteNavigator.navigateTo(requireActivity(), StringDecoder.decode(byteArrayOf(), 132))
        }

        content.rulesView.setOnClickListener {
            EventTracker.onRulesClick()

            val adName = StringDecoder.decode(byteArrayOf(), 239)
            // Only the three listed ad statuses are tracked. REWARD and CLOSE also finish the host
            // activity, ending the screen.
            AdManager.loadAd(adName, childFragmentManager) {
                when (it) {
                    AdStatus.SHOW_SUCCESS -> {
                        EventDispatcher.track(
                            StringCipher.decode(byteArrayOf(), 188),
                            mapOf(
                                StringDecoder.decode(byteArrayOf(), 241) to
                                    StringCipher.decode(byteArrayOf(), 86)
                            )
                        )
                    }
                    AdStatus.SHOW_FAILED -> {
                        EventDispatcher.track(
                            StringDecoder.decode(byteArrayOf(), 182),
                            mapOf(
                                StringCipher.decode(byteArrayOf(), 52) to
                                    StringDecoder.decode(byteArrayOf(), 241)
                            )
                        )
                    }
                    AdStatus.REWARD, AdStatus.CLOSE -> {
                        EventDispatcher.track(
                            StringCipher.decode(byteArrayOf(), 61),
                            mapOf(
                                StringCipher.decode(byteArrayOf(), 231) to
                                    StringCipher.decode(byteArrayOf(), 76)
                            )
                        )
                        this@WithDrawCoinFragment.requireActivity().finish()
                    }
                    else -> {}
                }
            }
        }

        content.closeView.setOnClickListener {
            EventTracker.onCloseClick()

            // Cleared after doWithdraw so that a callback arriving later takes the requestWithdraw
            // path, since fetchRecord here does not set the flag.
            doWithdraw()
            withdrawing = false
        }
    }

    /**
     * 观察余额变化
     * */
    private fun observeBalance() {
        AppConfig.balanceData.observe(viewLifecycleOwner, Observer<Int> { data ->
            val content = binding.content
            content.balanceText.text = data.toString()
            // The ratio is compared against 0.001. For data 12345 it is 0.12345, so the unit text
            // shows 12345 / 10000 = 1.2345 formatted to two decimals. For data 50 it is 0.0005, so
            // the decoded fallback text is shown instead.
            if (data / 100000.0f > 0.001) {
                content.balanceUnitText.text =
                    "" + NumberUtils.formatNumber(data / 10000.0f, 2) + ""
            } else {
                content.balanceUnitText.text = StringCipher.decode(byteArrayOf(), 34)
            }
        })
    }

    /**
     * 设置RecyclerView
     * */
    private fun setupRecyclerView() {
        binding.content.recyclerView.adapter = coinAdapter
        // Three columns, with item spacing of 13dp converted to pixels by DensityUtils.
        binding.content.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)

        binding.content.recyclerView.addItemDecoration(GridSpacingItemDecoration(DensityUtils.dp2px(requireContext(), 13)))

        coinAdapter.setOnItemClickListener { adapter, view, position ->
            coinItems.firstOrNull { it.selected }?.selected = false
            coinItems[position].selected = true
            // A full refresh redraws both the newly selected cell and the cell that lost its
            // selection.
            adapter.notifyDataSetChanged()

            // The money value is tracked only when the entry has one.
            coinItems[position].item?.money?.let {
                showMessage(StringDecoder.decode(byteArrayOf(), 71), it)
            }
        }
    }

    private fun doWithdraw() {
        val target = coinItems.firstOrNull { it.selected }
        // Without a selection, a toast explains the problem and no authorization is started.
        if (target == null) {
            ToastUtils.showMessage(StringCipher.decode(byteArrayOf(), 110))
            return
        }
        // A missing account or totalCoins stops silently. A non-numeric totalCoins makes toInt
        // throw.
        val goldCount = getConfigCoins() ?: return

        with(target) {
            // A non-numeric coins value or missing money leaves only this block, so nothing is
            // tracked and no authorization is requested.
            val count = item?.coins?.toIntOrNull() ?: return@with
            val name = item?.money ?: return@with
            // Throws if the account or its coins value is missing or not numeric.
            val goldMinCount = getConfigMinCoins()!!

            // For example, an account coins value of 5000 rejects an item costing 10000, while
            // 3000 passes. Equal values pass.
            if (goldMinCount < count) {
                ToastUtils.showMessage(StringDecoder.decode(byteArrayOf(), 221))
                return
            }

            showMessage(StringCipher.decode(byteArrayOf(), 136), name)
            // Unlike the withdraw button, this call passes true and leaves withdrawing as the
            // caller set it.
            getWxManager().fetchRecord(wxCallback, true)
        }
    }

    /**
     * 上报事件，附带一个参数值
     * */
    private fun showMessage(event: String, value: String) {
        // Used by the item click and doWithdraw to send the selected money value under a single
        // key.
        EventDispatcher.track(event, mapOf(StringCipher.decode(byteArrayOf(), 234) to value))
    }

    /**
     * 获取配置表里面的金币
     * */
    private fun getConfigCoins(): Int? {
        val projectId: String = AppConfig.getCurrentAccount()?.totalCoins ?: return null
        // Returns null only when the account or totalCoins is missing. A non-numeric string throws
        // NumberFormatException.
        return projectId.toInt()
    }

    /**
     * 获取配置表里面的金币
     * */
    private fun getConfigMinCoins(): Int? {
        // Same parsing rule as getConfigCoins but reads coins. doWithdraw uses it as the upper
        // bound for the selected item's coin count.
        val projectId: String = AppConfig.getCurrentAccount()?.coins ?: return null
        return projectId.toInt()
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentWithdrawCoinBinding {
        // Inflated with attachToParent false, so the layout is created here without being attached
        // to the parent.
        return FragmentWithdrawCoinBinding.inflate(inflater, parent, false)
    }
}
