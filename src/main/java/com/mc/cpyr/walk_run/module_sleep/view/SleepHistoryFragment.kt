/*
 * Shows a vertical list of records from a RecordsViewModel, which is created lazily on first use
 * and also serves as the event source. initViews attaches the adapter to the RecyclerView, then
 * pushes each value emitted by resultLiveData into the adapter.
 */
package com.mc.cpyr.walk_run.module_sleep.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import androidx.lifecycle.ViewModelProvider
import app.ui.base3.BaseBindingFragment
import app.ui.base3.BaseViewModel
import app.records.model.RecordsViewModel
import app.step.ui.adapter.typed.StepTypeAdapter
import app.core.common.module.sleep.databinding.SleepHistoryBinding

@Route(path = "/sleep/history/home")
class SleepHistoryFragment : BaseBindingFragment<SleepHistoryBinding>() {

    /**
     * The view model is built on first access with NewInstanceFactory, so RecordsViewModel must
     * have a no-argument constructor, and it is scoped to this fragment.
     */
    private val viewModelDelegate = lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(RecordsViewModel::class.java) as RecordsViewModel
    }
    private val adapter = StepTypeAdapter()

    override fun getEventSource(): BaseViewModel {
        return getSleepViewModel()
    }

    fun getSleepViewModel(): RecordsViewModel {
        return viewModelDelegate.value
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SleepHistoryBinding {
        return SleepHistoryBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // The back button closes the whole host activity, not just this fragment.
        binding.titleBar.setBackClickListener {
            requireActivity().finish()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        // Observing with the fragment as lifecycle owner delivers results only while the fragment
        // is at least started.
        getSleepViewModel().resultLiveData.observe(this) {
            adapter.setList(it)
        }
    }

}
