/*
 * Shows a placeholder until a shared SDK initializer reports readiness, then replaces it with a
 * news fragment in its child container. newInstance packs an int code and a title into the
 * fragment arguments. loadData reads the int back into pageIndex and asks the view model for its
 * title. refreshUi observes DpSdkInitializer's initResult: a false value starts initialization
 * with that title, and a true value hides the placeholder and commits the child fragment built for
 * pageIndex.
 */
package app.pages.detail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ad.view.DpSdkInitializer
import app.storage.core.FragmentNavigator
import com.example.app.ui.binding.BaseBindingFragment
import app.core.impl.ui.ResourceIds
import app.core.impl.ui.WidgetLayouts
import app.pages.detail.PageFragmentBinding
import app.crypto.codec.ByteDecryptor

class PageFragment : BaseBindingFragment<PageFragmentBinding, NewsTTViewModel>() {
    companion object FACTORY {
        init {
            // decoded values are discarded
            ByteDecryptor.ooOo0OoO(byteArrayOf(), 159)
            ByteDecryptor.ooOo0OoO(byteArrayOf(), 37)
            ByteDecryptor.ooOo0OoO(byteArrayOf(), 77)
        }

        fun newInstance(nextCode: Int, nextTitle: String): PageFragment {
            val bundle = Bundle()
            bundle.putInt(ByteDecryptor.ooOo0OoO(byteArrayOf(), 134), nextCode)
            bundle.putString(ByteDecryptor.ooOo0OoO(byteArrayOf(), 177), nextTitle)
            
            val instance = PageFragment()
            instance.arguments = bundle

            return instance
        }
    }
    
    private var pageIndex: Int = 0
       
    override fun getLayoutId() = WidgetLayouts.pageFragment

    override fun refreshUi() {
        // Observing with viewLifecycleOwner ties delivery to the view's lifecycle, so
        // onStateChanged runs only while binding has a view.
        DpSdkInitializer.instance.initResult.observe(viewLifecycleOwner, ::onStateChanged)
    }

    private fun onStateChanged(isReady: Boolean) {
        if (isReady) {
            showPageFragment()
        } else {
            val instance = DpSdkInitializer.instance
            // Not ready yet, so start initialization with the view model's title and rely on a
            // later true value from initResult to show the page.
            instance.init(requireContext(), viewModel.title)
        }
    }

    override fun setupListeners() {}

    override fun loadData() {
        // getInt returns pageIndex (0 unless already set) when the key is absent, and the elvis
        // keeps it when arguments is null.
        pageIndex = arguments?.getInt(ByteDecryptor.ooOo0OoO(byteArrayOf(), 51), pageIndex) ?: pageIndex
        arguments?.getString(ByteDecryptor.ooOo0OoO(byteArrayOf(), 254), "")

        binding.placeholder.visibility = View.VISIBLE
        viewModel.loadTitle()
    }

    private fun showPageFragment() {
        binding.placeholder.visibility = View.GONE
        // Each true emission builds and commits another child fragment for the pageIndex set in
        // loadData.
        val task = viewModel.createNewsFragment(pageIndex)
        FragmentNavigator.commitFragment(childFragmentManager, task, ResourceIds.fragmentContainer)
    }

    override fun createViewModel(): NewsTTViewModel {

        // Passing this scopes the model to this fragment, so the same instance survives
        // configuration changes.
        val model = ViewModelProvider(this)
            .get(NewsTTViewModel::class.java)

        return model as NewsTTViewModel
    }
}
