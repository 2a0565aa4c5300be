/*
 * Shows a routed screen listing wallet transactions from the activity's shared WalletViewModel.
 * initData sets up the toolbar and the list, then schedules a wallet refresh; results come back
 * through the wallets LiveData watched in observeViewModel. That observer either shows the filled
 * list or swaps in the empty view.
 */
package com.mc.cpyr.rpg.main.ui.wallet

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import api.request.params.Transaction
import app.wallet.base.BaseCacheFragment
import com.game.app.wallet.main.LayoutIds
import app.ui.adapter.item.ItemDelegate
import com.game.app.wallet.main.databinding.WithdrawHisBinding
import app.login.viewmodel.ViewModelFactory
import app.login.viewmodel.WalletViewModel
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.tools.ui.fragment.lifecycle.task.FragmentTasks

@Route(path = "/rpg/fragment/withdraw")
class WithdrawHisFragment : BaseCacheFragment<WithdrawHisBinding, WalletViewModel>() {
    /**
     * Gives every row, the first included, a top offset of 30 pixels.
     */
    class TopSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            rect.top = 30

        }
    }

    /**
     * Built once on first use, so repeated calls to initData keep the same registrations.
     */
    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            // Only Transaction rows have a delegate, so any other item type in the list has no
            // view to bind.
            register(Transaction::class, ItemDelegate())
        }
    }

    override fun createViewModel(): WalletViewModel {
        // Scoped to the activity, so fragments of the same activity share this instance and its
        // wallets data.
        return ViewModelProvider(requireActivity(), ViewModelFactory())[WalletViewModel::class.java]
    }

    override val layoutId: Int get() {
        return LayoutIds.WITHDRAW_HIS
    }

    override fun initView() {

    }

    override fun initData() {
        binding.toolbar.setTitle(StringDecoder.decode(byteArrayOf(), 164))
        binding.toolbar.setBackButton(true, View.OnClickListener {
            requireActivity().finish()
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(TopSpacingDecoration())
        binding.recyclerView.adapter = adapter
        // Refresh is queued through FragmentTasks rather than called inline; its result arrives
        // via the wallets observer.
        FragmentTasks.with(this)
            .post {
                viewModel.refreshWallets()
            }


    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.wallets.observe(this) { items ->
            if (items.isNullOrEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                // Assigning items alone does not redraw the list, hence the notifyDataSetChanged
                // below.
                adapter.items = items
                binding.recyclerView.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
