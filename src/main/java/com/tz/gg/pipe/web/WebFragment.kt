/*
 * Hosts a WebView page that is opened through its router path and gets its settings from a config
 * service looked up by name. In onActivityCreated the found WebConfig is applied first, then an
 * optional interrupt is fetched by pageKey, and the shared WebViewController prepares the WebView
 * before the URL loads. Back presses walk the WebView history first and then go to the host
 * activity. A scroll listener sends a one-time event with the URL once the page scrolls past two
 * thirds of the screen height.
 */
package com.tz.gg.pipe.web

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.pipe.us.DoIProvider2
import kotlinx.coroutines.launch
import lib.common.base.core.ui.context.app.AppHolder
import lib.common.base.core.ui.page.BaseBindingFragment
import lib.common.base.core.ui.page.HostActivity
import lib.common.base.core.ui.page.service.ServiceRouter
import app.common.log.LogConfig
import app.file.open.RouteNavigator
import lib.feature.web.core.databinding.WebBinding
import app.webview.controller.WebViewController
import app.webview.controller.WebRouter.WebConfig
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import me.jessyan.autosize.utils.ScreenUtils
import java.util.concurrent.atomic.AtomicBoolean

@Route(path = "/pipe/sense/web")
class WebFragment : BaseBindingFragment<WebBinding>() {

    /**
     * These fields are read in onActivityCreated only after config.applyToFragment(this), so they
     * must hold their final values by then.
     */
    var url = ""
    var title = ""
    var autoPlay = false
    var pageKey = StringDecoder.decryptBytes(byteArrayOf(),121)
    /**
     * Stays null when the router returns no WebViewInterruptServer, and then setupWebView gets a
     * null interrupt.
     */
    private var interruptServer: WebViewInterruptServer? = null

    // 与宿主 Activity 共享的 ViewModel
    private val viewModel by lazy {
        // Scoped to the activity, so the fragment and its host share one WebViewController
        // instance.
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(WebViewController::class.java)
    }

    /**
     * Latch for the one-shot scroll event; it is never reset, so the event fires at most once per
     * fragment instance.
     */
    private val reachedThreshold = AtomicBoolean(false)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebBinding {
        return WebBinding.inflate(inflater, container, false)
    }

    override fun onSetup(savedInstanceState: Bundle?) {
        super.onSetup(savedInstanceState)
        // Tied to this fragment's lifecycle, so the callback only takes part while the fragment is
        // started.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    /**
     * 返回键回调 — WebView 能回退则回退，否则停用回调并交给宿主 Activity 处理。
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!viewModel.goBackIfPossible(binding.webView)) {
                // Once disabled, later back presses skip this callback even if the WebView gains
                // history again.
                isEnabled = false
                LogConfig.Logger.log(ByteDecryptor.decryptBytes(byteArrayOf(),126))
                (activity as? HostActivity)?.let { host ->
                    host.uiScope.launch {
                        // Runs in the host's uiScope; a host that is not a HostActivity gets only
                        // the disabled callback.
                        host.onBackNavigate()
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 服务发现：按名称查找配置并应用到当前页面
        val config = ServiceRouter.findService(
            AppHolder.getApp(),
            ByteDecryptor.decryptBytes(byteArrayOf(),217)
        ) as WebConfig? ?: return
        // Without a WebConfig the method returns early: no binding, no URL load and no scroll
        // listener.
        config.applyToFragment(this)

        (ARouter.getInstance().build(StringDecoder.decryptBytes(byteArrayOf(),17)).navigation() as? WebViewInterruptServer)?.let {
            interruptServer = it
        }

        binding.viewModel = viewModel
        // 未传 pageKey 时使用默认值
        if (pageKey.isEmpty()) pageKey = ByteDecryptor.decryptBytes(byteArrayOf(),169)
        val interrupt = interruptServer?.getInterrupt(pageKey)
        viewModel.setupWebView(binding.webView, title, interrupt, autoPlay)

        // Opened after setupWebView so the interrupt acts on a WebView that is already set up.
        interrupt?.openPage(requireActivity(), requireActivity(), binding.webView)

        viewModel.setCurrentUrl(url)
        binding.loadStartButton.setOnClickListener {
            viewModel.loadStartUrl(binding.webView)
        }
        binding.webView.loadUrl(url)
        setupScrollListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any exception while stopping or destroying the WebView is ignored so teardown still
        // finishes.
        try {
            binding.webView.stopLoading()
            binding.webView.destroy()
        } catch (_: Exception) { }
    }

    private fun setupScrollListener() {
        // setOnScrollChangeListener on View needs API 23; on older devices no event is sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.webView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                // 已触发过则不再重复计算屏幕高度
                if (!reachedThreshold.get()) {
                    val screenHeight = ScreenUtils.getScreenSize(activity)[1]
                    // Integer math: a height of 1920 gives 1280, and 1921 also gives 1280.
                    val threshold = screenHeight * 2 / 3
                    if (scrollY >= threshold) {
                        // 滚动超过屏幕高度的 2/3 时只通知一次
                        (RouteNavigator.navigate(StringDecoder.decryptBytes(byteArrayOf(),219)) as DoIProvider2?)?.onEvent(url)
                        // Set even when the navigate result is null, so the check is not repeated.
                        reachedThreshold.set(true)
                    }
                }
            }
        }
    }
}
