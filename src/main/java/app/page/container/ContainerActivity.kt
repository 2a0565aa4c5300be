/*
 * Hosts one fragment chosen at runtime and sends back navigation through the fragment back stack.
 * createFragment first takes a Fragment from DepositRegistry under "Contain:Fragment". If there is
 * none, it creates one from the class named under that key in this activity's manifest meta-data.
 * ensureFragment reports whether either way produced one. onCreate wires the toolbar and the
 * system back button to popOrFinish. On a fresh start it replaces the container content with the
 * fragment; on restore it adds the fragment only if the container is empty.
 */
package app.page.container

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.bbctsuwm.zictsapple.R
import com.core.kit.app.base.helper.DepositRegistry
import com.core.kit.app.base.page.BaseActivity
import app.common.log.LogConfig.Logger as AppLog

@Route(path = "/base/page/container")
open class ContainerActivity : BaseActivity() {

    /**
     * Defaults to the window's content view; because it is a var of an open class, a subclass can
     * point it at another container before onCreate shows the fragment.
     */
    var containerId: Int = android.R.id.content

    var fragment: Fragment? = null

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            popOrFinish()
        }
    }

    override fun onSetupContent() {
    }

    override fun ensureFragment(): Boolean {
        createFragment()
        return fragment != null
    }

    fun createFragment() {
        val key = "Contain:Fragment"
        // 1) фрагмент, сохранённый в DepositRegistry
        fragment = DepositRegistry.instance.get(key) as? Fragment
        if (fragment != null) return

        // 2) из AndroidManifest: <activity ...><meta-data android:name="Contain:Fragment" android:value="com.xxx.MyFragment"/>
        val t0 = System.currentTimeMillis()

        val ai = try {
            // Uses this::class so a subclass reads its own manifest entry; any lookup failure
            // becomes null and skips the manifest path.
            packageManager.getActivityInfo(ComponentName(this, this::class.java), PackageManager.GET_META_DATA)
        } catch (e: Exception) {
            null
        }
        val target = ai?.metaData?.getString(key)
        if (!target.isNullOrEmpty()) {
            fragment = try {
                // Needs a public no-argument constructor; a missing class, a throwing constructor
                // or a non-Fragment class all leave fragment null.
                Class.forName(target).getConstructor().newInstance() as? Fragment
            } catch (e: Exception) {
                null
            }
        }

        val t1 = System.currentTimeMillis()
        AppLog.tag("timeUsage").debug("[CreateFragment] cost: ${t1 - t0}")
    }

    // ============ UI ============

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Toolbar + Back
        findViewById<Toolbar>(R.id.toolbar)?.let { toolbar ->
            toolbar.setNavigationOnClickListener { popOrFinish() }
        }

        onBackPressedDispatcher.addCallback(backCallback)

        if (!isRestoring()) {
            showFragment()
        } else {
            val existing = fragment
            // Adds only when the container holds nothing, so a fragment the FragmentManager
            // already restored is not put in twice.
            if (existing != null && supportFragmentManager.findFragmentById(containerId) == null) {
                supportFragmentManager.beginTransaction().apply {
                    add(containerId, existing, existing.javaClass.name)
                }.commitNow()
            }
        }
    }

    fun showFragment() {
        val f = fragment ?: return
        supportFragmentManager.beginTransaction().apply {
            replace(containerId, f, f.javaClass.name)
        }.commitNow()
    }

    // ============ Navigation / Закрытие ============

    fun popOrFinish() {
        // Pops one back-stack entry if any exist, otherwise closes the activity.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

}
