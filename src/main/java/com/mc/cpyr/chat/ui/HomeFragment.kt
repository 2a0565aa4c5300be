package com.mc.cpyr.chat.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.mc.cpyr.chat.guide.ChartComponent
import com.mc.cpyr.chat.work.IMWork
import com.mc.cpyr.rgp.model.data.MsgType
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.jvm.internal.Ref
import app.core.model.Consumer
import app.ad.display.AdResult
import app.ad.request.AdRequest
import app.module.main.common.AppConfig
import app.chat.model.MessageItemViewModel
import app.storage.actions.DiagnosticActions
import app.module.main.guide.ChartPresenter
import app.module.main.guide.ChartPresenter.ChartBuilder
import app.module.main.guide.listener.OnChartClickListener
import app.module.main.guide.listener.OnChartFocusChangeListener
import app.module.main.guide.listener.OnChartVisibilityListener
import app.common.log.LogConfig.Logger
import app.common.log.LogConfig
import app.base.util.common.ext.ui.fragment.onAdError
import app.base.util.common.ext.ui.fragment.showFirstTimeTips
import app.proxy.core.timing.EventDispatcher
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

class HomeFragment {
    object IMWorkFactory : Function0<IMWork> {
        override fun invoke(): IMWork {
            return IMWork()
        }
    }

    class HideOnAnimationListener(private val owner: ShowLoadingCollectLambda) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            owner.fragment.binding.emptyView.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {
            super.onAnimationCancel(animation)
            owner.fragment.binding.emptyView.visibility = View.GONE
        }
    }

    class PacketResultLambda(val fragment: HomeFragment, val item: MessageItemViewModel, val position: Int, val checked: Boolean) : Function1<Int, Unit> {
        fun handleResult(result: Int) {
            fragment.onVisibilityChanged(true)
            if (result == 1) {
                if (item.type == MsgType.NEW_PACKET.type) {
                    DiagnosticActions.resetQueue()
                } else {
                    DiagnosticActions.clearBuffer()
                }

                fragment.binding.recyclerView.postDelayed(DelayedInvokeRunnable(this), 200)
            }
        }

        override fun invoke(result: Int) {
            handleResult(result)
        }
    }

    class DelayedInvokeRunnable(private val owner: PacketResultLambda) : Runnable {
        override fun run() {
            owner.fragment.onRedPacketClick(owner.item, owner.position, owner.checked)
        }
    }

    class AdReloadRunnable(private val owner: AdStatusConsumer<*>) : Runnable {
        override fun run() {
            owner.fragment.onItemClick(owner.item, owner.position, owner.checked)
        }
    }

    class LayoutChangeListener(val fragment: HomeFragment, val chartRef: Ref.ObjectRef<ChartPresenter?>) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            v.removeOnLayoutChangeListener(this)
            fragment.showFirstTimeTips().post(ChartShowRunnable(this))
        }
    }

    class FocusChangeListener(private val owner: ChartShowRunnable) : OnChartFocusChangeListener {
        override fun onFocusChange(
            view: View,
            focus: Boolean,
        ): Boolean {
            owner.layout.fragment.hideRedPacketEntry()
            owner.layout.fragment.setPendingLoad(true)
            return true
        }
    }

    class DismissListener(private val owner: ChartShowRunnable) : OnChartVisibilityListener {
        override fun onShow() {
            EventDispatcher.analytics.track(ByteDecryptor.decryptBytes(byteArrayOf(), 91))
            owner.layout.fragment.setAnimating(true)
        }

        override fun onDismiss() {
            owner.layout.fragment.setAnimating(false)
        }
    }

    class ChartShowRunnable(val layout: LayoutChangeListener) : Runnable {
        override fun run() {
            val targetView = layout.fragment.binding.recyclerView.getChildAt(0)
            if (targetView != null) {
                if (LogConfig.isEnabled(1)) {
                    Logger.forTag(ByteDecryptor.decryptBytes(byteArrayOf(), 93) + HomeFragment::class.java.simpleName)
                        .log(StringDecoder.decode(byteArrayOf(), 167) + targetView)
                }
                val anchorView = targetView.findViewById<View>(AppConfig.chartAnchorId)
                if (anchorView != null) {
                    layout.chartRef.element = ChartBuilder().apply {
                        anchor(anchorView)
                        setDelay(150)
                        setRadius(10)
                        setDismissOnTouch(false)
                        setFocusable(false)
                        setMarginStart(20)
                        setMarginTop(20)
                        setMarginEnd(20)
                        setArrowSize(8)
                        host(ChartComponent(layout.fragment.requireActivity()))
                        setOnClickListener(ClickListener(this@ChartShowRunnable))
                        setOnFocusChangeListener(FocusChangeListener(this@ChartShowRunnable))
                        setOnDismissListener(DismissListener(this@ChartShowRunnable))
                    }.build(layout.fragment.requireActivity())
                    layout.chartRef.element?.show(layout.fragment.requireActivity())
                }
            }
        }
    }

    class AdStatusConsumer<T>(
        val fragment: HomeFragment,
        val item: MessageItemViewModel,
        val position: Int,
        val checked: Boolean,
    ) : Consumer<AdResult<AdRequest>> {
        override fun accept(it: AdResult<AdRequest>) {
            when (it.status) {
                AdStatus.CLOSE -> {
                    DiagnosticActions.flushBuffer()
                    fragment.binding.recyclerView.postDelayed(AdReloadRunnable(this), 200)
                }
                AdStatus.SHOW_SUCCESS -> {
                    DiagnosticActions.clearQueue()
                }
                AdStatus.ERROR -> {
                    if (item.type == MsgType.NEW_PACKET.type) {
                        DiagnosticActions.reportKeyF(ByteDecryptor.decryptBytes(byteArrayOf(), 145))
                    }
                    fragment.onAdError(StringDecoder.decode(byteArrayOf(), 2))
                }
            }
        }
    }

    class ClickListener(private val owner: ChartShowRunnable) : OnChartClickListener {
        override fun onClick(view: View): Boolean {
            owner.layout.fragment.setPendingLoad(true)
            owner.layout.fragment.hideRedPacketEntry()
            return true
        }
    }

    class ShowLoadingCollectLambda(val fragment: HomeFragment)
}
