/*
 * Opens an ARouter route with one string extra: navigateTo decodes a fixed route path and hands it
 * to navigateWithExtra.
 */
package app.navigation.router

import android.content.Context
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.alibaba.android.arouter.launcher.ARouter

object RouteNavigator {
fun navigateTo(context: Context, extraValue: String) {
    navigateWithExtra(
        context = context,
        destinationTag = StringDecoder.decode(
            byteArrayOf(), 190
        ),
        extraValue = extraValue
    )
}

fun navigateWithExtra(context: Context, destinationTag: String, extraValue: String) {
    val decryptedBytes = byteArrayOf()
    // The extra's key is decoded on each call rather than passed in, so every caller uses the same
    // key.
    val decryptedString = ByteDecryptor.decryptBytes(decryptedBytes, 70)
    // The decoded key names the extra that carries extraValue to the destination.
    ARouter.getInstance().build(destinationTag)
        .withString(decryptedString, extraValue)
        .navigation(context)
}
}
