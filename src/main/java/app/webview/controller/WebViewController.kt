/*
 * A ViewModel that sets up a WebView and publishes its loading state, load progress and current
 * URL through LiveData. It also passes page file-upload requests to a system chooser. setupWebView
 * applies the settings and picks a navigation client from the open flag. It also installs a chrome
 * client that reports progress and runs the given script when progress reaches 100. For uploads,
 * onShowFileChooser stores the pending callback and openFileChooser starts an activity for result.
 * The host activity must forward that result to handleActivityResult, which answers the stored
 * callback and clears it.
 */
package app.webview.controller

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import app.common.base.core.platform.ext.activity.findActivity
import app.ui.fragment.AppContextHolder
import app.common.base.core.platform.state.UiState
import app.common.base.core.platform.state.UiState.MessageState
import app.common.base.core.platform.state.UiState.ProgressState
import app.common.base.core.platform.state.UiState.ValueState
import app.common.log.LogConfig.Logger as AppLogger
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.file.open.DeepLinkHandler
import java.util.Locale
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.functions.Consumer

class WebViewController : ViewModel() {
    /**
     * Tags the chooser launch so handleActivityResult can tell its result apart; 0x9001 is 36865.
     */
    private val fileChooserRequestCode = 0x9001

    /**
     * Starts as true; BasicWebViewClient sets true again on a failed load and a MessageState on
     * success.
     */
    val loadingState = MutableLiveData<UiState<Boolean>>(ValueState(true))
    /**
     * Holds a ProgressState while loading and becomes ValueState(100) when the page finishes.
     */
    val progressState = MutableLiveData<UiState<Int>>(MessageState(StringDecoder.decode(byteArrayOf(), 194)))
    val urlState = MutableLiveData<UiState<String>>(MessageState(ByteDecryptor.decode(byteArrayOf(), 144)))

    /**
     * Set by onShowFileChooser and cleared once handleActivityResult delivers a value, so a later
     * result has no callback to answer.
     */
    private var uploadCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Lowercase schemes that BasicWebViewClient lets the WebView load; it starts empty, so until
     * entries are added every URL with a scheme is intercepted.
     */
    val allowedSchemes = mutableListOf<String>(*arrayOf())

