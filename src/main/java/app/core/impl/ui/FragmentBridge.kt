/*
 * Implements FragmentLauncher by delegating fragment creation to PageFragment and navigation to
 * the shared NewsCacheManager.
 */
package app.core.impl.ui

import androidx.fragment.app.Fragment
import app.core.model.Consumer
import fragment.FragmentLauncher
import app.news.cache.NewsCacheManager
import app.ui3.PageFragment

class FragmentBridge : FragmentLauncher {
    override fun createFragment(type: Int, url: String): Fragment {
        return PageFragment.newInstance(type, url)
    }

    override fun navigate(url: String, callback: Consumer<Boolean>) {
        // The callback is handed unchanged to the cache call.
        NewsCacheManager.getInstance().cache(url, callback)
    }
}
