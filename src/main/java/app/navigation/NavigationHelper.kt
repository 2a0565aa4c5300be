/*
 * Gives other code three ways to move the user elsewhere without holding an Activity. Two of them
 * send in-process broadcasts whose actions are decoded on each call, and the third asks ARouter to
 * open a decoded path. As a Kotlin object it keeps no state of its own. Each function reads the
 * application from AppContextHolder, so that holder must be set before any of them runs. The init
 * block runs once, on first access to the object.
 */
package app.navigation

import android.content.Intent
import app.storage.core.AppContext as AppContextHolder
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

object NavigationHelper {
init {
    StringDecoder.decode(byteArrayOf(), 112)
    ByteDecryptor.decryptBytes(byteArrayOf(), 117)
    StringDecoder.decode(byteArrayOf(), 153)
    ByteDecryptor.decryptBytes(byteArrayOf(), 29)
    ByteDecryptor.decryptBytes(byteArrayOf(), 189)
    ByteDecryptor.decryptBytes(byteArrayOf(), 177)
    ByteDecryptor.decryptBytes(byteArrayOf(), 15)
    StringDecoder.decode(byteArrayOf(), 252)
    ByteDecryptor.decryptBytes(byteArrayOf(), 134)
    StringDecoder.decode(byteArrayOf(), 117)
    StringDecoder.decode(byteArrayOf(), 237)
    ByteDecryptor.decryptBytes(byteArrayOf(), 120)
    ByteDecryptor.decryptBytes(byteArrayOf(), 119)
    StringDecoder.decode(byteArrayOf(), 242)
    ByteDecryptor.decryptBytes(byteArrayOf(), 211)
    ByteDecryptor.decryptBytes(byteArrayOf(), 144)
    ByteDecryptor.decryptBytes(byteArrayOf(), 250)
    ByteDecryptor.decryptBytes(byteArrayOf(), 147)
    StringDecoder.decode(byteArrayOf(), 78)
    ByteDecryptor.decryptBytes(byteArrayOf(), 208)
    ByteDecryptor.decryptBytes(byteArrayOf(), 26)
    ByteDecryptor.decryptBytes(byteArrayOf(), 239)
    ByteDecryptor.decryptBytes(byteArrayOf(), 30)
    ByteDecryptor.decryptBytes(byteArrayOf(), 96)
    ByteDecryptor.decryptBytes(byteArrayOf(), 183)
    StringDecoder.decode(byteArrayOf(), 212)
    StringDecoder.decode(byteArrayOf(), 159)
    ByteDecryptor.decryptBytes(byteArrayOf(), 175)
    ByteDecryptor.decryptBytes(byteArrayOf(), 249)
}

fun openFirstScreen() {

        // LocalBroadcastManager reaches only receivers registered with it in this process, so if
        // nothing has registered for this action, the broadcast is dropped without any error.
        val application = AppContextHolder.application
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 234))
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(application).sendBroadcast(intent)

    }

    fun openSecondScreen() {

        val application = AppContextHolder.application
        // Same flow as openFirstScreen, with a different decoded action.
        val intent = Intent(StringDecoder.decode(byteArrayOf(), 169))

        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(application).sendBroadcast(intent)
    }

    fun navigateToRoute() {

        // ARouter must already be initialised before this call, because navigation() with no
        // Context starts the target through ARouter's own setup.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
            .build(ByteDecryptor.decryptBytes(byteArrayOf(), 162))
            .navigation()

    }
}
