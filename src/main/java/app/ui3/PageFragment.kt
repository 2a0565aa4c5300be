/*
 * Hosts one child page chosen from the app config. loadData reads pageType and pageKey from the
 * arguments that newInstance stores. refreshUi observes the settings result, and showResult picks
 * a child fragment and swaps it into the container. currentFragment tracks the committed child so
 * it can be removed before a replacement and when the view is destroyed.
 */
package app.ui3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.example.app.ui.binding.BaseBindingFragment
import app.main.common.core.config.LogTags
import app.session.model.AppConfig2
import fragment.RequestConfig.SettingsManager
import app.image.log.LogWrapper
import app.storage.core.FragmentNavigator
import app.core.model.ApiResult
import app.core.impl.ui.ResourceIds
import app.core.impl.ui.WidgetLayouts
import app.main.features.pages.databinding.PageContainerBinding
import app.list.ui.ListFragment
import app.news.multi.TabsFragment
import app.pages.detail.PageFragment as CustomPageFragment

class PageFragment : BaseBindingFragment<PageContainerBinding, DefaultPage>() {
    private var pageType = 0
    private var pageKey: String = ""
    private var currentFragment: Fragment? = null

    override fun getLayoutId(): Int {
        return WidgetLayouts.PAGE
    }

    override fun createViewModel(): DefaultPage {
        // Scoped to the activity, so every PageFragment in the same activity shares one
        // DefaultPage.
        return ViewModelProvider(requireActivity()).get(DefaultPage::class.java)
    }

    override fun refreshUi() {
        // Tied to viewLifecycleOwner rather than the fragment itself; a null result is ignored and
        // leaves the current UI unchanged.
        SettingsManager.getInstance().listeners.observe(
            viewLifecycleOwner
        ) { result: ApiResult<AppConfig2?>? ->
            showResult(
                result ?: return@observe
            )
        }
    }

    fun showResult(result: ApiResult<AppConfig2?>) {
        // A failed result, or a success with no data, leaves this null and falls through to
        // showing the progress indicator.
        var fragment: Fragment? = null
        if (result.isSuccess) {
            val data = result.data
            if (data == null) {
                LogWrapper.logError(
                    LogTags.PAGE,
                    StringDecoder.decryptBytes(
                        byteArrayOf(), 250
                    ),
                    StringDecoder.decryptBytes(byteArrayOf(), 131)
                )
            } else {
                // One appId value selects the custom page whatever pageType is. Otherwise pageType
                // 1 gives a list, and any other value, including the default 0, gives tabs.
                fragment =
                    if (data.appId == ByteDecryptor.decryptBytes(
                            byteArrayOf(), 158
                        )
                    ) {
                        CustomPageFragment.newInstance(pageType, pageKey)
                    } else if (pageType == 1) {
                        ListFragment.newInstance(pageKey, null)
                    } else {
                        TabsFragment.FACTORY.newInstance(pageType, pageKey)
                    }
            }
        }
        if (fragment != null) {
            // Removes the previous child first, so only the newest one is tracked and later
            // removed.
            removeCurrentFragment()
            currentFragment = fragment
            binding!!.progress.visibility = View.GONE
            FragmentNavigator.commitFragment(
                childFragmentManager,
                fragment,
                ResourceIds.fragmentContainer
            )
        } else {
            // Nothing to show yet, so the spinner stays visible and any child already committed is
            // left in place.
            binding!!.progress.visibility = View.VISIBLE
        }
    }

    override fun setupListeners() {
        binding!!.progress.visibility = View.VISIBLE
    }

    fun removeCurrentFragment() {
        val fragment = currentFragment
        if (fragment != null) {
            FragmentNavigator.removeFragment(childFragmentManager, fragment)
        }
        // Cleared even when nothing was set, so a second call, such as onDestroyView after a swap,
        // finds null and does nothing.
        currentFragment = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeCurrentFragment()
    }

    override fun loadData() {
        val arguments = arguments
        // Missing arguments fall back to pageType 0 and an empty pageKey, which later selects the
        // tabs page unless the appId matches.
        pageType = if (arguments != null) {
            arguments.getInt(
                ByteDecryptor.decryptBytes(
                    byteArrayOf(), 161
                ), 0
            )
        } else {
            0
        }
        val arguments2 = getArguments()
        pageKey = if (arguments2 != null) {
            arguments2.getString(
                ByteDecryptor.decryptBytes(
                    byteArrayOf(), 160
                ), ""
            ) ?: ""
        } else {
            ""
        }
    }

    companion object {
        init {
            // decoded at class load; the results are not kept
            ByteDecryptor.decryptBytes(byteArrayOf(), 169)
            StringDecoder.decryptBytes(byteArrayOf(), 157)
            ByteDecryptor.decryptBytes(byteArrayOf(), 124)
        }

        /**
         * Packs pageType and pageKey into the arguments; loadData gets them back only if its
         * decoded keys equal the ones used here.
         */
        fun newInstance(pageType: Int, pageKey: String): PageFragment {
            val args = Bundle()
            args.putInt(ByteDecryptor.decryptBytes(byteArrayOf(), 105), pageType)
            args.putString(
                StringDecoder.decryptBytes(
                    byteArrayOf(), 224
                ), pageKey
            )
            val fragment = PageFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
