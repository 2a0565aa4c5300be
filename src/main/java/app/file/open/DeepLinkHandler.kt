/*
 * Tries to open a URL in another activity and falls back to a callback. openUrl parses the string
 * and, for schemes other than two decoded ones, starts a view-style intent through
 * startActivityByIntent. When no activity took the link, the parsed Uri goes to the callback. The
 * return code tells the caller which case happened. hasKnownScheme is a separate check against two
 * other decoded schemes.
 */
package app.file.open

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.ui.fragment.AppContextHolder
import app.common.log.LogConfig.Logger
import io.reactivex.rxjava3.functions.Consumer

class DeepLinkHandler(val callback: Consumer<Uri>) {

    val context: Context
        get() = AppContextHolder.appContext()

    // Returns 0 when an activity took the link, 2 when starting it failed, otherwise 1.
    fun openUrl(url: String): Int {
        // An empty string returns 1 without calling the callback, since there is no Uri to pass.
        if (url.length == 0) {
            return 1
        }
        val uri: Uri
        try {
            uri = Uri.parse(url)
        } catch (e: Exception) {
            logger().error(StringDecoder.decryptString(byteArrayOf(), 224) + url)
            // A parse failure also returns 1, and the callback is skipped.
            return 1
        }
        logger().info(ByteDecryptor.decryptBytes(byteArrayOf(), 130) + url)
        var i = 1
        // A link with either of these schemes skips the activity attempt and goes only to the
        // callback with 1. A Uri with a null scheme matches neither and is tried as an activity.
        if (!uri.scheme.equals(ByteDecryptor.decryptBytes(byteArrayOf(), 130), ignoreCase = true) &&
            !uri.scheme.equals(ByteDecryptor.decryptBytes(byteArrayOf(), 2), ignoreCase = true)
        ) {
            if (startActivityByIntent(uri, context)) {
                i = 0
            } else {
                i = 2
                logger().warn(StringDecoder.decryptString(byteArrayOf(), 93) + url)
            }
        }
        // The callback runs for both 1 and 2. For example, a failed start logs a warning, passes
        // the Uri on and still returns 2.
        if (i != 0) {
            callback.accept(uri)
        }

        return i

    }

    fun hasKnownScheme(uri: Uri?): Boolean {
        // A null uri gives false, and schemes are compared ignoring case.
        return uri != null && (uri.scheme.equals(ByteDecryptor.decryptBytes(byteArrayOf(), 117), ignoreCase = true) || uri.scheme.equals(
            ByteDecryptor.decryptBytes(byteArrayOf(), 143),
            ignoreCase = true
        ))
    }

    private fun startActivityByIntent(uri: Uri, context: Context): Boolean {
        val intent = Intent(StringDecoder.decryptString(byteArrayOf(), 98))
        // The context comes from AppContextHolder and may not be an Activity, and starting an
        // activity from a non-Activity context needs NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.addCategory(ByteDecryptor.decryptBytes(byteArrayOf(), 91))
        intent.addCategory(StringDecoder.decryptString(byteArrayOf(), 191))
        intent.data = uri
        try {
            context.startActivity(intent)
            return true

        } catch (e: Exception) {
            // Any failure, such as no activity matching, becomes false, so openUrl returns 2.
            return false
        }

    }


    fun logger(): Logger.EventViewModel {
        return Logger.forTag(StringDecoder.decryptString(byteArrayOf(), 10))
    }

}
