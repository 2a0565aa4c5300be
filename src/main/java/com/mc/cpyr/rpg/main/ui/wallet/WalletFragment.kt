/*
 * Shows a wallet screen where the user picks one withdrawal amount from a three-column grid and
 * submits it. The view model's walletState feeds applyWallet, which stores the amount list and
 * balance and builds ItemState rows with the first row preselected. After a short delay it
 * overlays tag views on the low-amount cells. Tapping a cell moves the single checked flag through
 * updateSelection. The purchase button checks the stored balance, then either calls switchWallet
 * with the matching record's type or starts WeChat authorization, whose success calls
 * createWallet.
 */
package com.mc.cpyr.rpg.main.ui.wallet

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.basekit.core.android.ui.fragment.ext.toast
import app.common.network.api.response.result.ApiResult as Resource
import api.request.params.TaskRecord
import api.request.params.WithdrawInfo
import app.storage.actions.DiagnosticActions
import app.award.ad.RouteNavigator
import app.wallet.base.BaseCacheFragment
import com.android.bbctsuwm.zictsapple.R
import com.mc.cpyr.rpg.main.databinding.FragmentWalletBinding
import app.model4.ItemState
import app.ui.adapter.item.ItemAdapter
import app.login.viewmodel.ViewModelFactory
import app.login.viewmodel.WalletViewModel
import com.mc.cpyr.wxsdk.WXManager
import app.wechat.model.AccessTokenInfo
import app.ui.base.BaseRecyclerAdapter
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.min

@Route(path = "/rpg/fragment/wallet")
class WalletFragment : BaseCacheFragment<FragmentWalletBinding, WalletViewModel>() {

    /**
     * Raw records from the last loaded response. findIndexByType searches these rather than the
     * adapter rows, so this stays null until the first successful load.
     */
    private var items: List<TaskRecord>? = null
    /**
     * Set by a cell tap and by buildItems, which preselects index 0. It is null before data
     * arrives or when the list is empty, and then purchaseSelected only shows a toast.
     */
    private var selectedItem: ItemState? = null

    /**
     * Copied from the response's exchange field and compared against the chosen amount in
     * purchaseSelected. It stays 0.0 until a load succeeds, so every purchase is refused before
     * that.
     */
    private var balance = 0.0

