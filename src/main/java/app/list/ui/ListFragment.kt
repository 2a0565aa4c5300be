/*
 * Shows a refreshable, paged news list for one category, with ads mixed into the items.
 * newInstance puts the category key and an optional token pair into the arguments, and loadData
 * reads them back and starts loading the first page through the view model. refreshUi observes two
 * results: newsResult replaces the whole list through handleNewsResult and replaceNews, and
 * moreNewsResult appends a page through appendNews. Swipe-to-refresh and a tap on the empty view
 * both reload page one, while the load-more gesture asks for the next page.
 */
package app.list.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.impl.ui.WidgetLayouts
import app.ad.view.AdInstance as AdShowHelper
import app.core.model.ApiResult
import app.list.ui.ListBinding
import app.image.log.LogWrapper
import app.model2.Edge
import app.recycler.adapter.AdManager
import app.session.WebTabFac
import app.session.model.SessionInfo
import app.session.model.TokenPair
import app.storage.core.ThemeUtils
import com.example.app.ui.binding.BaseBindingFragment
import androidx.recyclerview.widget.DividerItemDecoration
import app.crypto.codec.ByteDecryptor

class ListFragment : BaseBindingFragment<ListBinding, NewsSingleViewModel>() {

    override fun getLayoutId(): Int =
        WidgetLayouts.LIST


    /**
     * Holds an empty string until loadData runs; the lazy adapter reads it the first time it is
     * touched.
     */
    private var categoryKey: String = ""
    private var tokenPair: TokenPair? = null

    // Creating the adapter also requests the category's ads and binds their callbacks
    private val adapter: AdManager by lazy {
        // Runs on the first access to adapter, so the ad request and callbacks use whatever
        // categoryKey holds at that moment.
        val newAdapter = AdManager()
        AdShowHelper.instance.requestAd(
            manager = newAdapter,
            activity = requireActivity(),
            userId = categoryKey,
        )
        AdShowHelper.instance.bindAdCallbacks(
            requireActivity(),
            newAdapter,
            viewModel.findNewsItem(categoryKey)
        )
        newAdapter
    }

    companion object {
        fun newInstance(key: String, tokenPair: TokenPair?): ListFragment {
            val bundle = Bundle().apply {
                putString(ByteDecryptor.ooOo0OoO(byteArrayOf(), 154), key)
                // When tokenPair is null, nothing is stored under the key, and loadData later
                // reads null.
                tokenPair?.let {
                    putParcelable(ByteDecryptor.ooOo0OoO(byteArrayOf(), 225), it)
                }
            }
            return ListFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun loadData() {
        // A missing argument falls back to the default and orEmpty, so categoryKey is never null.
        categoryKey = arguments?.getString(
            ByteDecryptor.ooOo0OoO(byteArrayOf(), 199),
            ""
        ).orEmpty()
        tokenPair = arguments?.getParcelable(
            ByteDecryptor.ooOo0OoO(byteArrayOf(), 197)
        )

        reloadFirstPage()
    }

    override fun createViewModel(): NewsSingleViewModel {
        val factory = NewsSingleViewModelFactory()
        return ViewModelProvider(this, factory)[NewsSingleViewModel::class.java]
    }

    private fun reloadFirstPage() {
        // Pauses the category's current news item before reloading; if findNewsItem returns null,
        // the call is skipped.
        viewModel.findNewsItem(categoryKey)?.onPause()
        binding.emptyState.emptyView.visibility = View.GONE
        // The swipe gesture may already have turned the spinner on, so it is only set when it is
        // off.
        if (!binding.swipeRefresh.isRefreshing) {
            binding.swipeRefresh.isRefreshing = true
        }
        viewModel.loadNews(
            categoryKey = categoryKey,
            refresh = true,
            tokenPair = tokenPair
        )
    }


    private fun handleNewsResult(result: ApiResult<List<SessionInfo>>) {
        // The spinner stops on both success and failure.
        binding.swipeRefresh.isRefreshing = false

        if (result.isSuccess) {
            val newsData = result.data
            // A successful but null or empty result shows the empty view only when the adapter
            // holds no items, so a list already on screen stays visible.
            if (!newsData.isNullOrEmpty()) {
                replaceNews(AdShowHelper.instance.sortAdsByType(newsData))
            } else {
                if (adapter.getItems().isEmpty()) {
                    binding.emptyState.emptyView.visibility = View.VISIBLE
                }
            }
        } else {
            // On failure, the result code and message are logged, and the same empty-view rule
            // applies.
            LogWrapper.logVerbose(
                WebTabFac.BaseURL,
                ByteDecryptor.ooOo0OoO(byteArrayOf(), 199),
                ByteDecryptor.ooOo0OoO(byteArrayOf(), 120) + result.code +
                    ByteDecryptor.ooOo0OoO(byteArrayOf(), 107) + result.message
            )
            if (adapter.getItems().isEmpty()) {
                binding.emptyState.emptyView.visibility = View.VISIBLE
            }
        }
        // Passes the success flag to the category's news item, if there is one.
        viewModel.findNewsItem(categoryKey)?.onVisibilityChanged(result.isSuccess)
    }

    private fun replaceNews(list: List<Any>) {
        LogWrapper.logVerbose(
            WebTabFac.BaseURL,
            ByteDecryptor.ooOo0OoO(byteArrayOf(), 127),
            ByteDecryptor.ooOo0OoO(byteArrayOf(), 44)
        )

        // The adapter is attached only once the first non-empty page arrives.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }

        // Closes the parent of every Edge among the old items before they are replaced.
        adapter.getItems().forEach {
            if (it is Edge) it.parent?.close()
        }

        adapter.setItems(
            viewModel.insertAds(
                context = requireContext(),
                newsList = list,
                reset = true
            )
        )

    }

    private fun appendNews(list: List<Any>?) {
        LogWrapper.logVerbose(
            WebTabFac.BaseURL,
            ByteDecryptor.ooOo0OoO(byteArrayOf(), 236),
            ByteDecryptor.ooOo0OoO(byteArrayOf(), 93)
        )

        // A null or empty page marks the end of the list; any other page resets the load state and
        // is appended with reset set to false, unlike in replaceNews.
        if (list.isNullOrEmpty()) {
            binding.swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE)
        } else {
            binding.swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL)
            val newList = viewModel.insertAds(
                context = requireContext(),
                newsList = list,
                reset = false
            )

            adapter.addItems(newList)
        }
    }

    override fun refreshUi() {
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed.
        viewModel.newsResult.observe(viewLifecycleOwner, ::handleNewsResult)
        viewModel.moreNewsResult.observe(viewLifecycleOwner) { result ->
            appendNews(result.data)
        }
    }

    override fun setupListeners() {
        binding.emptyState.emptyView.visibility = View.GONE

        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                ThemeUtils.getDefaultThemeResId(requireContext())
            )
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), 1)
        )

        binding.swipeRefresh.setOnRefreshListener {
            reloadFirstPage()
        }

        binding.swipeRefresh.setOnLoadListener {
            // Requests the next page with refresh set to false, and its result arrives through
            // moreNewsResult.
            viewModel.loadNews(
                categoryKey = categoryKey,
                refresh = false,
                tokenPair = tokenPair
            )
        }

        // Tapping the empty view retries the first-page load.
        binding.emptyState.emptyView.setOnClickListener {
            reloadFirstPage()
        }
    }
}
