package app.news.multi

import androidx.lifecycle.MutableLiveData
import app.core.model.ApiResult
import app.news.data.CachedNewsRepository
import app.session.model.LifecycleListener
import app.session.model.TokenPair
import com.example.app.ui.base.ApiViewModel
import fragment.RequestConfig

/**
 * Loads the news tabs through [repository] and publishes them in [tabs].
 */
class NewsMultiViewModel(

    private val repository: CachedNewsRepository

) : ApiViewModel() {

    /**
     * Result of the latest tab load.
     */
    val tabs = MutableLiveData<ApiResult<List<TokenPair>>>()

    /**
     * Looks up the entry registered for [tab] in [RequestConfig].
     */
    fun findTab(tab: String): LifecycleListener? =
        RequestConfig.getInstance().getHeader(tab)

    /**
     * Loads [page] of [tab] from the repository and posts the result to [tabs].
     */
    fun loadTab(tab: String, page: Int) {
        launch {
            val result = repository.getCachedNewsPage(tab, page)
            tabs.setValue(result)
        }
    }
}
