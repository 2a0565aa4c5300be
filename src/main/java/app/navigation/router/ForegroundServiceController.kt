/*
 * Wraps two calls to RouteNavigator.navigateWithExtra, each passing the given context plus two
 * strings decoded from constant byte arrays; the start and stop methods differ only in those
 * constants and in which decoder call produces the second string.
 */
package app.navigation.router

import android.content.Context
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

/**
 * 通过 [RouteNavigator.navigateWithExtra] 发出启动与停止指令。
 */
object ForegroundServiceController {

    fun startService(context: Context) {
        RouteNavigator.navigateWithExtra(
            context,
            StringDecoder.decode(byteArrayOf(), 46),
            StringDecoder.decode(byteArrayOf(), 225)
        )
    }

    fun stopService(context: Context) {
        RouteNavigator.navigateWithExtra(
            context,
            StringDecoder.decode(byteArrayOf(), 249),
            ByteDecryptor.decryptBytes(byteArrayOf(), 164)
        )
    }
}
