package app.webview.controller

import android.content.Context
import android.webkit.WebView
import base.host.PageHost

/**
 * web 层对外的能力接口。
 */
interface WebBridge {

    /** 以 context、页面宿主与 webview 打开页面。 */
    fun openPage(context: Context, fragment: PageHost, webView: WebView)

    /** 在 webView 中执行脚本。 */
    fun evaluateScript(webView: WebView, script: String)

}
