/*
 * Opens the web page screen reached through the ARouter path "/pipe/page/web". In onCreate it
 * looks up a WebConfig in the shared CacheManager under a decoded key and finishes at once if
 * there is none. Otherwise it attaches the config to this activity, stores it again under a second
 * key and fills two containers with fragments built by ARouter. Activity results are passed to a
 * WebViewController view model created lazily through NewInstanceFactory. That factory needs the
 * controller to have a no-argument constructor.
 */
package app.web.page

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.android.bbctsuwm.zictsapple.R
import app.ui.fragment.BaseActivity
import app.ui.fragment.ViewCacheFragment
import app.ui.cache.CacheManager as RouterHolder
import app.webview.controller.WebViewController
import app.webview.controller.WebRouter.WebConfig

@Route(path = "/pipe/page/web")
class WebPageActivity : BaseActivity() {

    var title: String? = null
    var url: String? = null
    var content: String? = null
    var tag: String? = null

    init {
        ByteDecryptor.decryptBytes(byteArrayOf(), 245)
    }

    private val viewModelLazy: Lazy<WebViewController> = lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        )[WebViewController::class.java]
    }

    var loaded: Boolean = false

    val webController get() = viewModelLazy.value

    private val firstContainerId = R.id.first_container
    private val secondContainerId = R.id.second_container

    override fun initContentView() {
        setContentView(R.layout.activity_web)
    }

    /**
     * The base handling runs first, then the controller receives the same request code, result
     * code and data unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        webController.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // the shared instance is fetched once on its own before the lookup
        RouterHolder.instance
        val configKey = StringDecoder.decode(byteArrayOf(), 188)
        val config = RouterHolder.instance.get(configKey) as? WebConfig
        // A missing entry and an entry of another type both give null here. In that case the
        // activity closes without adding any fragments.
        if (config == null) {
            finish()
            return
        }
        // The config is attached before it is stored again, so anything that reads it under the
        // second key sees it already bound to this activity.
        config.attach(this)
        RouterHolder.instance
            .put(ByteDecryptor.decryptBytes(byteArrayOf(), 180), config)
        // Each navigation result is cast to ViewCacheFragment. A route that yields any other type
        // throws ClassCastException here.
        val fragment1 =
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 225))
                .navigation() as ViewCacheFragment
        val fragment2 =
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 173))
                .navigation() as ViewCacheFragment

        // The first route's fragment goes into first_container and the second route's fragment
        // into second_container.
        addFragment(fragment1, firstContainerId)
        addFragment(fragment2, secondContainerId)
    }

    fun addFragment(fragment: ViewCacheFragment, containerId: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(containerId, fragment)
        // 4099: fragment fade transition
        transaction.setTransition(4099)
        // replace removes any fragment already in the container. commitAllowingStateLoss lets the
        // commit run even after state was saved, but then this change is lost if the activity is
        // restored.
        transaction.commitAllowingStateLoss()
    }
}
