/*
 * Shows a splash ad over the activity content and reports how it ended as an integer code through
 * the observer. onActivityCreated starts a 5-second timeout and then observes the request
 * builder's entries. A successful entry cancels the timeout and loads the ad into the container. A
 * failed entry or the timeout posts -3 and removes the fragment. Ad callbacks post -1 on click, -2
 * on error and -3 on close, and only error and close also remove the fragment.
 */
package app.ad.splash

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.ad.page.databinding.SplashAdBinding
import app.ad.loader.AdLoader
import app.ad.loader.RequestBuilder
import app.common.log.LogConfig
import app.common.log.LogConfig.Logger
import app.base.lib.common.ui.fragment.BaseBindingFragment
import app.base.lib.common.ui.task.DelayedTaskScheduler
import app.base.lib.common.ui.util.ViewUtils
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.proxy.core.timing.EventDispatcher
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.jetbrains.anko.backgroundDrawable

/**
 * 广告闪屏Fragment - 支持缓存与View的Binding处理
 *
 * 负责处理广告闪屏页面的展示逻辑，包括广告加载、展示和关闭等功能。
 */
class AdSplashFragment : BaseBindingFragment<SplashAdBinding>() {

    // 存储与View视图相关的临时变量
    var viewCache: HashMap<*, *>? = null

    // 广告加载任务计时器
    var adLoadTimer: DelayedTaskScheduler.Task? = null

    // 结果码：-1 点击，-2 出错，-3 关闭或超时
    val observer by lazy {
        // Created lazily and bound to this fragment. Every postResult call goes through the same
        // instance that addToFragment calls showForResult on.
        BtnInterfaceObserver(this)
    }

    companion object {
        /**
         * The argument Bundle is empty, so the fragment reads no configuration from its arguments.
         */
        fun newInstance(): AdSplashFragment {
            val args = Bundle()
            val fragment = AdSplashFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 加载广告到视图
     */
    fun loadAd() {
        val posId: String = StringDecoder.decode(byteArrayOf(), 0xB6)
        val loader = AdLoader.getInstance()
        val container = viewBinding.adContainer
        // The callback is bound to the view lifecycle, so ad results are tied to the current view.
        loader.loadIntoView(posId, container, viewLifecycleOwner) { adResult ->
            if (LogConfig.isLoggable(1)) {
                val msg = StringDecoder.decode(byteArrayOf(), 0x2C) + adResult.status
                Logger.debug(msg)
            }
            when (adResult.status) {
                AdStatus.SHOW_SUCCESS -> {
                    // After a successful show the fragment stays on screen, and only a later close
                    // or error removes it.
                    viewBinding.adContainer.backgroundDrawable = ColorDrawable(Color.WHITE) // 显示白色背景
                    ViewUtils.show(viewBinding.adImage)
                }
                AdStatus.CLICK, AdStatus.ERROR, AdStatus.CLOSE -> {
                    when (adResult.status) {
                        AdStatus.CLICK -> {
                            // A click posts -1 but leaves the fragment attached.
                            observer.postResult(-1)
                        }
                        AdStatus.ERROR -> {
                            if (LogConfig.isLoggable(3)) {
                                Logger.error(ByteDecryptor.decryptBytes(byteArrayOf(), 8).toString())
                            }
                            observer.postResult(-2)
                            removeSelf()
                        }
                        AdStatus.CLOSE -> {
                            observer.postResult(-3)
                            removeSelf()
                        }
                        else -> {

                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * 移除自身
     */
    fun removeSelf() {
        // parentFragmentManager throws IllegalStateException when the fragment is not attached.
        // That case becomes null, and the removal is skipped instead of crashing.
        val fragmentManager = try {
            parentFragmentManager
        } catch (e: Exception) {
            null
        }
        fragmentManager?.let { manager ->
            manager.beginTransaction().apply {
                remove(this@AdSplashFragment)
                commit()
            }
        }
    }

    fun observeAdStatus() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        RequestBuilder.getInstance().entries.observe(viewLifecycleOwner) { result ->
            adLoadTimer?.cancel()
            if (result.isSuccess) {
                loadAd()
            } else {
                observer.postResult(-3)
                removeSelf()
            }
        }
    }

    // 显示到 content 容器中，返回结果码
    fun addToFragment(parent: FragmentManager): io.reactivex.rxjava3.core.Observable<Int> {
        // Attaches this fragment over android.R.id.content and returns an Observable of the result
        // codes posted above.
        return observer.showForResult(parent, android.R.id.content, ByteDecryptor.decryptBytes(byteArrayOf(), 0xCC), this)
    }

    override fun createViewBinding(layoutInflater: LayoutInflater, container: ViewGroup?): SplashAdBinding = SplashAdBinding.inflate(layoutInflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.dispatch(StringDecoder.decode(byteArrayOf(), 0xD8))
        // If no entry result arrives within 5000 ms, this task ends the splash with -3, the same
        // code as a close.
        adLoadTimer = DelayedTaskScheduler(taskHost()).schedule(5000L) { // 设置5秒超时过期
            if (LogConfig.isLoggable(1)) {
                Logger.debug(ByteDecryptor.decryptBytes(byteArrayOf(), 0xEE).toString())
            }
            observer.postResult(-3)
            removeSelf()
        }
        // Called after the timer is assigned, so any delivered result can cancel it.
        observeAdStatus() // 执行闪屏广告加载逻辑
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the cache after the base class has torn down the view.
        clearViewCache()
    }
}
