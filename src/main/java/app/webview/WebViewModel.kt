/*
 * Sets up a WebView screen: it applies settings and a text zoom, installs clients that turn page
 * events into LiveData values, sends some links and all downloads to other apps through intents,
 * and requests a banner ad. Callers observe the four LiveData fields, and should call setupClients
 * before loadUrl so that the first page's events reach them. currentUrl is shared state that only
 * the link handler writes.
 */
package app.webview

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import androidx.lifecycle.MutableLiveData

import com.example.app.ui.base.ApiViewModel
import app.ad.loader.AdLoader
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

import app.ad.display.AdResult
import app.ad.container.ViewGroupContainerFactory
import app.image.log.LogWrapper
import app.image.log.log
import app.storage.core.AppContext
import app.ui.holder.ListViewHolder

class WebViewModel : ApiViewModel() {
    val titleLiveData = MutableLiveData<String?>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val progressLiveData = MutableLiveData<Int>()
    /**
     * Becomes true when a page starts and false only on a main-frame error. Page finish does not
     * reset it, so after an error it stays false until the next page starts.
     */
    val loadedLiveData = MutableLiveData<Boolean>()
    /**
     * Not set by loadUrl, only by links that stay in the WebView, so it is null until the first
     * in-page navigation.
     */
    var currentUrl: String? = null

    fun loadBanner(activity: FragmentActivity, container: FrameLayout) {
        val adUnitId = StringDecoder.decode(byteArrayOf(), 158)
        // Shadows the parameter, so the ad request below gets the wrapped container, not the raw
        // FrameLayout.
        val container = ViewGroupContainerFactory.create(container)
        // The ad result is discarded through the no-op ignoreResult.
        AdLoader.instance.createRequest(adUnitId, container, activity, ListViewHolder(), 360, 0) { ignoreResult(it) }
    }

    fun applyTextZoom(webView: WebView, webViewTextSize: Int) {
        val setting = webView.settings
        // For example, 2 maps to 140 percent, while 0, 3 or any negative value falls back to 100.
        val zoom = when (webViewTextSize) {
            1 -> 120
            2 -> 140
            else -> 100
        }
        setting.textZoom = zoom
    }

    fun setupClients(webView: WebView) {
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                LogWrapper.log(StringDecoder.decode(byteArrayOf(), 178), ByteDecryptor.decrypt(byteArrayOf(), 58))
                loadingLiveData.value = true
                // A new page clears any earlier failure, as the comment on loadedLiveData
                // describes.
                loadedLiveData.value = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                LogWrapper.log(StringDecoder.decode(byteArrayOf(), 249), ByteDecryptor.decrypt(byteArrayOf(), 185))
                loadingLiveData.value = false
                // The title can still be null when the page has none.
                view?.let { titleLiveData.value = it.title }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // The log is skipped below API 23 because errorCode and description need it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) LogWrapper.log(StringDecoder.decode(byteArrayOf(), 17), StringDecoder.decode(byteArrayOf(), 14) + error?.errorCode + ' ' + error?.description)
                // Failed subresources such as images or scripts leave the loaded flag unchanged.
                if (request?.isForMainFrame == true) loadedLiveData.value = false
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                LogWrapper.log(StringDecoder.decode(byteArrayOf(), 67), ByteDecryptor.decrypt(byteArrayOf(), 62) + url)
                // Without a view or a URL the default handling decides.
                if (view == null || url == null) return super.shouldOverrideUrlLoading(view, url)
                // Links that are not web pages are handed to an external app
                return if (!url.contains(StringDecoder.decode(byteArrayOf(), 234)) && !url.contains(ByteDecryptor.decrypt(byteArrayOf(), 204))) {
                    try {
                        val intent = Intent(ByteDecryptor.decrypt(byteArrayOf(), 29), Uri.parse(url))
                        // Needed because the activity is started from an application context, not
                        // an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        AppContext.context.startActivity(intent)
                    } catch (e: Exception) {
                        // A failure, such as no app to handle the link, is only printed; true is
                        // still returned, so the WebView drops the link.
                        e.printStackTrace()
                    }
                    true
                } else {
                    currentUrl = url
                    // The default returns false, so the WebView loads the page itself after
                    // currentUrl is recorded.
                    super.shouldOverrideUrlLoading(view, url)
                }
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Forwards the progress value as reported, which is 0 to 100.
                progressLiveData.value = newProgress
            }
        }
        // Only the URL of the download is used further on.
        webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            downloadFile(url, userAgent, contentDisposition, mimetype, contentLength)
        }
    }

    fun loadUrl(webView: WebView, url: String) {
        webView.loadUrl(url)
    }

    fun configureSettings(webView: WebView) {
        val setting = webView.settings
        setting.javaScriptEnabled = true
        setting.useWideViewPort = true
        setting.loadWithOverviewMode = true
        setting.cacheMode = WebSettings.LOAD_DEFAULT
        setting.allowFileAccess = true
        setting.javaScriptCanOpenWindowsAutomatically = true
        setting.loadsImagesAutomatically = true
        setting.defaultTextEncodingName = StringDecoder.decode(byteArrayOf(), 74)
        setting.domStorageEnabled = true
        webView.settings.blockNetworkImage = false
        // Only set on Lollipop and later; the compatibility mode lets secure pages load some
        // insecure subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) setting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }

    companion object {
        init {
            // Runs once, when the companion is first used, and its return value is discarded.
            ByteDecryptor.decrypt(byteArrayOf(), 227)
        }

        @JvmStatic
        fun ignoreResult(result: AdResult<*>) {}

        // Downloads are opened in an external browser
        @JvmStatic
        fun downloadFile(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
            try {
                // Only the URL is used; the intent action and category come from decoded strings.
                val intent = Intent(StringDecoder.decode(byteArrayOf(), 63), Uri.parse(url))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addCategory(StringDecoder.decode(byteArrayOf(), 97))
                AppContext.context.startActivity(intent)
            } catch (e: Exception) {
                // Any failure while building or starting the intent is printed, and the download
                // is dropped.
                e.printStackTrace()
            }
        }
    }
}
