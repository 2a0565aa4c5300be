/*
 * Fragment base that clears an optional cache map once its view is destroyed.
 */
package app.wallet.base

import androidx.databinding.ViewDataBinding
import app.ui.base.binding.TipViewModel
import app.ui.base.binding.ViewModelFragment

abstract class BaseCacheFragment<T : ViewDataBinding, VM : TipViewModel> : ViewModelFragment<T, VM>() {

    @JvmField
    var cache: HashMap<*, *>? = null

    override fun clearViewCache() {
        cache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
