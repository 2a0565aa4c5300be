/*
 * Shows the water history list opened from the tracker page's menu route. initView sets up the
 * back button and a vertical RecyclerView, then observes HistoryViewModel.updates and hands each
 * emitted list to the adapter whole. The same view model serves as the base fragment's event
 * source through getEventSource.
 */
package com.cc.bb.apacket15.water.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import app.feature.water.main.databinding.NewWaterFragmentHistoryBinding
import app.ui.adapter.multi.MultiItemAdapter as HistoryAdapter
import app.timeline.HistoryViewModel
import app.ui.base3.BaseBindingFragment
import app.ui.base3.BaseViewModel

@Route(path = "/water/page/history")
class WaterHistoryFragment : BaseBindingFragment<NewWaterFragmentHistoryBinding>() {
    /**
     * Created lazily and scoped to this fragment, so one instance backs both the observer and
     * getEventSource.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            HistoryViewModel::class.java
        )
    }
    private val adapter = HistoryAdapter()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): NewWaterFragmentHistoryBinding {
        return NewWaterFragmentHistoryBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding.toolbar.setBackClickListener {
            requireActivity().finish()
        }
        binding.historyList.run {
            layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
            // The qualified this is needed because inside run, a bare adapter resolves to the
            // RecyclerView's own adapter property.
            adapter = this@WaterHistoryFragment.adapter
        }
        viewModel.updates.observe(this,{
            adapter.setList(it)
        })
    }
    override fun getEventSource(): BaseViewModel {
        return viewModel
    }

}