    fun loadStartUrl(webView: WebView) {
        // On API 26 and above, the current client is switched off when it is a PageLoadClient; any
        // other client is left alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (webView.webViewClient as? PageLoadClient)?.let { client ->
                client.isEnabled = false
            }
        }
        // Loads the value held in urlState, which setCurrentUrl supplies; nothing loads when no
        // value is held.
        urlState.getValue()?.value?.let { url ->
            webView.loadUrl(url)
        }
    }

    /**
     * Returns true only when a history step was taken, so a caller can fall back to its own back
     * handling on false.
     */
    fun goBackIfPossible(webView: WebView?): Boolean {
        return webView?.let {
            if (it.canGoBack()) {
                it.goBack()
                true
            } else {
                false
            }
        } ?: false
    }

    private fun evaluateScript(script: String?, webView: WebView) {
        // Empty or null scripts are skipped; otherwise a fixed prefix is added unless the script
        // already starts with the checked marker, so the prefix is not doubled.
        if (!script.isNullOrEmpty()) {
            val fullScript = if (script.startsWith(StringDecoder.decode(byteArrayOf(), 211))) {
                script
            } else {
                ByteDecryptor.decode(byteArrayOf(), 92) + script
            }
            // The script's return value is ignored; the callback only writes a log line.
            webView.evaluateJavascript(fullScript, object : ValueCallback<String?> {
                override fun onReceiveValue(value: String?) {
                    AppLogger.log(StringDecoder.decode(byteArrayOf(), 243) + urlState)
                }
            })
        }
    }

    fun setCurrentUrl(url: String) {
        urlState.setValue(ValueState(url))
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun setupWebView(webView: WebView, script: String?, bridge: WebBridge?, open: Boolean) {
        val setting = webView.settings
        setting.apply {
            blockNetworkImage = false
            javaScriptEnabled = true // 允许使用js
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }
        // With open set, URLs go through DeepLinkHandler; without it, only the allowedSchemes list
        // decides.
        webView.webViewClient = if (open) {
            FilteringWebViewClient(bridge)
        } else {
            BasicWebViewClient(bridge)
        }
        webView.setDownloadListener(WebDownloadListener())
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The script runs each time progress reports 100, after the final value has been
                // published.
                if (newProgress == 100) {
                    progressState.setValue(ValueState(100))
                    evaluateScript(script, webView)
                } else {
                    progressState.setValue(ProgressState(newProgress))
                }
                super.onProgressChanged(view, newProgress)
            }

            // h5上传文件
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Stored first because the chosen file only arrives later, through
                // handleActivityResult.
                uploadCallback = filePathCallback
                openFileChooser(webView!!.context!!.findActivity()!!)
                // Returning true tells the WebView the app will answer filePathCallback itself.
                return true
            }
        }
    }

    /**
     * Returns false and shows a toast if no activity can be started; the stored callback is then
     * not answered here.
     */
    fun openFileChooser(activity: Activity): Boolean {
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 3))
        intent.addCategory(ByteDecryptor.decode(byteArrayOf(), 179))
        intent.setType(ByteDecryptor.decode(byteArrayOf(), 102))
        try {
            activity.startActivityForResult(
                Intent.createChooser(intent, StringDecoder.decode(byteArrayOf(), 246)),
                fileChooserRequestCode
            )
        } catch (e: Exception) {
            Toast.makeText(
                AppContextHolder.getContext(), StringDecoder.decode(byteArrayOf(), 171), Toast.LENGTH_SHORT
            ).show()
            return false
        }
        return true
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (resultCode) {
            // 0 is the value of Activity.RESULT_CANCELED; for any request code the page is sent
            // null, meaning nothing was chosen.
            0 -> {
                uploadCallback?.onReceiveValue(null)
                uploadCallback = null
            }

            Activity.RESULT_OK -> {
                // Only the chooser's request code delivers a Uri; for example, a result tagged
                // 36865 with RESULT_OK passes the intent's data to the page.
                if (requestCode == fileChooserRequestCode) {
                    uploadCallback?.onReceiveValue(
                        arrayOf(
                            intent?.takeIf { resultCode == Activity.RESULT_OK }?.data!!
                        )
                    )
                    uploadCallback = null
                }
            }
        }
    }

    inner class BasicWebViewClient(bridge: WebBridge?) : PageLoadClient(bridge) {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            url ?: return true
            view ?: return true
            val uri = Uri.parse(url)
            val scheme = uri.scheme?.lowercase(Locale.getDefault())
            if (scheme != null) {
                return !allowedSchemes.contains(scheme)
            }
            return false
        }

        /**
         * A failed load sets loadingState to true; a successful one sets a MessageState carrying
         * true.
         */
        override fun onPageLoaded(view: WebView?, url: String?, success: Boolean) {
            super.onPageLoaded(view, url, success)
            if (!success) {
                loadingState.setValue(ValueState(true))
            } else {
                loadingState.setValue(MessageState(StringDecoder.decode(byteArrayOf(), 211), true))
            }
        }
    }

    inner class FilteringWebViewClient(bridge: WebBridge?) : PageLoadClient(bridge) {
        private val urlFilter = UrlFilter()
        private val urlHandler = DeepLinkHandler(urlFilter)

        /**
         * The filter is reset for each URL so an earlier verdict cannot carry over. An openUrl
         * result of 0 blocks the load; otherwise super decides only if the filter recorded a known
         * scheme.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            url ?: return true
            view ?: return true
            urlFilter.reset()
            var result = urlHandler.openUrl(url)
            return if (result == 0) {
                true
            } else if (urlFilter.getAllowed()) {
                super.shouldOverrideUrlLoading(view, url)
            } else {
                true
            }
        }

        /**
         * Passed to DeepLinkHandler as a Consumer; allowed reflects hasKnownScheme for the last
         * Uri it received since reset.
         */
        inner class UrlFilter : Consumer<Uri> {
            private var allowed = false

            override fun accept(uri: Uri) {
                allowed = urlHandler.hasKnownScheme(uri)
            }

            fun getAllowed(): Boolean {
                return allowed
            }

            fun reset() {
                allowed = false
            }
        }
    }
}
