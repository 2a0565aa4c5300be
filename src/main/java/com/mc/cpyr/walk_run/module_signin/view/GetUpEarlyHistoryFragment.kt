/*
 * Shows a vertical list filled by one asynchronous load. The view binding supplies the title bar
 * and recycler view, and the recycler gets its adapter before loading starts. The load's result is
 * delivered on the main thread and handed to the adapter. The back button closes the hosting
 * activity.
 */
package com.mc.cpyr.walk_run.module_signin.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import app.base.ui.common.view.fragment.BaseBindingFragment
import app.ui.date.factory.DateDialogFactory
import app.ui.date.adapter.DateAdapter
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.module.signin.morning.history.databinding.HistoryBinding

@Route(path = "/morning/page/history")
class GetUpEarlyHistoryFragment : BaseBindingFragment<HistoryBinding>() {


    /**
     * Created on first access, which is the load call in onActivityCreated.
     */
    private val viewModel: DateDialogFactory by lazy { DateDialogFactory() }

    /**
     * Kept for the fragment's lifetime and attached before any data arrives, so each result only
     * replaces the adapter's contents through setList.
     */
    private val adapter = DateAdapter()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HistoryBinding {
        return HistoryBinding.inflate(inflater, container, false)
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.recyclerView
        recyclerView.adapter = this.adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.titleBar.setBackClickListener(View.OnClickListener { requireActivity().finish() })

        setupRecyclerView()

        // observeOn comes before subscribe, so the adapter is only touched on the main thread, and
        // bindToLifecycle from the base class is applied before subscribing.
        viewModel.load()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(Consumer {
                    // A null result leaves the adapter unchanged, so the list keeps what it showed
                    // before, which is empty on the first load.
                    if (it != null) {
                        adapter.setList(it.items)
                    }
                }, NoOpErrorConsumer)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    // Errors while loading the history are ignored.
    private object NoOpErrorConsumer : Consumer<Throwable> {
        override fun accept(e: Throwable) {}
    }
}
