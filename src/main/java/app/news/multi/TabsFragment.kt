/*
 * Shows a tab strip over a ViewPager whose pages are list screens, one per TokenPair the view
 * model returns for this fragment's base URL. loadData reads the index and URL from the arguments,
 * and loadContent asks the view model for tabs. refreshUi observes that result, and handleResult
 * either fills the pager adapter or reveals the retry button, which calls loadContent again. The
 * object found by findTab(baseUrl) gets onCreate, onResume and onDestroy calls in step with this
 * fragment.
 */
package app.news.multi

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.example.app.ui.binding.BaseBindingFragment
import com.google.android.material.tabs.TabLayout
import app.ad.view.AdInstance as AdShowHelper
import app.news.multi.NewsMultiViewModel as NewsViewModel
import app.core.model.ApiResult
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.image.log.LogWrapper
import app.list.ui.ListFragment
import app.news.cache.NewsCacheManager
import app.session.model.TokenPair
import fragment.DefaultName
import fragment.RequestConfig
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import app.core.impl.ui.WidgetLayouts
import app.news.reader.main.databinding.RunMineWatchVideoSelDialogBinding

class TabsFragment : BaseBindingFragment<RunMineWatchVideoSelDialogBinding, NewsViewModel>() {

    /**
     * Lazy, so childFragmentManager is first read when the adapter is first used; the inner
     * adapter also reads baseUrl each time it builds a page.
     */
    val adapter by lazy { TabPagerAdapter(childFragmentManager) }
    private var baseUrl = ""
    /**
     * Stays -1 until loadData runs; when the arguments are missing, loadData sets it to 0 and sets
     * baseUrl to "".
     */
    private var pageIndex = -1

    override fun getLayoutId() = WidgetLayouts.run_mine_watch_video_sel_dialog

    override fun createViewModel(): NewsViewModel {
        return ViewModelProvider(this, ViewModelFactory()).get(NewsViewModel::class.java)
    }

    override fun loadData() {
        pageIndex = arguments?.getInt(ByteDecryptor.decryptBytes(byteArrayOf(), 35)) ?: 0
        baseUrl = arguments?.getString(StringDecoder.decode(byteArrayOf(), 234), "") ?: ""
        viewModel.findTab(baseUrl)?.onCreate()
        loadContent()
    }

    fun loadContent() {
        LogWrapper.logVerbose(DefaultName.instance, ByteDecryptor.decryptBytes(byteArrayOf(), 237),
            ByteDecryptor.decryptBytes(byteArrayOf(), 253) + this)
        // The retry button stays hidden while the request is pending, and only handleResult shows
        // it again.
        binding.loadingView.visibility = android.view.View.VISIBLE
        binding.errorLayout.retryButton.visibility = android.view.View.GONE
        viewModel.loadTab(baseUrl, pageIndex)
    }

    override fun refreshUi() {
        viewModel.tabs.observe(viewLifecycleOwner) { state ->
            handleResult(state)
        }
    }

    /**
     * An empty success or a failure shows retry only when no tabs are on screen yet, so a failed
     * reload keeps the pages already shown; a failure also shows a short toast.
     */
    fun handleResult(state: ApiResult<List<TokenPair>>) {
        binding.loadingView.visibility = android.view.View.GONE
        if (state.isSuccess) {
            val list = state.data
            if (list == null || list.isEmpty()) {
                if (adapter.items == null || adapter.items!!.isEmpty()) {
                    binding.errorLayout.retryButton.visibility = android.view.View.VISIBLE
                }
            } else {
                showItems(list)
            }
        } else {
            if (adapter.items == null || adapter.items!!.isEmpty()) {
                binding.errorLayout.retryButton.visibility = android.view.View.VISIBLE
            }
            Toast.makeText(requireContext(), ByteDecryptor.decryptBytes(byteArrayOf(), 62), Toast.LENGTH_SHORT).show()
        }
    }

    fun showItems(items: List<TokenPair>) {
        // The adapter is attached on the first non-empty result only; later results just replace
        // its items.
        if (binding.viewPager.adapter == null) {
            binding.viewPager.adapter = adapter
        }
        adapter.items = items
        // This runs after the items setter has called notifyDataSetChanged, so setupWithViewPager
        // has already rebuilt the tabs to match the new item count.
        setupTabs()
    }

    fun setupTabs() {
        val count = binding.tabLayout.tabCount
        if (count <= 0) return
        // Tab i and items[i] share a position, so each tab gets its item's key as text and a
        // custom title view built from that item.
        for (i in 0 until count) {
            binding.tabLayout.getTabAt(i)?.let { tab ->
                adapter.items?.get(i)?.let { item ->
                    tab.setText(item.key)
                    tab.setCustomView(AdShowHelper.instance.createTitleView(requireContext(), item))
                }
            }
        }
    }

    override fun setupListeners() {
        // A selected tab moves the pager to that tab's position.
        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener(binding.viewPager))
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.errorLayout.retryButton.setOnClickListener {
            loadContent()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.findTab(baseUrl)?.onDestroy()
        // The news cache is cleared only when this page index equals the maxRetries setting.
        if (pageIndex == RequestConfig.SettingsManager.instance.maxRetries) {
            NewsCacheManager.getInstance().clear()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.findTab(baseUrl)?.onResume()
    }

    class TabSelectedListener(private val viewPager: ViewPager) : TabLayout.OnTabSelectedListener {

        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabSelected(tab: TabLayout.Tab?) {
            val position = tab?.getPosition() ?: return
            viewPager.setCurrentItem(position)
        }
    }

    /**
     * Behavior flag 1 resumes only the page currently on screen.
     */
    inner class TabPagerAdapter(adapter: FragmentManager) : FragmentPagerAdapter(adapter, 1) {

        var items: List<TokenPair>? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getCount() = items?.size ?: 0

        override fun getItem(position: Int): Fragment {
            // Each page gets this fragment's baseUrl plus the TokenPair at its position.
            val url = items?.get(position)
            return ListFragment.newInstance(baseUrl, url)
        }
    }

    companion object {
        val FACTORY = Factory()

        init {
            StringDecoder.decode(byteArrayOf(), 210)
            StringDecoder.decode(byteArrayOf(), 20)
            StringDecoder.decode(byteArrayOf(), 5)
        }
    }

    class Factory {
        /**
         * The index and URL go into the arguments bundle, which loadData reads back.
         */
        fun newInstance(index: Int, baseUrl: String): TabsFragment {
            return TabsFragment().apply {
                arguments = Bundle().apply {
                    putInt(ByteDecryptor.decryptBytes(byteArrayOf(), 53), index)
                    putString(ByteDecryptor.decryptBytes(byteArrayOf(), 34), baseUrl)
                }
            }
        }
    }
}
