/*
 * Each navigation call builds one ARouter postcard from a decoded route, puts the caller's string
 * under a decoded key and launches it. The variants differ only in the host they launch from and
 * in their decoder arguments, and nothing is kept between calls.
 */
package app.award.ad

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.alibaba.android.arouter.launcher.ARouter
import app.ui.attr.map.JsonUtil

/*
 * ARouter navigation helpers that open fixed routes with the given string
 * as an extra, plus JSON conversion helpers.
 */

object RouteNavigator {
/**
 * Route and key are decoded afresh on every call.
 */
fun navigate(context: Context, path: String) {
    ARouter.getInstance()
        .build(ByteDecryptor.decryptBytes(
            byteArrayOf(),
            50
        ))
        .withString(ByteDecryptor.decryptBytes(
            byteArrayOf(),
            128
        ), path)
        .navigation(context)
}

/**
 * Decodes through the StringDecoder alias of the same ByteDecryptor class, using decodeString.
 */
fun navigateFromActivity(activity: Activity, path: String) {
    ARouter.getInstance()
        .build(StringDecoder.decodeString(
            byteArrayOf(),
            125
        ))
        .withString(StringDecoder.decodeString(
            byteArrayOf(),
            64
        ), path)
        .navigation(activity)
}

/**
 * requireContext throws IllegalStateException if the fragment is not attached.
 */
fun navigateFromFragment(fragment: Fragment, path: String) {
    ARouter.getInstance()
        .build(ByteDecryptor.decryptBytes(
            byteArrayOf(),
            29
        ))
        .withString(ByteDecryptor.decryptBytes(
            byteArrayOf(),
            98
        ), path)
        .navigation(fragment.requireContext())
}

/**
 * A null from toJson2 becomes an empty string, so callers always get a String.
 */
fun serialize(o: Any): String = JsonUtil.toJson2(o).orEmpty()

/**
 * Converts [path] into an instance of [c] through [JsonUtil].
 */
fun <T> getService(path: String, c: Class<T>): T? =
    JsonUtil.fromJson2(path, c)
}
