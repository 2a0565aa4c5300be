/*
 * Fragment base that lazily builds one ViewModelFactory and clears its view cache once the view is
 * destroyed.
 */
package app.ui.fragment

import java.util.HashMap
import app.ui.viewmodel.ViewModelFactory

abstract class ViewCacheFragment : BaseFragment() {

    /**
     * Created on the first getFactory call, then reused for every holder.
     */
    private val viewModelLazy = lazy { ViewModelFactory(this) }
    private var viewCache: HashMap<Any, Any>? = null

    fun getFactory(): ViewModelFactory = viewModelLazy.value

    open fun <T> createProvider(): ViewModelFactory.Holder<T> = getFactory().createHolder<T>()

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