    /**
     * Built lazily so the click listener can capture this fragment's state. The listener records
     * the tapped item before updateSelection re-marks the checked flags.
     */
    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(ItemState::class, ItemAdapter().apply {
                listener = (object : BaseRecyclerAdapter.OnItemClickListener<ItemState> {
                    override fun onItemClick(view: View, position: Int, item: ItemState) {
                        selectedItem = item
                        updateSelection(position)
                    }
                })
            })
        }
    }

    override fun initView() {
    }

    override val layoutId get() = R.layout.fragment_wallet


    // Places a tag view over every visible option whose amount is below 5
    private fun refreshBadges() {
        // Clears the tags from the previous pass so that repeated loads don't stack them.
        binding.overlayContainer.removeAllViews()

        val count = binding.recyclerView.childCount
        for (i in 0..count) {

            val child = binding.recyclerView.getChildAt(i) ?: continue

            val badgeView = layoutInflater.inflate(R.layout.item_wallet_tag, null, false)
            val tagTextView = badgeView.findViewById<TextView>(R.id.tv_tag)

            val item = adapter.items[i] as? ItemState
            // Amounts of 5 or more get no tag. For smaller amounts the label depends on the
            // smaller of dayNum and remainNum: 0 and -1 each get a fixed text, and any other value
            // gets a prefix followed by the number. For example, dayNum 3 with remainNum 2 gives
            // the prefix plus "2".
            val showBadge = item?.let {
                if (it.item.amount.toFloat() >= 5) {
                    false
                } else {
                    if (min(it.item.dayNum, it.item.remainNum) == 0) {
                        tagTextView.text = ByteDecryptor.decrypt(byteArrayOf(), 197)
                    } else if (min(it.item.dayNum, it.item.remainNum) == -1) {
                        tagTextView.text = ByteDecryptor.decrypt(byteArrayOf(), 149)
                    } else {
                        tagTextView.text = ByteDecryptor.decrypt(byteArrayOf(), 121) + min(it.item.dayNum, it.item.remainNum) + ""
                    }
                    true
                }
            }
            if (showBadge == true) {
                // Places the tag at two thirds of the cell's width along its top edge. For
                // example, a 300px-wide cell at x=30 puts the tag at x=230.
                badgeView.x = child.x + child.width * 2 / 3f
                badgeView.y = child.y

                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )

                binding.overlayContainer.addView(badgeView, params)
            }
        }
    }

    /**
     * Wraps each record in an ItemState, checking only the first one and making it the current
     * selection as a side effect. An empty source leaves selectedItem unchanged.
     */
    private fun buildItems(source: List<TaskRecord>): List<ItemState> {
        val result = mutableListOf<ItemState>()

        source.forEachIndexed { index, record ->
            if (index == 0) {
                val state = ItemState(record, true)
                result.add(state)
                selectedItem = state
            } else {
                result.add(ItemState(record, false))
            }
        }

        return result
    }

    /**
     * Wires the buttons and the grid, then shows the loading state. Content appears only once
     * observeViewModel receives a success, and retry reloads through loadWallets.
     */
    override fun initData() {
        DiagnosticActions.reportKeyE("")


        binding.rulesButton.setOnClickListener {
            RouteNavigator.navigate(requireContext(), ByteDecryptor.decrypt(byteArrayOf(), 119))
        }
        binding.titleBar.setTitle(ByteDecryptor.decrypt(byteArrayOf(), 223))
        binding.titleBar.setRightAction(true) {
            DiagnosticActions.flushQueue()
            requireActivity().finish()
        }

        // Three columns match WalletItemDecoration, which adds top spacing from position 3 onward.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(WalletItemDecoration())

        binding.purchaseButton.setOnClickListener {
            purchaseSelected()
        }

        binding.stateLayout.run {
            setOnRetry { _, _ ->
                viewModel.loadWallets()
            }
            showLoading()
        }

    }

    /**
     * A null info is ignored, which leaves the previous list, balance and tags in place.
     */
    private fun applyWallet(info: WithdrawInfo?) {
        info?.let {
            items = it.amountList
            adapter.items = buildItems(it.amountList!!)
            binding.balanceText.text = it.redTicket.toString()
            binding.amountText.text = "${it.exchange}"
            balance = it.exchange

            // Uses a full refresh because the whole item list was replaced above.
            adapter.notifyDataSetChanged()
            // Wait for the grid to lay out its children before placing the tags
            lifecycleScope.launch {
                delay(200)
                refreshBadges()
            }
        }
    }

    /**
     * On result code 200 with an openId, it passes the avatar and nickname to createWallet, using
     * empty strings for missing values. Any other outcome only reports a diagnostic key.
     */
    private fun requestWxAuth() {

        toast(ByteDecryptor.decrypt(byteArrayOf(), 253))
        WXManager(requireActivity(), this).fetchRecord(object : WXManager.ResultCallback {
            override fun onResult(code: Int, data: AccessTokenInfo?) {
                if (code == 200 && data != null && data.openId != null) {
                    DiagnosticActions.reportKeyC(StringDecoder.decode(byteArrayOf(), 91))
                    viewModel.createWallet(
                        avatar = data.headImgUrl ?: "",
                        nickname = data.nickname ?: "",
                        openid = data.openId!!
                    )
                } else {
                    DiagnosticActions.reportKeyC(StringDecoder.decode(byteArrayOf(), 1))
                }
            }
        })
    }

    /**
     * Returns the type field of the first incomplete record whose amount string equals
     * requestAmount. It returns -1 when nothing matches or when items is null.
     */
    private fun findIndexByType(requestAmount: String): Int {
        return items?.firstOrNull { it.amount == requestAmount && !it.isComplete }?.type ?: -1
    }

    /**
     * The balance check comes first, then the wallet-name check. Without a name, the WeChat flow
     * runs instead of switchWallet.
     */
    private fun purchaseSelected() {
        selectedItem?.let { item ->
            DiagnosticActions.reportKeyB(item.item.amount)

            val amount = item.item.amount
            val amountValue = amount.toDouble()
            // For example, a balance of 3.0 with amount "5" shows a toast and stops before any
            // view model call.
            if (balance < amountValue) {
                toast(ByteDecryptor.decrypt(byteArrayOf(), 1))
                return
            }


            if (viewModel.hasWalletName()) {
                val type = findIndexByType(amount)
                if (type != -1) {
                    viewModel.switchWallet(type, amount)
                } else {
                    toast(StringDecoder.decode(byteArrayOf(), 157))
                }
            } else {
                requestWxAuth()
            }
        } ?: toast(StringDecoder.decode(byteArrayOf(), 247))
    }

    /**
     * Errors are shown both in the state layout and as a toast. Resources that are neither error
     * nor success are ignored.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.walletState.observe(this, object : Observer<Resource<WithdrawInfo>> {
            override fun onChanged(resource: Resource<WithdrawInfo>) {
                when {
                    resource.isError() -> {
                        binding.stateLayout.showError(resource.getError().toString())
                        toast(resource.getError().toString())
                    }
                    resource.isSuccess() -> {
                        binding.stateLayout.showContent()
                        applyWallet(resource.data)
                    }
                }
            }
        })
    }

    /**
     * Marks only the cell at index as checked, so at most one row is checked. It then redraws all
     * rows and reports the chosen amount.
     */
    private fun updateSelection(index: Int) {
        adapter.items.forEachIndexed { idx, item ->
            val state = item as ItemState
            state.checked = index == idx
        }
        adapter.notifyDataSetChanged()

        val itemRaw = adapter.items[index]
        (itemRaw as? ItemState)?.item?.amount?.let { amount ->
            DiagnosticActions.reportKeyG(amount)
        }
    }

    /**
     * Scoped to the hosting activity, so the instance outlives this fragment's view and is the one
     * that activity returns for this class.
     */
    override fun createViewModel(): WalletViewModel {
        return ViewModelProvider(requireActivity(), ViewModelFactory()).get(WalletViewModel::class.java)
    }

}
