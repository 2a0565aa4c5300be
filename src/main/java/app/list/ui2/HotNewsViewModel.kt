/*
 * Builds a paged news list for a channel tag. loadHotNews fetches a page from the repository
 * inside launch and posts the ApiResult to one of two LiveData fields. appendNews inserts ad Edge
 * entries into each batch, and the ad spacing carries across pages through pageOffset and
 * isFirstLoad, so batches must arrive in display order with isRefresh set on the first one.
 * changeChannel stores the channel state, loads an ad when none is held, then starts a refresh.
 */
package app.list.ui2

import app.ad.loader.AdLoader
import app.ad.view.AdInstance as AdShowHelper
import app.core.model.ApiResult
import app.crypto.codec.ByteDecryptor
import app.model2.Edge
import app.news.data.NewsListApi
import app.session.model.LifecycleListener
import app.session.model.SessionInfo
import com.example.app.ui.base.ApiViewModel
import fragment.RequestConfig
import androidx.lifecycle.MutableLiveData
import kotlin.collections.toMutableList
import java.util.concurrent.atomic.AtomicInteger

class HotNewsViewModel(private val repository: NewsListApi) : ApiViewModel() {
    val loadMoreResult: MutableLiveData<ApiResult<List<SessionInfo>>> = MutableLiveData()
    val refreshResult: MutableLiveData<ApiResult<List<SessionInfo>>> = MutableLiveData()

    // 当前加载的页码，默认是0
    private val currentPage = AtomicInteger(0)

    /**
     * Count of news items placed after the last ad of the previous batch; the next batch subtracts
     * it from offset to keep the spacing.
     */
    private var pageOffset = 0
    /**
     * Makes offset use the first-gap setting until the first ad of a list has been inserted.
     */
    private var isFirstLoad = true
    var channel = ""
        private set
    var tag = ""
        private set
    var channelInfo:LifecycleListener? = null
        private set
    /**
     * 在更新的数据中按间隔插入广告条目
     * @param isRefresh 更新还是下拉加载更多
     * @param updatedData 更新的数据
     * @return 返回最新的集合数据
     */
    fun appendNews(isRefresh : Boolean, updatedData : List<Any>) :List<Any>{
        val collected = updatedData.toMutableList()
        if (isRefresh) {
            pageOffset = 0
            isFirstLoad = true
        }

        var startIndex = offset - pageOffset
        if (startIndex < 0) {
            // 列表更新后，起始索引比填充数据的索引小，取0
            startIndex = 0
        }
        // Example, assuming offset 3 on first load and 4 after: a refreshed batch of 10 puts an ad
        // at 3 (size 11), the next start is 4+4=8, an ad goes there (size 12), and the next start
        // of 13 ends the loop.
        while (startIndex < collected.size){
            val adPosition = startIndex + 1
            collected.add(startIndex, Edge(ByteDecryptor.decryptBytes(byteArrayOf(), 217),
                AdShowHelper.instance.createAdModel(adPosition),
                AdShowHelper.instance.createItemDecoration(adPosition)))
            isFirstLoad = false
            // adPosition is one past the ad just inserted, so offset news items lie between
            // consecutive ads.
            startIndex = offset + adPosition
        }
        // In the example 12-(13-4)=3 items follow the last ad, so the next batch starts at 4-3=1.
        pageOffset = collected.size - (startIndex - offset)
        return collected
    }

    // 相邻广告之间的新闻条数
    val offset: Int
        get() = if(isFirstLoad) RequestConfig.SettingsManager.getInstance().maxAttempts else RequestConfig.SettingsManager.getInstance().priority

    fun changeChannel(channel: String, tag: String){
        this.channel = channel
        this.tag = tag
        channelInfo = RequestConfig.SettingsManager.getInstance().getHeader(channel)
        if (! AdLoader.instance.hasAd(ByteDecryptor.decryptBytes(byteArrayOf(), 234))) {
            AdLoader.instance.loadAd(ByteDecryptor.decryptBytes(byteArrayOf(), 225))
        }
        loadHotNews(true)
    }
    // 加载新闻数据，isRefresh 用来标识是否是刷新操作，true 表示刷新，false 表示加载更多
    fun loadHotNews(isRefresh: Boolean) {
        launch {
            // 获取当前页码，如果是刷新则重置为 1，否则递增页码
            val page = if (isRefresh) 1 else currentPage.get() + 1
            // 请求仓库获取数据
            val result = repository.fetchNewsPage(tag, page)

            // 如果请求成功，更新当前页码
            if (result.isSuccess) {
                // The page only advances on success, so a failed load-more asks for the same page
                // again.
                currentPage.set(page)
            }

            // 根据是否是刷新更新对应的结果
            if (isRefresh) {
                loadMoreResult.postValue(result)
            } else {
                refreshResult.postValue(result)
            }
        }
    }

}
