/*
 * Shows a daily water tracker driven by the list that WaterViewModel publishes through updates,
 * where each entry counts as one cup. The list size sets the volume text, the percentage, the
 * progress bar, which of two panels is visible, and the adapter rows. initView wires everything
 * once, and the observer then refreshes it all on each emission. The observer also stores the
 * percentage in progress, which the footer click reads to choose between a toast and
 * WaterSucDialog. A confirmed dialog calls recordVisit on the view model.
 */
package com.cc.bb.apacket15.water.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.navigation.router.RouteNavigator
import app.feature.water.main.databinding.NewWaterFragmentHomeBinding
import app.ui.adapter.multi.DatedItemAdapter as WaterAdapter
import app.feature.water.main.ui.view.dialog.WaterSucDialog
import app.timeline.WaterViewModel
import app.ui.support.ToastUtils
import ads.banner.view.AdManager
import app.ui.attr.map.SpanUtil as SpanStyler
import app.statusbar.StatusBarUtils
import app.ui.base3.BaseBindingFragment
import app.ui.base3.BaseViewModel

@Route(path = "/new/water/page/new/home")
class WaterFragment : BaseBindingFragment<NewWaterFragmentHomeBinding>() {
    /**
     * Percentage of the 8-cup goal from the latest emission; it stays 0 until the first update
     * arrives.
     */
    private var progress: Float = 0f
    /**
     * Created on first access and scoped to this fragment; NewInstanceFactory needs WaterViewModel
     * to have a no-argument constructor.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(
            WaterViewModel::class.java
        )
    }
    private val adapter = WaterAdapter()

    @SuppressLint("ObjectAnimatorBinding", "NewApi")
    private fun setProgress(currentValue: Int) {
        // The bar receives the cup count itself, not the percentage, and the value is applied
        // without animation.
        binding.loadingBar.setProgress(currentValue,false)
    }

    private fun bindTitle() {
        val target = "8"
        binding.title.text="每天${target}杯水 喝出健康"
        val fullText = "每天${target}杯水 喝出健康"
        // Restyles the "8" inside the title at size 38, bold and in the accent color, replacing
        // the plain text set just above.
        binding.title.text = SpanStyler.applyStyle(
            fullText,
            target,
            38,
            color = Color.parseColor("#6988FF"),
            isBold = true
        )

    }

    override fun initView() {
        bindTitle()
        initRecyclerView()
        binding.toolbar.setBackClickListener {
            requireActivity().finish()
        }
        binding.toolbar.setMenuClickListener {
            RouteNavigator.navigateTo(requireContext(),"/water/page/history")
        }
        binding.footerText.setOnClickListener {
            // This is an exact float match: 100f*size/8 equals 100f only when the list holds
            // exactly 8 entries.
            if (progress==100f){
                ToastUtils.showTextMessage("已完成签到")
            }else{
                // recordVisit runs for each item the dialog's result stream emits.
                WaterSucDialog().showForResult(childFragmentManager,"WaterSucDialog").subscribeBy {
                    viewModel.recordVisit()
                }
            }
        }
        AdManager.showAd("load_msg",binding.adContainer, lifecycleOwner = this, uiFactory = AdManager.createHelper()) {
            // ad status changes are not handled here
        }
        viewModel.updates.observe(this,{
            // An empty list shows cvId2 and hides clWater, and any entry swaps them.
            if (it.size>0){
                binding.cvId2.visibility = View.GONE
                binding.clWater.visibility = View.VISIBLE
            }else{
                binding.cvId2.visibility = View.VISIBLE
                binding.clWater.visibility = View.GONE
            }
            // each cup counts as 300 ml, the daily goal is 8 cups
            val target = "今日已喝${it.size}杯水"
            binding.waterProgressTips.text=target
            // For example, 3 entries give "900ml" with "900" enlarged to size 48, and 100f*3/8 =
            // 37.5, shown as "37.5%".
            val fullText = "${it.size*300}ml"
            binding.tv1.text = "$fullText"
            binding.tv1.text = SpanStyler.applyStyle(fullText, (it.size*300).toString(),48, color = Color.parseColor("#233050"), isBold = true)
            binding.waterProgressTips.text = SpanStyler.applyStyle(target, it.size.toString(), fontSize = 14, color = Color.parseColor("#6988FF"), isBold = true)
            binding.waterProgressPercentageTv.text = "${100f*it.size/8}%"
            progress = 100f*it.size/8
            setProgress(it.size)
            adapter.setList(it)
        })

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so light status bar mode is reapplied after returning from another
        // screen, such as the history page.
        StatusBarUtils.setStatusBarLightMode(requireActivity(),true)
    }

    private fun initRecyclerView() {
        binding.run {
            waterList.adapter = adapter
            waterList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
    }

    override fun getEventSource(): BaseViewModel {
        return viewModel
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): NewWaterFragmentHomeBinding {
        return NewWaterFragmentHomeBinding.inflate(inflater, container,false)
    }
}
