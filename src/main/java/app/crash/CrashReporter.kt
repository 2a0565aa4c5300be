/*
 * Builds web URLs from decoded string pieces plus the version code, app name and build info, and
 * opens each one through WebRouter with two more decoded strings. The version code is read from
 * the shared AssetReader, so the first report also loads that config.
 */
package app.crash

import app.lifecycle.tracker.StringIds
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.proxy.core.timing.DeviceInfo
import app.ui.fragment.AppContextHolder as ResourceHelper
import app.webview.controller.WebRouter

object CrashReporter {

    val instance: CrashReporter get() = this

    fun report() {
        // The parts are joined in order: decoded prefix, version code, decoded piece, app name,
        // decoded piece, build info.
        val url = StringDecoder.decode(byteArrayOf(), 189) + versionCode + StringDecoder.decode(byteArrayOf(), 73) + appName + ByteDecryptor.decode(byteArrayOf(), 202) + buildInfo
        WebRouter.open(null, WebRouter.WebConfig(url, StringDecoder.decode(byteArrayOf(), 150), StringDecoder.decode(byteArrayOf(), 148)))
    }

    val appName: String
        get() = ResourceHelper.getString(StringIds.appName)

    // Falls back to 1 when the value is not a number
    val versionCode: Int
        get() = AssetReader.instance.lookup(ByteDecryptor.decode(byteArrayOf(), 249)).toIntOrNull() ?: 1

    val buildInfo: String
        get() = DeviceInfo.getBuildInfo()

    fun reportWarning() {
        val url = StringDecoder.decode(byteArrayOf(), 44) + versionCode + StringDecoder.decode(byteArrayOf(), 55) + appName + StringDecoder.decode(byteArrayOf(), 238) + buildInfo
        WebRouter.open(null, WebRouter.WebConfig(url, StringDecoder.decode(byteArrayOf(), 238), ByteDecryptor.decode(byteArrayOf(), 63)))
    }
}
