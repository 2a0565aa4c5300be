/*
 * Base WebViewClient that records whether loading failed and, once a page finishes, passes the URL
 * and that error state to onPageLoaded, then asks the bridge to run its script. Both
 * shouldOverrideUrlLoading overloads clear the flag and both onReceivedError overloads set it. At
 * onPageFinished the flag therefore reflects errors reported since the last override check.
 */
package app.webview.controller

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class PageLoadClient(var bridge: WebBridge?) : WebViewClient() {
    /**
     * Stored as 0 or 1; hasError treats any non-zero value as failed.
     */
    private var errorFlag: Int = 0
    var isEnabled: Boolean = true

    fun setErrorFlag(value: Boolean) {
        errorFlag = if (value) 1 else 0
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view != null) {
            if (url != null) {
                // onPageLoaded runs before the bridge script, and both are skipped when view or
                // url is null.
                onPageLoaded(view, url, hasError())
                if (bridge != null) {
                    bridge!!.evaluateScript(view, url)
                }
            }
        }
    }

    /**
     * No-op hook for subclasses; hasError carries the flag as it stood when the page finished.
     */
    open fun onPageLoaded(view: WebView?, url: String?, hasError: Boolean) {}

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        setErrorFlag(true)
    }

    fun hasError(): Boolean {
        val isError = errorFlag != 0
        return isError
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Clearing here restarts error tracking for each navigation that WebView checks.
        setErrorFlag(false)

        val result: Boolean

        if (view != null) {
            if (url != null) {
                result = super.shouldOverrideUrlLoading(view, url)
                return result
            }
        }
        // With a null view or url, returning true tells WebView not to load it.
        return true
    }

    // Only failures of the main frame mark the page as failed.
    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, e: WebResourceError) {
        if (request.isForMainFrame) {
            // This calls WebViewClient's old-style handler, not this class's override, so the flag
            // is set only by the next line.
            super.onReceivedError(view, e.errorCode, e.description.toString(), request.url.toString())
            setErrorFlag(true)
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Same reset as the string overload, for API 24 and up, where WebView passes a
        // WebResourceRequest.
        setErrorFlag(false)
        return super.shouldOverrideUrlLoading(view, request)
    }
}
