/*
 * Shows a web page in a full-screen dialog pinned to the top of a white window. ARouter fills
 * title, webUrl and extJs from the route arguments. Those values then set the toolbar title and
 * build a web fragment, which is hosted inside a lazily created panel. The panel is attached in
 * onActivityCreated, its gesture handling is refreshed on each onResume, and it is released in
 * onDestroy; each dismissal reports code 1 through notifyDismiss.
 */
package com.mc.cpyr.running.module_redPacket.view.fragment

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.running.module_redPacket.view.widgets.GestureLayoutView
import com.android.bbctsuwm.zictsapple.R
import app.crash.WindowHelper
import app.webview.controller.WebRouter
import app.webview.controller.WebRouter.WebConfig
import com.mc.cpyr.running.module_redPacket.BaseBindingFragment as RedPacketComponent
import app.redpacket.running.module.core.databinding.NewsTwoPageBinding
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.ui.fragment.ViewCacheFragment
import app.ui.base.fragment.dialog.BaseDialogFragment

@Route(path = "/redpacket/webDialogFragment/proxy")
class NewsTwoPageFragment : BaseDialogFragment() {
    /**
     * The !! turns a null drawable lookup into an immediate exception, so the dialog never gets a
     * null background.
     */
    override fun backgroundDrawable(): Drawable = ResourcesCompat.getDrawable(
        resources,
        android.R.color.white,
        null
    )!!

    override fun gravity(): Int = Gravity.TOP or Gravity.CENTER_HORIZONTAL
    override fun dialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun dialogHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    @Autowired(name = "title", required = false)
    @JvmField
    var title: String? = ""

    companion object {
        init {
            // Runs once when the class is loaded; the result is discarded.
            StringDecoder.decode(byteArrayOf(), 227)
        }
    }

    @Autowired(name = "webUrl")
    @JvmField
    var webUrl: String? = ""

    @Autowired(name = "extJs", required = false)
    @JvmField
    var extJs: String? = ""



    override fun getTheme(): Int = R.style.fullscreenDialog2off

    lateinit var binding: NewsTwoPageBinding

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): NewsTwoPageBinding {
        binding = NewsTwoPageBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let { win ->
            WindowHelper.applyFullscreenLayout(win)
        }
        // Injection must come before the toolbar and WebConfig read the fields; without it they
        // would still hold their "" defaults.
        ARouter.getInstance().inject(this)
        binding.toolbar.apply {
            setTitle(this@NewsTwoPageFragment.title)
            setNavigationOnClickListener {
                dismiss()
            }
        }
        // Null injected values become "" so WebConfig always gets non-null strings; extJs is
        // passed on as the referer.
        val webFragment: ViewCacheFragment = WebRouter.resolveFragment(
            context = requireContext(),
            config = WebConfig(
                url = webUrl ?: "",
                title = title ?: "",
                referer = extJs ?: ""
            )
        )
        // The panel must be attached to the container before it takes the fragment; the child
        // fragment manager nests the web fragment inside this dialog.
        panel.attachTo(binding.container)
        panel.attachFragment(webFragment, getChildFragmentManager())
        panel.setTouchMode(GestureLayoutView.TouchMode.SCROLL)
    }

    /**
     * The panel is created on first access, which needs an attached context; if onActivityCreated
     * never ran, the call in onDestroy creates the panel just to release it.
     */
    val panel: RedPacketComponent by lazy {
        RedPacketComponent(
            requireContext(),
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        panel.release()
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        notifyDismiss(1)
    }

    override fun onResume() {
        super.onResume()
        panel.refreshGesture()
    }
}
