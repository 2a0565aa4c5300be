/*
 * Shows movement history items from a view model in a vertical list, with a styled title, a title
 * bar and an ad slot. initView sets up the list, title and ad, then observes the view model's
 * history so that each emission replaces the adapter's contents. Tapping an item that is not yet
 * done marks it done, redraws that row and reports the position to the view model. Tapping a done
 * item only shows a toast.
 */
package com.mc.cpyr.amazing.module_movement.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import app.navigation.router.RouteNavigator
import app.ui.support.ToastUtils
import ads.banner.view.AdManager
import app.ui.attr.map.SpanUtil as SpanStyler
import app.ui.base3.BaseBindingFragment
import app.ui.base3.BaseViewModel
import app.movement.model.MovementDb as Catalog
import lib.common.sdk.module.movement.databinding.FragmentMovementBinding
import app.list.model.ReadingHistoryViewModel
import app.option.adapter.OptionAdapter
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.crypto.codec.ByteDecryptor as TextDecoder

@Route(path = "/movement/page/home")
class MovementFragment : BaseBindingFragment<FragmentMovementBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentMovementBinding {
        return FragmentMovementBinding.inflate(inflater, parent, false)
    }

    /**
     * Created on first access with a plain factory and scoped to this fragment. getEventSource
     * hands the same instance to the base class.
     */
    private val movementViewModel: ReadingHistoryViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
            .get(ReadingHistoryViewModel::class.java)
    }
    /**
     * One adapter instance serves both the RecyclerView setup and the history observer.
     */
    private val adapter = OptionAdapter()

    override fun getEventSource(): BaseViewModel {
        return movementViewModel
    }

    override fun initView() {
        setupRecyclerView()
        setupTitle()
        loadAd()

        binding.titleBar.setBackClickListener {
            // Back finishes the host activity rather than just this fragment.
            requireActivity().finish()
        }

        binding.titleBar.setMenuClickListener {
            RouteNavigator.navigateTo(requireContext(), StringDecoder.decode(byteArrayOf(), 138))
        }

        // A null catalog passes null to setList.
        movementViewModel.historySubject.observe(this) { catalog ->
            adapter.setList(catalog?.items)
        }
    }

    private fun setupTitle() {
        binding.titleText.text = SpanStyler.applyColorToAll(
            TextDecoder.decode(byteArrayOf(), 159),
            arrayOf(),
            Color.parseColor(StringDecoder.decode(byteArrayOf(), 66)),
            false
        )
    }

    private fun setupRecyclerView() = with(binding.recyclerView) {
        // Inside with(recyclerView), a bare adapter name means the RecyclerView's property, so the
        // fragment's adapter is qualified explicitly.
        adapter = this@MovementFragment.adapter
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        this@MovementFragment.adapter.setOnItemClickListener { a, _, pos ->
            val data = a.data[pos]
            // Data that is not a MovementItem skips the toast and the flag, but still reaches the
            // refresh and markPageRead below.
            if ((data as? Catalog.MovementHistory.MovementItem)?.isDone == true) {
                ToastUtils.showTextMessage(StringDecoder.decode(byteArrayOf(), 25))
                return@setOnItemClickListener
            }
            (data as? Catalog.MovementHistory.MovementItem)?.isDone = true
            a.notifyItemChanged(pos)
            // The adapter position is passed as the page index, so the list order must match the
            // view model's.
            movementViewModel.markPageRead(pos)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun loadAd() {
        AdManager.showAd(
            StringDecoder.decode(byteArrayOf(), 53),
            binding.adContainer,
            this,
            AdManager.createHelper(),
            // ad status updates are not used here
            { }
        )
    }
}
