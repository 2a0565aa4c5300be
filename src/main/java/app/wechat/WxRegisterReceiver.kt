/*
 * For each broadcast it receives, logs an event, reads a stored id string through AdManager with
 * an empty-string default, and registers that id with the WeChat API.
 */
package app.wechat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.common.log.LogConfig
import app.ad.manager.AdManager
import app.crypto.codec.ByteDecryptor
import com.tencent.mm.opensdk.openapi.WXAPIFactory

internal class WxRegisterReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        getLogger().event(ByteDecryptor.decrypt(byteArrayOf(), 227))
        // With a null context, registration is skipped, but the log event above has already been
        // sent.
        context?.let {
            AdManager.getString(it.applicationContext, ByteDecryptor.decrypt(byteArrayOf(), 40), "").let { id ->
                WXAPIFactory.createWXAPI(it, id).registerApp(id)
            }
        }
    }

    /**
     * Creates a new logger tagged with the class's simple name on every call instead of keeping
     * one.
     */
    fun getLogger() = LogConfig.create(WxRegisterReceiver::class.java.simpleName)
}
