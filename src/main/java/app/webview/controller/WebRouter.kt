/*
 * Opens the web page screen or returns its fragment. Each entry point first stores the WebConfig
 * in CacheManager under a decoded key, then builds an ARouter route, so the config is already
 * cached when the route is resolved. WebConfig also copies its fields onto a WebFragment,
 * WebToolBarFragment or WebPageActivity, and each target uses its own field mapping.
 */
package app.webview.controller

import android.content.Context
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.alibaba.android.arouter.launcher.ARouter
import app.ui.cache.CacheManager
import app.ui.fragment.ViewCacheFragment
import app.ui.fragment.router.Router
import com.alibaba.android.arouter.facade.Postcard
import com.tz.gg.pipe.web.WebFragment
import com.tz.gg.pipe.web.WebToolBarFragment
import app.web.page.WebPageActivity

/**
 * 网页页面的路由入口：把 [WebConfig] 存入 [CacheManager] 后导航到浏览页，或取得浏览页 fragment。
 */
object WebRouter {

    /**
     * 页面展示参数，按目标类型写入对应字段。
     */
    data class WebConfig(

        var url: String,

        var title: String = "",

        var subtitle: String = "",

        var referer: String = "",

        var autoPlay: Boolean = false
    ) {
        /** 把本配置写入 [WebFragment]。 */
        fun applyToFragment(frag: WebFragment) {
            // Fields are not copied name for name: referer goes to title and subtitle goes to
            // pageKey, so WebConfig(url = "u", subtitle = "s") sets pageKey to "s".
            frag.url = this.url
            frag.title = this.referer
            frag.pageKey = this.subtitle
            frag.autoPlay = this.autoPlay
        }

        /** 把标题写入 [WebToolBarFragment]。 */
        fun applyToToolbar(frag: WebToolBarFragment) {
            frag.title = this.title
        }

        /** 把本配置写入 [WebPageActivity]。 */
        fun attach(dp: WebPageActivity) {
            // This mapping is shifted as well: url becomes tag, title becomes content, referer
            // becomes url, subtitle becomes title, and autoPlay becomes loaded.
            dp.tag = this.url;
            dp.content = this.title;
            dp.url = this.referer;
            dp.title = this.subtitle;
            dp.loaded = this.autoPlay ;
        }
    }

    init {
        // 类加载时解码两个字符串，结果不使用
        ByteDecryptor.decryptBytes(byteArrayOf(), 194)
        StringDecoder.decode(byteArrayOf(), 79)
    }

    /**
     * 保存配置后打开浏览页：有 context 时经 [Router] 导航，否则直接经 [ARouter] 导航。
     */
    fun open(context: Context?, config: WebConfig) {
        // The config is registered before the route is built, so it is in the cache when
        // navigation runs.
        CacheManager.getInstance().register(ByteDecryptor.decryptBytes(byteArrayOf(), 97), config)
        if (context != null) {
            val router = Router(context)
            val postcard: Postcard = router.navigator().build(ByteDecryptor.decryptBytes(byteArrayOf(), 138))
            // Navigation uses the Router's baseContext, not the context that was passed in.
            postcard.navigation(router.baseContext)
        } else {
            // 无 context 时不带上下文导航
            ARouter.getInstance()
                .build(ByteDecryptor.decryptBytes(byteArrayOf(), 25))
                .navigation()
        }
    }

    /**
     * 保存配置后经 [ARouter] 取得浏览页 fragment；取不到时抛出 NullPointerException。
     */
    fun resolveFragment(context: Context?, config: WebConfig): ViewCacheFragment {
        CacheManager.getInstance().register(StringDecoder.decode(byteArrayOf(), 26), config)
        // A null navigation result becomes a NullPointerException, and a non-null result of
        // another type fails at the cast below.
        val fragment = ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 32))
            .navigation() ?: throw NullPointerException(ByteDecryptor.decryptBytes(byteArrayOf(), 105))
        return fragment as ViewCacheFragment
    }

}
