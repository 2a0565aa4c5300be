/*
 * Shows the withdrawal history list at the route "/withdraw/history/main". Once the activity is
 * created, initViews makes the back button finish the hosting activity and sets up a vertical
 * RecyclerView. The RecyclerView's adapter is the lazily built viewModel, which also gets a header
 * row. It then observes the account data from AppConfig and replaces the list with each response's
 * withdrawHistory. The status bar mode is set after the views are wired.
 */
package com.mc.cpyr.running.withdraw.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.mc.cpyr.running.common.bank.AppConfig
import app.common.ui.base.page.fragment.BaseBindingFragment
import app.withdraw.res.ViewIds
import app.withdraw.res.databinding.WithdrawHistoryBinding
import app.ui.adapter2.ItemAdapter
import app.ui.adapter2.SpacingDecoration
import app.game.reward.WithdrawResponse
import app.statusbar.StatusBarUtils

@Route(path = "/withdraw/history/main")
class WithDrawCoinHistoryFragment : BaseBindingFragment<WithdrawHistoryBinding>() {


    /**
     * Built once, on first access, by HistoryViewModelInitializer. The same adapter instance is
     * attached to the RecyclerView and receives every history update.
     */
    val viewModel: ItemAdapter by lazy(HistoryViewModelInitializer)

    fun initViews() {
        binding.backButton.setOnClickListener {
            requireActivity().finish()
        }
        // The adapter is attached and given its header before the observer can push a list into
        // it.
        setupRecyclerView()
        observeHistory()
    }

    fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.recyclerView.addItemDecoration(SpacingDecoration())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = viewModel
        // The header is inflated with no parent and is not attached here, so the adapter is what
        // places it in the list.
        viewModel.addHeaderView(LayoutInflater.from(context).inflate(ViewIds.historyHeader, null, false))
    }

    fun observeHistory() {
        // When the fragment has no context, no observer is registered and the list stays empty.
        context?.let {
            // A null result from loadAccount also leaves the list empty. The observer is tied to
            // viewLifecycleOwner, so it stops receiving updates once the view is destroyed.
            AppConfig.loadAccount(it)?.observe(viewLifecycleOwner, object :
                Observer<WithdrawResponse> {
                override fun onChanged(response: WithdrawResponse) {
                    // Each emission replaces the whole list rather than appending to it.
                    viewModel.setList(response.withdrawHistory)
                }
            })
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        StatusBarUtils.setAndroidMLightMode(requireActivity(), true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WithdrawHistoryBinding {
        return WithdrawHistoryBinding.inflate(inflater, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Supplies the fresh ItemAdapter that lazy calls for, once per fragment instance.
     */
    private object HistoryViewModelInitializer : Function0<ItemAdapter> {
        override fun invoke(): ItemAdapter {
            return ItemAdapter()
        }
    }
}
