/*
 * Shows a keyword topic list. loadData reads a channel and keyword from the arguments and asks the
 * view model to switch channel. Pull-to-refresh or a tap on the empty view calls reload, and
 * pull-up asks for the next page. Results arrive through two LiveData streams observed in
 * refreshUi: one goes to handleResult, which replaces the list through showItems, and the other
 * goes to showLoadMoreResult, which appends. The lazily built AdManager holds the items for both
 * paths, and the empty view appears only when it holds nothing.
 */
package app.list.ui2

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.example.app.ui.binding.BaseBindingFragment
import app.image.log.LogWrapper
import fragment.DefaultName
import app.session.model.SessionInfo
import app.core.model.ApiResult
import app.storage.core.StatusBarUtils
import app.storage.core.ThemeUtils
import app.core.impl.ui.WidgetLayouts
import app.ad.view.AdInstance as AdShowHelper
import app.main.feature.news.databinding.ListBinding
import app.model2.Edge
import app.recycler.adapter.AdManager
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * 关键词专题页
 */
class KeywordListFragment : BaseBindingFragment<ListBinding, HotNewsViewModel>() {

    /**
     * Built on first access, which also requests ads and binds ad callbacks for the view model's
     * channel. requireActivity throws if the fragment is detached at that moment.
     */
    val presenter by lazy {
        AdManager().apply {
            AdShowHelper.requestAd(requireActivity(), this, viewModel.channel)
            AdShowHelper.bindAdCallbacks(requireActivity(), this, viewModel.channelInfo)
        }
    }

    override fun getLayoutId(): Int {
        return WidgetLayouts.keywordList
    }

    override fun createViewModel(): HotNewsViewModel {
        return ViewModelProvider(this, HotNewsViewModelFactory()).get(HotNewsViewModel::class.java)
    }

