/*
 * Hosts a Fragment chosen at runtime. loadContentFragment reads a route path from the launching
 * intent's extras, removes one entry from that bundle, and asks ARouter to build the path with the
 * remaining extras. A Fragment result is added to the container view. When the extras, the path or
 * a Fragment result is missing, it pops the back stack or finishes the activity instead.
 * Subclasses can override getContainerId to place the fragment somewhere other than the window's
 * content root.
 */
package app.container3

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.storage.core.FragmentNavigator
import app.crash.Logger
import app.crash.WindowHelper
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.ui.ViewIds
import app.ui.fragment.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 开源组件 Activity 容器
 * 用于承载通过路由拉起的 Fragment
 */
@Route(path = "/open/activity/container")
open class ContainerActivity : BaseActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        WindowHelper.applyFullscreenLayout(window)
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
    }

    override fun loadContentFragment() {
        val bundle: Bundle? = intent.extras
        var realFragment: Fragment? = null

        if (bundle == null) {
            Logger.logInfo(StringDecoder.decode(byteArrayOf(), 77), StringDecoder.decode(byteArrayOf(), 77))
        } else {
            // A null return here means the intent carried extras but no route path under this key,
            // which is logged and falls through to popBackStackOrFinish.
            val realFragmentPath = bundle.getString(ByteDecryptor.decode(byteArrayOf(), 140))
            if (realFragmentPath == null) {
                Logger.logInfo(StringDecoder.decode(byteArrayOf(), 76), ByteDecryptor.decode(byteArrayOf(), 157))
            } else {
                Logger.logError(ByteDecryptor.decode(byteArrayOf(), 63), ByteDecryptor.decode(byteArrayOf(), 27) + realFragmentPath)
                bundle.remove(StringDecoder.decode(byteArrayOf(), 31))
                // The safe cast `as? Fragment` turns a navigation result that is null or not a
                // Fragment into null, so such routes also end in popBackStackOrFinish rather than
                // a crash.
                realFragment = ARouter.getInstance()
                    .build(realFragmentPath)
                    .with(bundle)
                    .navigation() as? Fragment
            }
        }

        // Logs the resolved fragment, including a null one, before choosing between adding it and
        // leaving.
        Logger.logError(StringDecoder.decode(byteArrayOf(), 244), StringDecoder.decode(byteArrayOf(), 68) + realFragment)
        if (realFragment != null) {
            FragmentNavigator.addFragment(
                supportFragmentManager,
                realFragment,
                getContainerId()
            )
        } else {
            popBackStackOrFinish()
        }
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 131)
        }
    }

    /**
     * Undoes the top fragment transaction when one is on the back stack; only with an empty back
     * stack is the whole activity finished.
     */
    fun popBackStackOrFinish() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    /**
     * Defaults to android.R.id.content, the window's root content frame.
     */
    open fun getContainerId(): Int = android.R.id.content
}
