/*
 * Base fragment that asks the activity-scoped TabContainerViewModel to load a child fragment for
 * pageName as soon as initData runs, then either places that fragment in the container or shows
 * the empty view with the result's message. showProgress is called before loadData, and
 * handleResult hides the progress view on both branches. Subclasses supply pageName and can
 * override hasHeader to show the content view.
 */
package app.ui.page

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.core.model.ApiResult
import app.core.model.Consumer
import app.storage.core.FragmentNavigator
import app.crash.Logger
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.lifecycle.tracker.PageBinding
import app.common.ui.base.page.fragment.BaseBindingFragment

abstract class StatefulFragment : BaseBindingFragment<PageBinding>() {

    /**
     * Scoped to requireActivity(), so every fragment in the same activity shares one instance; the
     * first access must come while the fragment is attached.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity())[TabContainerViewModel::class.java]
    }

    abstract val pageName: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): PageBinding {
        return PageBinding.inflate(inflater, container, false).apply {
            // Header visibility is set only once, at inflation, from hasHeader().
            if (hasHeader())
                content.visibility = View.VISIBLE
            else
                content.visibility = View.GONE
        }
    }

    override fun initData() {
        super.initData()
        requestData()
    }

    open fun hasHeader(): Boolean {
        return false
    }

    /**
     * Each call logs pageName, shows progress and starts a new load.
     */
    fun requestData() {
        Logger.logError(
            StringDecoder.decode(byteArrayOf(), 18),
            StringDecoder.decode(byteArrayOf(), 174) + pageName
        )
        showProgress()
        // The consumer only forwards the result to handleResult.
        viewModel.loadData(requireActivity(), pageName, Consumer<ApiResult<Fragment>> { result ->
            handleResult(result)
        })
    }

    fun hideProgress() {
        binding.progress.visibility = View.GONE
    }

    fun showProgress() {
        binding.progress.visibility = View.VISIBLE
    }

    fun handleResult(result: ApiResult<Fragment>) {
        val data = result.data
        // A result with null data counts as a failure.
        if (data != null) {
            hideProgress()
            FragmentNavigator.commitFragment(childFragmentManager, data, binding.container.id)
        } else {
            hideProgress()
            binding.emptyView.visibility = View.VISIBLE
            // A null message leaves the text empty.
            binding.messageView.text = result.message ?: ""
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            // Decoded once when the class is loaded; the result is not used.
            ByteDecryptor.decrypt(byteArrayOf(), 111)
        }
    }
}
