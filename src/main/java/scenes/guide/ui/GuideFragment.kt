/*
 * Shows a guide screen for the view model's current item: a looping Lottie animation, its text,
 * and a button that opens the item's URL. initView binds the content first, then the button. Once
 * the button is laid out and the fragment is visible, an overlay is placed over the button inside
 * the root layout, and its view is kept so onDestroyView can remove it. The caller's callback gets
 * false when there is no current item and true after a click.
 */
package scenes.guide.ui

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.file.open.DeepLinkHandler
import app.scenes.base.ui.fragment.binding.BaseBindingFragment
import app.scenes.guide.databinding.GuideBinding
import app.scenes.guide.viewmodel.GuideViewModel
import app.ui.lottie.LottieOverlay
import io.reactivex.rxjava3.functions.Consumer

/**
 * 引导 Fragment。
 * 显示引导内容（Lottie 动画 + 提示文本），支持跳转。
 */
class GuideFragment : BaseBindingFragment<GuideBinding>() {


    companion object {
        fun newInstance(onResult: (Fragment, Boolean) -> Unit): GuideFragment {
            val frag = GuideFragment()
            frag.onResult = onResult
            return frag
        }
    }

    private var onResult: ((Fragment, Boolean) -> Unit)? = null

    /**
     * Scoped to the host activity, so currentItem comes from state that the activity's view model
     * holds.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(GuideViewModel::class.java) }

    /**
     * Created through DpStateFactory on first use, whether that is showAt or removeFromParent.
     */
    private val dpState by lazy(
        DpStateFactory,
    )

    private var cachedView: View? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): GuideBinding {
        return GuideBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        bindContent()
        bindDpButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dpState.removeFromParent(cachedView)
    }

    /** 绑定引导内容（动画 + 文案）。 */
    private fun bindContent() {
        val ctx = viewModel.currentItem ?: run {
            notifyResult(false)
            return
        }
        binding.dpAnimation.apply {
            setAnimation(ctx.content.animationPath)
            loop(true)
            playAnimation()
        }
        binding.dpTv.text = ctx.content.text
    }

    /** 绑定跳转按钮，布局完成后显示引导动画。 */
    private fun bindDpButton() {
        val btn = binding.dpBtn
        binding.dpBtn.setOnClickListener { handleDpClick() }

        // 按钮布局完成后再显示引导覆盖层。
        if (!btn.isLaidOut || btn.isLayoutRequested) {
            // Runs on the first layout pass and unregisters itself at once, so the overlay is
            // placed a single time. Visibility is checked again because the fragment may be hidden
            // by then.
            btn.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                    v.removeOnLayoutChangeListener(this)
                    if (isVisible) {
                        cachedView = dpState.showAt(binding.dpRootLayout, v, sizeDp = 130.0f)
                    }
                }
            })
        } else if (isVisible) {
            cachedView = dpState.showAt(binding.dpRootLayout, btn, sizeDp = 130.0f)
        }
    }

    /** 处理跳转点击。 */
    private fun handleDpClick() {
        val ctx = viewModel.currentItem ?: return
        val target = ctx.url
        // An empty URL skips navigation but still reports true. The Uri handed to UriConsumer is
        // ignored.
        if (target.isNotEmpty()) DeepLinkHandler(UriConsumer).openUrl(target)
        // 无论是否跳转成功，点击后都标记跳转。
        notifyResult(true)
    }

    /** 通知结果并释放回调引用。 */
    private fun notifyResult(redirected: Boolean) {
        // Clearing the field after invoking means the callback fires at most once, even if a
        // missing item and a click both occur.
        onResult?.invoke(this, redirected)
        onResult = null
    }

    private object UriConsumer : Consumer<Uri> {
        override fun accept(uri: Uri) {
            // 丢弃结果。
        }
    }

    // 创建引导按钮的 Lottie 覆盖层。
    private object DpStateFactory : () -> LottieOverlay {
        override fun invoke(): LottieOverlay = LottieOverlay(
            "n/l/scenes_btn_guide/images",
            "n/l/scenes_btn_guide/data.json",
            loop = true,
        )
    }
}