    override fun setupListeners() {
        // 全屏显示
        activity?.window?.let {
            StatusBarUtils.applyFullScreen(it)
        }
        
        // 默认隐藏空状态视图
        binding.emptyState.emptyView.visibility = View.GONE
        
        // 设置重试按钮点击事件
        binding.retryButton.setOnClickListener {
            finish()
        }

        // 初始化refreshLayout
        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), 
                ThemeUtils.getDefaultThemeResId(requireContext())))
                
        // 列表控件设置
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The 1 equals DividerItemDecoration.VERTICAL, matching the vertical LinearLayoutManager.
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), 1))

        
        // 设置下拉刷新和上拉加载监听器
        binding.swipeRefresh.setOnRefreshListener {
            reload()
        }
        // Pull-up passes false to loadHotNews, while reload passes true.
        binding.swipeRefresh.setOnLoadListener {
            viewModel.loadHotNews(false)
        }
        
        // 空状态点击重新加载
        binding.emptyState.emptyView.setOnClickListener {
            reload()
        }
    }


    override fun loadData() {
        // A null bundle or a missing key both fall back to an empty string, so changeChannel never
        // receives null.
        val channel = arguments?.getString(StringDecoder.decode(byteArrayOf(), 165), "") ?: ""
        val keyword = arguments?.getString(StringDecoder.decode(byteArrayOf(), 60), "") ?: ""
        binding.keywordView.text = keyword
        // 自动刷新（显示刷新动画）
        binding.swipeRefresh.isRefreshing = true
        // 加载频道数据
        viewModel.changeChannel(channel, keyword)
    }

    fun reload() {
        // The empty view is hidden here, so it returns only if the new result is empty or failed
        // while the list is still empty.
        viewModel.channelInfo?.onPause()
        // 隐藏空状态视图
        binding.emptyState.emptyView.visibility = View.GONE
        // 设置刷新状态
        if(!binding.swipeRefresh.isRefreshing)
        // A swipe has already turned the spinner on, so it is set only when it is off.
        binding.swipeRefresh.isRefreshing = true
        // 重新加载数据
        viewModel.loadHotNews(true)
    }

    /**
     * 在ui层级处理请求结果分发
     */
    override fun refreshUi() {
        // 观察频道加载状态
        viewModel.loadMoreResult.observe(viewLifecycleOwner) {
            // Results from loadMoreResult replace the whole list.
            handleResult(it)
        }
        viewModel.refreshResult.observe(viewLifecycleOwner) {
            // The payload is cast to List<Any>? and appended; a null or empty page ends paging.
            showLoadMoreResult(it.data as List<Any>?)
        }
    }
    
    /**
     * 处理加载结果
     */
    fun handleResult(result: ApiResult<List<SessionInfo>>) {
        // 刷新完成
        binding.swipeRefresh.isRefreshing = false
        if (result.isSuccess){
            val data=result.data
            if (data.isNullOrEmpty()){
                // For example, a successful empty result while the list already has items leaves
                // the list unchanged and the empty view hidden.
                if (presenter.getItems().isEmpty())
                binding.emptyState.emptyView.visibility = View.VISIBLE
            }else{
                // Data is reordered by ad type before it replaces the list.
                val allData = AdShowHelper.sortAdsByType(data)
                showItems(allData)
            }
        }else{
            // On failure the result code and message are logged, then the same empty-list check
            // runs.
            LogWrapper.log(
                DefaultName.instance,
                ByteDecryptor.decode(byteArrayOf(), 154),
                StringDecoder.decode(byteArrayOf(), 246) + result.code +
                    ByteDecryptor.decode(byteArrayOf(), 230) + result.message
            )
            // 请求失败
            if (presenter.getItems().isEmpty())
            binding.emptyState.emptyView.visibility = View.VISIBLE
        }
        val channelInfo = viewModel.channelInfo
        // Runs on both success and failure and passes the success flag to the channel info.
        channelInfo?.onVisibilityChanged(result.isSuccess)
    }

    /**
     * 加载更多结果展示
     */
    fun showLoadMoreResult(data: List<Any>?) {
        LogWrapper.log(
            DefaultName.instance,
            StringDecoder.decode(byteArrayOf(), 115),
            StringDecoder.decode(byteArrayOf(), 203)
        )
        
        if (data.isNullOrEmpty()) {
            // A null or empty page sets NO_MORE; otherwise the load state goes back to NORMAL.
            binding.swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE)
        } else {
            // Items go through appendNews with false, unlike showItems, which passes true, and are
            // added after the existing ones.
            binding.swipeRefresh.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL)
            // 追加新数据
            presenter.addItems(viewModel.appendNews(false, data))
        }
    }

    /**
     * 统一处理数据显示，用新数据替换列表中的现有数据
     * @param contacts 要显示的数据列表
     */
    fun showItems(contacts: List<Any>) {
        LogWrapper.log(
            DefaultName.instance,
            StringDecoder.decode(byteArrayOf(), 131),
            ByteDecryptor.decode(byteArrayOf(), 108)
        )

        // The adapter is attached only once, on the first full result, so the list stays blank
        // until then.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = presenter
        }

        val oldItems = presenter.getItems()
        // Each Edge item being replaced has its parent closed, and null parents are skipped; other
        // item types are left alone.
        for (item in oldItems){
            if (item is Edge){
                item.parent?.close()
            }
        }
        // 更新数据
        presenter.setItems(viewModel.appendNews(true,contacts))


    }

    /**
     * 关键字专题页实例
     */
    companion object {
        // 类加载时执行
        init {
            // Runs once when the class loads, and both decode results are discarded.
            StringDecoder.decode(byteArrayOf(), 215)
            ByteDecryptor.decode(byteArrayOf(), 236)
        }

        /**
         * 创建关键字专题页实例
         * @param channel 频道
         * @param keyword 关键字
         * @return 关键字专题页实例
         */
        fun newInstance(channel:String,keyword: String?): KeywordListFragment {
            val args = Bundle()
            // Arguments are written only when keyword is non-null; otherwise the bundle stays
            // empty and loadData reads empty strings.
            keyword?.let {
                args.putString(ByteDecryptor.decode(byteArrayOf(), 195), channel)
                args.putString(StringDecoder.decode(byteArrayOf(), 70), keyword)
            }

            val fragment = KeywordListFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
