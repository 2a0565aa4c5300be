/*
 * Shows a water-intake screen in which each emission of the view model's slot list drives the
 * whole display. Each emission sets the count text, submits the list to the adapter and animates a
 * progress view and a percentage counter toward count × 100 / 8, capped at 100. The action button
 * opens an option sheet only while progress is below 100, and each result it returns calls
 * recordVisit. The progress field is shared by the button check and the animations.
 */
package com.mc.cpyr.amazing.module_water.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.entity.ItemGroup
import app.common.core.feature.water.databinding.WaterBinding
import app.ui.adapter.multi.DatedItemAdapter
import app.option.dialog.OptionSheetDialog
import app.timeline.WaterViewModel
import app.common.core.frame.ad.AdManager
import app.ui.base3.BaseBindingFragment
import app.ui.base3.BaseViewModel
import app.ui.attr.map.SpanUtil as SpanStyler
import app.ui.support.ToastUtils
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.navigation.router.RouteNavigator
import app.widget.dialog.base.result.ResultDialog
import com.alibaba.android.arouter.facade.annotation.Route
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * 水分记录 Fragment
 */
@Route(path = "/water/page/home")
class WaterFragment : BaseBindingFragment<WaterBinding>() {

    /**
     * Created lazily on first access and scoped to this fragment; NewInstanceFactory needs
     * WaterViewModel to have a no-argument constructor.
     */
    private val viewModel: WaterViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(WaterViewModel::class.java)
    }
    
    /**
     * Last animation target in percent, 0 to 100; it is the start value of the next animation.
     */
    private var progress: Float = 0f
    
    private val adapter = DatedItemAdapter()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): WaterBinding {
        return WaterBinding.inflate(inflater, container, false)
    }

    override fun getEventSource(): BaseViewModel = viewModel

    override fun initView() {
        setupHeader()
        setupRecyclerView()

        binding.toolbar.setBackClickListener { requireActivity().finish() }
        binding.toolbar.setMenuClickListener { 
            RouteNavigator.navigateTo(requireContext(), StringDecoder.decrypt(byteArrayOf(), 135))
        }

        binding.actionButton.setOnClickListener {
            // 检查目标水分
            if (progress == 100f) {
                ToastUtils.showTextMessage(StringDecoder.decrypt(byteArrayOf(), 242))
                return@setOnClickListener
            }

            val sheet: ResultDialog<Int> = OptionSheetDialog()
            // The chosen Int is ignored; every emitted result only calls recordVisit.
            sheet.showForResult(childFragmentManager, ByteDecryptor.decryptBytes(byteArrayOf(), 253))
                .subscribeBy {
                    viewModel.recordVisit()
                }
        }

        AdManager.showAd(StringDecoder.decrypt(byteArrayOf(), 154), binding.adContainer, this, AdManager.createHelper()) {
            // ad status changes are not handled here
        }

        viewModel.updates.observe(this, object : Observer<ArrayList<ItemGroup.Bucket.Slot>> {
            override fun onChanged(t: ArrayList<ItemGroup.Bucket.Slot>) {
                // 更新计数
                val count = t.size
                binding.countText.text = StringDecoder.decrypt(byteArrayOf(), 185) + "$count"
                //目标水量
                binding.percentText.text = "${count * 100f / 8}%"
                // The raw value just written to percentText is uncapped, such as "125.0%" for 10
                // slots. The counter animation started here overwrites it with whole numbers.
                animateProgress(count)
                adapter.submitList(t)
            }
        })
    }

    private fun setupHeader() {
        binding.headerText.text = SpanStyler.applyStyle(
            ByteDecryptor.decryptBytes(byteArrayOf(), 37),
            ByteDecryptor.decryptBytes(byteArrayOf(), 136),
            38,
            Color.parseColor(ByteDecryptor.decryptBytes(byteArrayOf(), 127)),
            false
        )
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

    }

    private fun animateProgress(count: Int) {
        // progress is capped at 100
        val target = minOf(count * 100f / 8, 100f)
        // Animates from the previous target, so 3 then 5 slots goes from 37.5 to 62.5.
        ObjectAnimator.ofFloat(binding.progressView, StringDecoder.decrypt(byteArrayOf(), 67), progress, target).apply {
            duration = 1000
            start()
        }
        // Both ends are truncated to whole numbers, so 62.5 is shown as 62%.
        animateCounter(progress.toInt(), target.toInt())
        // Set at once rather than when the animation ends, so a click during the animation already
        // sees the new value.
        progress = target
    }

    private fun animateCounter(from: Int, to: Int) {
        ValueAnimator.ofInt(from, to).apply {
            duration = 1000
            addUpdateListener {
                val value = it.animatedValue as Int
                // Each animation frame writes the current whole-number percentage, replacing any
                // earlier text.
                binding.percentText.text = "$value%"
            }
            start()
        }
    }
}
