/*
 * Supplies a fragment on request by asking ARouter for whatever is registered at a fixed path.
 */
package app.fragment.routing

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import router.core.fragment.provider.FragmentProvider

/**
 * A fragment reached by its ARouter [path]; null when no fragment is registered there.
 */
class RouteFragmentSource(private val path: String) : FragmentProvider<Fragment> {
    /**
     * The nullable cast keeps a null result null; a registered target that is not a Fragment makes
     * the cast throw.
     */
    override fun getResult(): Fragment? = ARouter.getInstance().build(path).navigation() as Fragment?
}
