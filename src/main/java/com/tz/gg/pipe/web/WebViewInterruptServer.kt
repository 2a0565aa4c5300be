/*
 * Declares an ARouter provider service that returns a WebBridge for a given URL.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.template.IProvider
import app.webview.controller.WebBridge

interface WebViewInterruptServer : IProvider {
    fun getInterrupt(url: String): WebBridge
}
