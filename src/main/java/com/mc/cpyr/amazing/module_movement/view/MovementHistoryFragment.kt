/*
 * Shows a vertical list for a routed page. The fragment inflates its binding, makes the back
 * button finish the host activity, attaches one adapter to the recycler view, and passes every
 * list emitted by itemsSubject into that adapter. The view model is created lazily on first use
 * and is also returned as the event source.
 */
package com.mc.cpyr.amazing.module_movement.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route

import app.list.model.ItemListModel
import app.option.adapter.ItemTypeAdapter
import app.ui.base3.BaseBindingFragment
import app.ui.base3.BaseViewModel

import app.main.common.module.movement.databinding.MovementHistoryBinding

@Route(path = "/movement/page/history")
class MovementHistoryFragment : BaseBindingFragment<MovementHistoryBinding>() {

    /**
     * Built on first read of movementViewModel; NewInstanceFactory needs ItemListModel to have a
     * no-argument constructor.
     */
    private val viewModelLazy7: Lazy<ItemListModel> =
        lazy { ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ItemListModel::class.java) }
    private val movementViewModel: ItemListModel
        get() = viewModelLazy7.value

    /**
     * Held by the fragment rather than the view, so the same instance is reattached whenever
     * initViews runs.
     */
    private val adapter = ItemTypeAdapter()


    override fun getEventSource(): BaseViewModel
        = movementViewModel

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MovementHistoryBinding =
        MovementHistoryBinding.inflate(inflater, container, false)


    override fun initViews() {
        binding.apply {
            titleBar.setBackClickListener {
                requireActivity().finish()
            }

            recyclerView.run {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                // The qualified reference is needed because, inside run, a bare adapter would
                // resolve to the RecyclerView's own property.
                adapter = this@MovementHistoryFragment.adapter
            }
            // Each emitted list replaces the adapter's items, with observation tied to the
            // fragment's lifecycle.
            movementViewModel.itemsSubject.observe(this@MovementHistoryFragment) {
                this@MovementHistoryFragment.adapter.setItems(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
