/*
 * Shows the water history screen as a vertical list. setupViews wires the back button to finish
 * the host activity, attaches a MultiItemAdapter, and hands each list emitted by
 * HistoryViewModel's updates to that adapter. The same view model is also returned to the base
 * fragment as its event source.
 */
package com.mc.cpyr.amazing.module_water.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.ui.base3.BaseBindingFragment
import app.ui.base3.BaseViewModel
import app.ui.adapter.multi.MultiItemAdapter
import app.timeline.HistoryViewModel
import app.lib.core.module.water.databinding.HistoryBinding

@Route(path = "/water/page/history")
class WaterHistoryFragment : BaseBindingFragment<HistoryBinding>() {

    /**
     * Lazy, so the provider is built only on first use; NewInstanceFactory creates
     * HistoryViewModel through its no-argument constructor.
     */
    private val viewModel by lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(HistoryViewModel::class.java) }
    private val adapter = MultiItemAdapter()

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): HistoryBinding {
        return HistoryBinding.inflate(inflater, parent, false)
    }

    override fun setupViews() = binding.run {
        titleBar.setBackClickListener({
            requireActivity().finish()
        })
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        viewModel.getUpdates().observe(this@WaterHistoryFragment, Observer {
            adapter.setList(it)
        })
    }

    override fun getEventSource(): BaseViewModel {
        return viewModel
    }
}
