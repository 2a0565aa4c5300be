package app.list.ui

import android.content.Context
import app.ad.loader.AdLoader
import app.ad.view.AdInstance as AdShowHelper
import app.core.model.ApiResult
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.model2.Edge
import app.news.data.CachedNewsRepository
import app.session.model.LifecycleListener
import app.session.model.SessionInfo
import app.session.model.TokenPair
import com.example.app.ui.base.ApiViewModel
import fragment.RequestConfig
import java.util.concurrent.atomic.AtomicInteger
import androidx.lifecycle.MutableLiveData

class NewsSingleViewModel(private val repository: CachedNewsRepository) : ApiViewModel() {

    val newsResult = MutableLiveData<ApiResult<List<SessionInfo>>>()

    val moreNewsResult = MutableLiveData<ApiResult<List<SessionInfo>>>()

    private val pageCounter = AtomicInteger(0)

    fun loadNews(categoryKey: String, refresh: Boolean, tokenPair: TokenPair?) {
        launch {
            if (!RequestConfig.SettingsManager.getInstance().isEnabled) {
                if (AdLoader.getInstance()
                        .priorityOf(ByteDecryptor.decrypt(byteArrayOf(), 66)) < 2
                ) AdLoader.getInstance()
                    .loadAd(StringDecoder.decode(byteArrayOf(), 226))
            }
            val page = if (refresh) 1 else pageCounter.get() + 1
            val result = repository.getCachedNews(categoryKey, tokenPair, page)
            if (result.isSuccess) pageCounter.set(page)
            if (refresh) {
                newsResult.postValue(result)
                // A failed refresh falls back to the stored history
                if (!result.isSuccess) {
                    loadHistory(categoryKey, tokenPair)
                }
            } else {
                moreNewsResult.postValue(result)
            }
            if (!RequestConfig.SettingsManager.getInstance().isEnabled) {
                if (AdLoader.getInstance()
                        .priorityOf(ByteDecryptor.decrypt(byteArrayOf(), 218)) < 4
                ) AdLoader.getInstance()
                    .loadAd(ByteDecryptor.decrypt(byteArrayOf(), 199))
            }
        }
    }

    fun findNewsItem(id: String): LifecycleListener? {
        return RequestConfig.SettingsManager.getInstance().getHeader(id)
    }

    private suspend fun loadHistory(token: String, status: TokenPair?) {
        val history = repository.getNewsListSync(token, status)
        if (history?.isNotEmpty() == true) {
            newsResult.postValue(ApiResult.success(history))
        }
    }

    private var firstLoad: Boolean = true

    /**
     * Number of items added after the last inserted ad, carried over to the next call of [insertAds].
     */
    private var offset = 0

    /**
     * Returns the spacing between ads: the first-load value until an ad has been inserted,
     * the regular value afterwards.
     */
    fun computeOffset(): Int {
        return if (firstLoad) {
            RequestConfig.SettingsManager.getInstance().maxAttempts
        } else {
            RequestConfig.SettingsManager.getInstance().priority
        }
    }

    /**
     * Inserts ad entries into a copy of the items list at the configured spacing.
     * The list is returned unchanged when the settings flag is enabled.
     *
     * @param items The list of items.
     * @param isRefresh Whether the list is loaded from the start; resets the spacing state.
     */
    fun insertAds(
        context: Context,
        newsList: List<Any?>,
        reset: Boolean
    ): List<Any?> {
        if (RequestConfig.SettingsManager.getInstance().isEnabled) return newsList
        val temp: MutableList<Any?> = ArrayList<Any?>(newsList)
        if (reset) {
            firstLoad = true
            offset = 0
        }
        var i: Int = computeOffset() - offset
        if (i < 0) i = 0
        while (i < temp.size) {
            val index = i + 1
            temp.add(
                i,
                Edge(
                    name = StringDecoder.decode(byteArrayOf(), 20),
                    left = AdShowHelper.createAdModel(index),
                    right = AdShowHelper.createItemDecoration(index)
                )
            )
            firstLoad = false
            i += computeOffset()
            i += 1
        }
        offset = temp.size - (i - computeOffset())
        return temp
    }
}
