/*
 * Drives a sleep-tracking screen. It binds a SleepViewModel into the layout, restyles the sleep
 * button on each sleepingState emission, and shows an ad in adContainer. A tap goes to
 * onStartClicked. A long press while sleeping either stops at once, if under three minutes have
 * passed since startTime, or opens RecordsDialogFragment and, once it emits, queues a
 * TimeRangeDialogFragment for startTime to now and calls onStopClicked.
 */
package com.mc.cpyr.walk_run.module_sleep.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.forjrking.drawable.Shape
import com.mc.cpyr.lib_common.databinding.DrawableLoader
import app.core.common.module.sleep.databinding.SleepBinding
import app.core.common.module.sleep.SleepColors
import app.lib.ui.widget.base.fragment.task.FragmentTaskRunner
import app.lib.ui.widget.dialog.BaseDialogFragment
import app.navigation.router.RouteNavigator
import app.ui.support.ToastUtils
import ads.banner.view.AdManager
import app.ui.base3.BaseBindingFragment
import app.ui.base3.BaseViewModel
import app.records.model.SleepViewModel
import app.records.dialog.RecordsDialogFragment
import app.records.dialog.TimeRangeDialogFragment
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy

@Route(path = "/sleep/page/home")
class SleepFragment : BaseBindingFragment<SleepBinding>() {

    /**
     * Lazy creation makes the first access in initView build the view model, scoped to this
     * fragment; NewInstanceFactory needs SleepViewModel to have a no-argument constructor.
     */
    private val viewModel: SleepViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(SleepViewModel::class.java)
    }

    override fun initView() {
        binding.viewModel = viewModel
        binding.titleBar.setBackClickListener {
            requireActivity().finish()
        }
        binding.titleBar.setMenuClickListener {
            RouteNavigator.navigateTo(requireContext(), StringDecoder.decode(byteArrayOf(), 62)
            )
        }

        initAd()

        // Each emission restyles the button first, then asks the view model to refresh what it
        // displays.
        viewModel.sleepingState.observe(this) { isSleeping ->
            updateButtonState(isSleeping)
            viewModel.updateDisplay()
        }

        binding.sleepButton.setOnClickListener { v ->
            viewModel.onStartClicked(v)
        }

        binding.sleepButton.setOnLongClickListener {
            // The check is against false only, so a null state (nothing posted yet) goes on to the
            // stop logic the same way true does.
            if (viewModel.sleepingState.value == false) {
                return@setOnLongClickListener true
            }
            val currentTime = System.currentTimeMillis()
            // The limit is 3 * 60 * 1000 = 180000 ms; a press 100000 ms after startTime shows a
            // toast and stops without opening any dialog.
            if (currentTime - viewModel.startTime < 3 * 60 * 1000) {
                ToastUtils.showMessage(ByteDecryptor.decrypt(byteArrayOf(), 241))
                viewModel.onStopClicked(binding.sleepButton)
                return@setOnLongClickListener true
            }
            val dialog: BaseDialogFragment<Int> = RecordsDialogFragment()
            // The range dialog is not shown directly in this callback but posted through
            // FragmentTaskRunner; onStopClicked runs right after the post is queued, before the
            // posted task runs.
            dialog.showForResult(childFragmentManager, ByteDecryptor.decrypt(byteArrayOf(), 156)).subscribeBy {
                FragmentTaskRunner.of(this@SleepFragment).post(Runnable {
                    // The end time is read when the posted task runs, not when the records dialog
                    // emitted.
                    val rangeDialog = TimeRangeDialogFragment.newInstance(viewModel.startTime, System.currentTimeMillis())
                    rangeDialog.show(childFragmentManager, StringDecoder.decode(byteArrayOf(), 245))
                })
                viewModel.onStopClicked(binding.sleepButton)
            }
            // Returning true consumes the long press, so the tap listener does not also fire.
            true
        }
    }

    private fun initAd() {
        val pid = StringDecoder.decode(byteArrayOf(), 84)
        AdManager.showAd(pid, binding.adContainer, this, AdManager.createHelper()) {
            // the ad status is not used here
        }
    }

    private fun updateButtonState(isSleeping: Boolean) {
        // Both branches build a 24f-radius rectangle with a left-to-right gradient; the sleeping
        // one takes hex strings, the idle one takes SleepColors values.
        if (isSleeping) {
            val builder = DrawableLoader.builder(Shape.RECTANGLE)
            builder.radius(24f)
            builder.hexGradient(
                DrawableLoader.GradientAngle.LEFT_RIGHT,
                StringDecoder.decode(byteArrayOf(), 11),
                StringDecoder.decode(byteArrayOf(), 231),
                ""
            )
            binding.sleepButton.background = builder.build()
            binding.sleepButton.text = StringDecoder.decode(byteArrayOf(), 240)
        } else {
            val builder = DrawableLoader.builder(Shape.RECTANGLE)
            builder.radius(24f)
            builder.gradient(
                DrawableLoader.GradientAngle.LEFT_RIGHT,
                SleepColors.gradientStart,
                SleepColors.gradientEnd,
                -1
            )
            binding.sleepButton.background = builder.build()
            binding.sleepButton.text = StringDecoder.decode(byteArrayOf(), 131)
        }
    }

    /**
     * The view model is handed to the base fragment as the source of its events.
     */
    override fun getEventSource(): BaseViewModel = viewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SleepBinding =
        SleepBinding.inflate(inflater, container, false)
}
