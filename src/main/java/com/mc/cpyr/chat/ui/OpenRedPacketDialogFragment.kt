/*
 * Shows a red packet dialog over a transparent window. createView inflates the layout, then
 * onActivityCreated fills the cover image and subtitle from packet and wires the open and close
 * buttons. Each button dismisses the dialog before passing 1 or 2 to callback, so packet must be
 * assigned before the dialog is shown. A Lottie overlay is anchored to the open button once that
 * button has a finished layout.
 */
package com.mc.cpyr.chat.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.doOnNextLayout
import com.alibaba.android.arouter.facade.annotation.Route
import app.base.dialog.BaseDialogFragment
import app.base.ui.common.ext.image.load
import app.chat.module.core.ChatAnimations
import app.chat.model.MessageItemViewModel
import app.chat.module.core.databinding.OpenRedPacketBinding
import app.ui.attr.map.DensityUtil
import app.ui.lottie.LottieOverlay
import app.proxy.core.timing.EventDispatcher
import app.storage.actions.DiagnosticActions
import app.crypto.codec.ByteDecryptor

/**
 * 开启红包弹窗
 */
@Route(path = "/chat/fragment/chat/award")
class OpenRedPacketDialogFragment(var animated: Boolean = false) : BaseDialogFragment<OpenRedPacketBinding>() {

    /**
     * 红包信息
     */
    lateinit var packet: MessageItemViewModel

    /**
     * 点击回调(1: 拆开红包, 2: 关闭红包弹窗)
     */
    var callback: ((Int) -> Unit)? = null

    private lateinit var binding: OpenRedPacketBinding


    override fun createTransparentBackground(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): OpenRedPacketBinding {
        // The layout is not attached to container; the field keeps the binding for
        // onActivityCreated.
        binding = OpenRedPacketBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.openButton.setOnClickListener {
            // Opening calls DiagnosticActions.flushTable before dismissing, so that call runs even
            // when callback is null.
            DiagnosticActions.flushTable()
            dismissAllowingStateLoss()
            callback?.invoke(1)
        }

        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
            callback?.invoke(2)
        }

        // packet is lateinit, so this line throws if packet was never assigned.
        binding.coverImage.load(packet.title, false, null)

        binding.subtitleText.text = packet.subtitle

        if (animated) {
            // This navigation is dispatched only when the fragment was constructed with animated =
            // true.
            EventDispatcher.navigate(ByteDecryptor.getData(byteArrayOf(), 102))
        }

        // Wrapped in a lambda so it can run either right away or after layout. It passes -130, 150
        // and 50dp converted to pixels to showAt with openButton as the anchor.
        val show = {
            LottieOverlay(ChatAnimations.redPacket)
                .showAt(
                    binding.container,
                    binding.openButton,
                    -130,
                    150,
                    DensityUtil.dpToPx(50f).toFloat()
                )
        }

        // 等按钮完成布局后再显示动画
        val openButton = binding.openButton
        // The overlay runs at once only if the button is laid out and has no pending layout;
        // otherwise doOnNextLayout runs it a single time after the next layout pass.
        if (ViewCompat.isLaidOut(openButton) && openButton.isLayoutRequested.not()) {
            show()
        } else {
            openButton.doOnNextLayout {
                show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class Holder
}
