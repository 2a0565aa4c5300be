/*
 * Routes an incoming deep link by its URI path and query, and finishes the activity on every
 * branch. Paths with at least three pieces go to the ad branch: if the second piece matches a
 * DeepLinkAd position, a fixed ARouter route is opened carrying that position, the third piece and
 * the query. Shorter paths are passed to SettingsManager, which supplies a route through a
 * callback.
 */
package app.deeplink

import com.alibaba.android.arouter.facade.Postcard
import com.tz.gg.kits.deeplink.DeepLinkAd
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.common.log.LogConfig
import com.alibaba.android.arouter.launcher.ARouter
import app.settings.SettingsManager
import app.ui.fragment.BaseLinkActivity
import app.ui.fragment.wrapper.RouterContext
import com.core.kit.app.base.helper.DepositRegistry as KeyValueStore

/**
 * 深度链接处理 Activity
 * 负责解析外部跳转的深度链接，并根据链接内容跳转到对应页面
 */
class DeepLinkActivity : BaseLinkActivity() {
    companion object {
        /**
         * The custom getter calls getLogger again on each access instead of caching one logger.
         */
        private val router get() = LogConfig.getLogger(ByteDecryptor.decryptBytes(byteArrayOf(), 201))
    }

    override fun handleDeepLink() {
        val intent = intent
        val pathSegments = intent.data?.path
        val params = intent.data?.query
        // A link with no URI, or with an empty path, is logged as a warning and closes without
        // navigating.
        if (pathSegments == null || pathSegments.isEmpty()) {
            router.w(StringDecoder.decode(byteArrayOf(), 117))
            finish()
            return
        }
        router.d(ByteDecryptor.decryptBytes(byteArrayOf(), 238) + pathSegments)
        val segments = pathSegments.split(StringDecoder.decode(byteArrayOf(), 228))
        // Pieces after index 2 are ignored here, and paths with fewer than three pieces skip to
        // the settings lookup below.
        if (segments.size >= 3) {
            router.d(ByteDecryptor.decryptBytes(byteArrayOf(), 220) + segments[1] + ByteDecryptor.decryptBytes(byteArrayOf(), 81) + segments[2])
            val position = segments[1]
            // find returns the first enum value whose position equals the piece, or null if none
            // matches.
            val adValue = DeepLinkAd.values().find { it.position == position }
            if (adValue != null) {
                val path = ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 192))
                    .withString(ByteDecryptor.decryptBytes(byteArrayOf(), 123), adValue.position)
                    .withString(ByteDecryptor.decryptBytes(byteArrayOf(), 236), segments[2])
                    .withString(ByteDecryptor.decryptBytes(byteArrayOf(), 131), params)
                path.navigation()
                finish()
                return
            }
            // A long path with an unknown position is only logged, and the settings lookup is not
            // tried for it.
            router.d(StringDecoder.decode(byteArrayOf(), 236) + pathSegments)
            finish()
            return
        }
        SettingsManager.instance.findByKeyPrefix(pathSegments, params) { route ->
            if (route.isNotEmpty()) {
                KeyValueStore.instance.put(ByteDecryptor.decryptBytes(byteArrayOf(), 195), true)
                val r = RouterContext(this@DeepLinkActivity)
                val path: Postcard = r.router().build(route)
                // The activity finishes before navigation, so navigation uses the RouterContext's
                // baseContext.
                finish()
                path.navigation(r.baseContext)
            } else {
                finish()
            }
        }
    }
}
