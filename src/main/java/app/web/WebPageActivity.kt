/*
 * Shows a web page in a WebView with a title bar, back and close buttons, a progress bar, an error
 * view and a banner. The companion startActivity packs title, url and type into intent extras and
 * stores an optional callback in a static field. parseIntent reads the extras back and finishes at
 * once when the url is empty. Otherwise it hands the WebView to the view model for settings,
 * clients, loading and the banner. View model LiveData then drive the title, progress and error
 * views, and onDestroy tears the WebView down before invoking the stored callback.
 */
package app.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.core.model.Consumer
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.image.log.LogWrapper
import app.core.impl.ui.WidgetLayouts
import app.news.databinding.ActivityWebBinding
import app.core.impl.ui.hot.widget.WidgetUpdater
import app.settings.TextZoomSettings
import app.storage.core.StatusBarUtils
import app.webview.WebViewModel
import com.example.app.ui.binding.BaseBindingActivity
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import fragment.RequestConfig

class WebPageActivity : BaseBindingActivity<ActivityWebBinding, WebViewModel>() {

    /**
     * These hold the intent values read in parseIntent; when an extra is absent they keep 0 or "".
     */
    private var type: Int = 0
    private var title: String = ""
    private var url: String = ""

    override fun getLayoutId(): Int = WidgetLayouts.WEB_PAGE

    override fun createViewModel(): WebViewModel {
        return ViewModelProvider(this).get(WebViewModel::class.java)
    }

    override fun initViews() {
        // On API 23 and later the layout is drawn under the status bar with the light-status-bar
        // flag, which gives dark status icons; that flag only exists from M.
        StatusBarUtils.applyFullScreen(window)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            @Suppress("DEPRECATION")
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // The error view starts hidden and is shown only when loadedLiveData reports false.
        binding.errorBinding.errorView.visibility = View.GONE

        binding.backButton.setOnClickListener { onBackClick(it) }
        binding.closeButton.setOnClickListener { onCloseClick(it) }
        binding.errorBinding.errorView.setOnClickListener { onRetryClick(it) }
    }

    override fun parseIntent(savedInstanceState: Bundle?) {
        // Missing extras or a null intent fall back through the elvis operator to "" or 0.
        title = intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), 224)) ?: ""
        url = intent?.getStringExtra(ByteDecryptor.decryptBytes(byteArrayOf(), 116)) ?: ""
        type = intent?.getIntExtra(ByteDecryptor.decryptBytes(byteArrayOf(), 212), 0) ?: 0

        LogWrapper.logDebug(
            StringDecoder.decode(byteArrayOf(), 254),
            StringDecoder.decode(byteArrayOf(), 123) + title + StringDecoder.decode(byteArrayOf(), 175) + url +
                StringDecoder.decode(byteArrayOf(), 16) + type
        )
        // An empty url is logged and the activity finishes, and the return keeps any WebView setup
        // or loading from running.
        if (url.isEmpty()) {
            LogWrapper.logError(
                ByteDecryptor.decryptBytes(byteArrayOf(), 243),
                ByteDecryptor.decryptBytes(byteArrayOf(), 176)
            )
            finish()
            return
        }
        
        binding.titleView.text = title
        
        // Reset the hot widget's stored value and refresh the widget
        if (type == 2) {
            HotWidgetProvider.setMessage("")
            WidgetUpdater.update()
        }
        
        // Settings and clients are applied before loadUrl so the first load already uses them.
        viewModel.configureSettings(binding.webView)
        viewModel.setupClients(binding.webView)
        viewModel.loadUrl(binding.webView, url)
        viewModel.loadBanner(this, binding.bannerContainer)
    }

    override fun initListeners() {
        RequestConfig.instance.themeLiveData.observe(this) { onThemeChanged(it) }
        viewModel.titleLiveData.observe(this) { onTitleChanged(it) }
        viewModel.loadingLiveData.observe(this) { onLoadingChanged(it) }
        viewModel.progressLiveData.observe(this) { onProgressChanged(it) }
        // A loaded value of false shows the error view, whose click triggers a reload.
        viewModel.loadedLiveData.observe(this) { onErrorChanged(it) }
    }

    override fun onBackPressed() {
        goBackOrFinish()
    }

    override fun onDestroy() {
        // The WebView is detached from its parent before destroy() is called on it.
        val webViewParent = binding.webView.parent
        if (webViewParent is ViewGroup) {
            webViewParent.removeView(binding.webView)
        }
        binding.webView.destroy()
        super.onDestroy()
        // The callback is skipped during a configuration change, so it fires only when the page is
        // really closed. Nulling the field then drops the reference and stops a second call.
        if (!isChangingConfigurations) {
            resultCallback?.accept(true)
            resultCallback = null
        }
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    private fun onBackClick(view: View) {
        goBackOrFinish()
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onRetryClick(view: View) {
        // Retry reloads the view model's current url and falls back to the intent url when that is
        // null.
        viewModel.loadUrl(binding.webView, viewModel.currentUrl ?: url)
    }

    private fun onThemeChanged(theme: Any) {
        // Each theme emission reapplies the zoom stored in TextZoomSettings; the emitted theme
        // value is not read.
        val zoom = TextZoomSettings.instance.textZoom
        viewModel.applyTextZoom(binding.webView, zoom)
    }

    private fun onTitleChanged(text: String?) {
        // A null title is ignored, so the previous title stays, at first the one from the intent.
        text?.let { binding.titleView.text = it }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    private fun onProgressChanged(progress: Int) {
        binding.progressBar.progress = progress
    }

    private fun onErrorChanged(isLoaded: Boolean) {
        if (isLoaded) {
            binding.errorBinding.errorView.visibility = View.GONE
        } else {
            binding.errorBinding.errorView.visibility = View.VISIBLE
        }
    }

    /**
     * The back key and the back button both step back through the WebView history. They finish
     * only when there is no earlier page.
     */
    private fun goBackOrFinish() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    /**
     * resultCallback is static and shared by all instances, so a second startActivity replaces any
     * callback not yet fired.
     */
    companion object {
        // Notified with true once the page has been destroyed
        private var resultCallback: Consumer<Boolean>? = null

        fun startActivity(
            context: Context,
            title: String,
            url: String,
            type: Int,
            callback: Consumer<Boolean>? = null
        ) {
            val intent = Intent(context, WebPageActivity::class.java)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 23), title)
            intent.putExtra(ByteDecryptor.decryptBytes(byteArrayOf(), 230), url)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 56), type)
            // The callback is stored before the launch, so it is in place when the new page is
            // later destroyed.
            resultCallback = callback
            context.startActivity(intent)
        }
    }

}
