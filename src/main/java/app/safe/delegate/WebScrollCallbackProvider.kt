/*
 * Takes routed events and, when a non-empty string holds one of two decoded markers, logs it and
 * sets the matching flag in CallbackFlags.
 */
package app.safe.delegate

import android.content.Context
import app.common.log.LogConfig.Logger
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.us.DoIProvider2

@Route(path = "/web/scroll/callback")
class WebScrollCallbackProvider : DoIProvider2 {
    override fun init(context: Context?) {
    }

    override fun onEvent(event: Any) {
        // Events that are not strings become null and are dropped at the next check.
        val message = event as? String
        if (message.isNullOrEmpty()) return

        // The web marker is checked first, so a message holding both markers sets only the web
        // flag.
        if (message.contains(StringDecoder.decode(byteArrayOf(), 126))) {
            Logger.log(ByteDecryptor.decryptBytes(byteArrayOf(), 146))
            CallbackFlags.setWebFlag(true)
        } else if (message.contains(StringDecoder.decode(byteArrayOf(), 222))) {
            Logger.log(StringDecoder.decode(byteArrayOf(), 77))
            CallbackFlags.setCallbackFlag(true)
        }
    }
}
