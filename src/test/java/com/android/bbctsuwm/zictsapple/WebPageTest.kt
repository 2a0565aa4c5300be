package com.android.bbctsuwm.zictsapple

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import app.crypto.codec.ByteDecryptor
import app.web.WebPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The news web page (app/web/WebPageActivity): it loads its url in the WebView, shows the load's
 * progress, an error view whose click loads the page again, and its close button closes it.
 * Robolectric's WebView stands in for the browser and reports the page's load.
 */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {

    @Test
    fun theWebPageLoadsItsUrlShowsProgressAndErrorRetriesAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        val url = "file:///android_asset/news/article.html"
        // The page's callers write title, url and type under three hidden keys that all read "" here,
        // so the type, written last, takes the url's place and the page closes at once; the page is
        // given its url alone, under the key it reads.
        val intent = Intent(app, WebPageActivity::class.java)
            .putExtra(ByteDecryptor.decryptBytes(byteArrayOf(), 116), url)
        val controller = Robolectric.buildActivity(WebPageActivity::class.java, intent).setup()
        val activity = controller.get()
        TestServer.idle()
        assertFalse(activity.isFinishing)

        val webView = activity.findViewById<WebView>(R.id.webView)
        val web = shadowOf(webView)
        assertEquals(url, web.lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)

        // The browser starts and finishes the page: the progress bar shows while it loads, then hides.
        val progress = activity.findViewById<ProgressBar>(R.id.progressBar)
        webView.webViewClient.onPageStarted(webView, url, null)
        webView.webChromeClient!!.onProgressChanged(webView, 40)
        assertEquals(View.VISIBLE, progress.visibility)
        assertEquals(40, progress.progress)
        webView.webViewClient.onPageFinished(webView, url)
        assertEquals(View.GONE, progress.visibility)

        // The main frame fails: the error view shows; clicking it loads the page again.
        val error = activity.findViewById<View>(R.id.errorView)
        assertEquals(View.GONE, error.visibility)
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        val failure = object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription(): CharSequence = "net::ERR_NAME_NOT_RESOLVED"
        }
        webView.webViewClient.onReceivedError(webView, request, failure)
        assertEquals(View.VISIBLE, error.visibility)
        // This time the browser loads the page it is asked for (its load reports start to finish).
        web.performSuccessfulPageLoadClientCallbacks()
        error.performClick()
        TestServer.idle()
        assertEquals(url, web.lastLoadedUrl)
        assertEquals(View.GONE, error.visibility)
        assertEquals(View.GONE, progress.visibility)
        assertEquals(100, progress.progress)

        // Close closes the page.
        activity.findViewById<View>(R.id.closeButton).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rotatingTheWebPageDoesNotReportItClosedAndItsRealCloseIsReported() {
        val app = RuntimeEnvironment.getApplication()
        val url = "file:///android_asset/news/article.html"
        val closed = mutableListOf<Boolean>()
        // Registers the caller's callback (the started intent's hidden keys all read "" here, so it is not used).
        WebPageActivity.startActivity(app, "title", url, 0) { closed.add(it) }
        val intent = Intent(app, WebPageActivity::class.java)
            .putExtra(ByteDecryptor.decryptBytes(byteArrayOf(), 116), url)
        val controller = Robolectric.buildActivity(WebPageActivity::class.java, intent).setup()
        TestServer.idle()

        // A rotation recreates the page: it is not closed.
        controller.recreate()
        TestServer.idle()
        assertEquals(emptyList<Boolean>(), closed)

        // The recreated page closes for real: the caller hears it once.
        controller.pause().stop().destroy()
        assertEquals(listOf(true), closed)
    }
}
