/*
 * Listens for download broadcasts and passes one kind of event on to Downloader. register builds a
 * filter from two decoded action strings and registers against the application context, at most
 * once. onReceive matches the action against decoded strings and reads a download id extra. One
 * branch only logs the id; another logs it, asks Downloader for that download's state and reports
 * it.
 */
package app.download.impl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import java.util.concurrent.atomic.AtomicBoolean
import app.common.log.LogConfig.Logger

class DownloadReceiver(context: Context) : BroadcastReceiver() {

    val appContext: Context
    val registered: AtomicBoolean

    init {
        // The application context is stored rather than the one passed in, so an Activity given to
        // the constructor is not held and registration lives at app scope.
        this.appContext = context.applicationContext
        this.registered = AtomicBoolean(false)
    }

    fun register() {
        // compareAndSet lets only the first caller flip false to true, so repeated or concurrent
        // calls register at most once; the flag is never reset.
        if (registered.compareAndSet(false, true)) {
            val filter = IntentFilter()
            filter.addAction(StringDecoder.decryptString(byteArrayOf(), 4))
            filter.addAction(ByteDecryptor.decryptBytes(byteArrayOf(), 172))
            appContext.registerReceiver(this, filter)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) {
            return
        }
        when (intent.action) {
            ByteDecryptor.decryptBytes(byteArrayOf(), 29) -> {
                // The -1 default stands for a missing extra; the check below skips it, along with
                // 0 and negative ids.
                val downloadId = intent.getLongExtra(StringDecoder.decryptString(byteArrayOf(), 190), -1L)
                if (downloadId > 0) {
                    logger().debug(StringDecoder.decryptString(byteArrayOf(), 106) + downloadId)
                }
            }
            ByteDecryptor.decryptBytes(byteArrayOf(), 224) -> {
                val downloadId = intent.getLongExtra(ByteDecryptor.decryptBytes(byteArrayOf(), 152), -1L)
                if (downloadId > 0) {
                    logger().info(StringDecoder.decryptString(byteArrayOf(), 154) + downloadId)
                    // This is the only branch that queries Downloader. The last matched action is
                    // accepted and does nothing, and unmatched actions fall through silently.
                    Downloader.notifyDownloadState(downloadId, Downloader.queryDownload(downloadId))
                }
            }
            StringDecoder.decryptString(byteArrayOf(), 94) -> {}
        }
    }

    fun logger(): Logger.EventViewModel {
        return Logger.forTag(StringDecoder.decryptString(byteArrayOf(), 159))
    }
}
