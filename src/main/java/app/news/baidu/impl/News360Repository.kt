package app.news.baidu.impl

import android.content.Context
import android.view.View
import news.api.NewsApi
import com.app.apiimpl.news.data.model.NewsModel
import fragment.RequestConfig
import com.app.core.feed.log.logInfo
import fragment.DefaultName
import app.autosize.StartupManager
import app.session.model.LifecycleListener
import app.session.model.SessionInfo
import app.session.model.TokenPair
import app.session.model.ViewSnapshot
import app.network.http.HttpClientProvider
import app.core.model.ApiResult
import app.core.model.Consumer
import app.storage.core.AppContext
import com.app.core.utils.FileUtils
import app.storage.core.JsonUtils
import app.storage.core.TextFiles
import com.google.gson.reflect.TypeToken
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import app.crypto.codec.ByteDecryptor as StringCipher
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.web.WebPageActivity
import java.io.File
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository for fetching and caching news data from the news API.
 *
 * Handles HTTP communication, response mapping, and local file caching.
 */
class News360Repository : NewsModel {

    companion object {
        private val instanceLazy: Lazy<News360Repository> = lazy { News360Repository() }

        init {
            StringCipher.decode(byteArrayOf(), 116)
        }

        fun get(): News360Repository = getInstance()

        fun getInstance(): News360Repository = instanceLazy.value
    }

    private val apiServiceLazy: NewsApi by lazy {
        HttpClientProvider.create(StringDecoder.decode(byteArrayOf(), 196), NewsApi::class.java)
    }

    fun getApiService(): NewsApi = apiServiceLazy

    private fun mapCategories(dataList: List<NewsCate>): List<TokenPair> {
        return dataList
            .filter { it.available }
            .map { TokenPair(it.name, it.c) }
    }

    private fun newsItems(category: TokenPair?, newsList: List<News>): List<SessionInfo> {
        return newsList.map { input ->
            SessionInfo().also {
                it.setName(input.title)
                it.setCode("")
                it.setNickname(input.from)
                it.setSessionId(input.timestamp)
                it.setTags(input.imageUrls)
                it.setSummary(input.url)
                it.setLabel(StringDecoder.decode(byteArrayOf(), 209))
                it.setListener(NewsItemBinder(it))
                it.setToken(category)
                it.setType(if ((it.getTags()?.size ?: 0) > 0) 1 else 0)
            }
        }
    }

    private fun buildNewsResult(
        category: TokenPair?,
        newsDataResult: HttpResponseWarp<List<News>>?
    ): ApiResult<List<SessionInfo>>? {
        if (newsDataResult == null) {
            return ApiResult.error(message = StringDecoder.decode(byteArrayOf(), 57))
        }
        val newsList = newsDataResult.data?.data
        if (newsList.isNullOrEmpty()) {
            return ApiResult.error(message = StringDecoder.decode(byteArrayOf(), 168))
        }
        val newsItems = newsItems(category, newsList)
        return ApiResult.success(newsItems)
    }

    override suspend fun loadNewsTab(
        cacheKey: String,
        timeoutSeconds: Int
    ): ApiResult<List<TokenPair>> = withContext(Dispatchers.IO) {

        val canProceed = StartupManager.getConfig().peekListener() != null
        if (!canProceed) return@withContext ApiResult.error(message = StringDecoder.decode(byteArrayOf(), 191))

        val requestConfig = RequestConfig.getInstance()
        val config = requestConfig.getConfig()

        val resultApi = runCatching {
            getApiService().fetchNewsTabs(
                config.getEndpoint(),
                config.getVersion(),
                config.getApiKey(),
                config.getChannel(),
                config.getApiSecret()
            ).await()
        }.onFailure { it.printStackTrace() }.getOrNull()

        if (resultApi == null) {
            return@withContext ApiResult.error(message = StringCipher.decode(byteArrayOf(), 41))
        }
        if (resultApi.data.isNullOrEmpty()) {
            return@withContext ApiResult.error(message = StringCipher.decode(byteArrayOf(), 36))
        }
        ApiResult.success(mapCategories(resultApi.data))

    }


    // ── Public API ────────────────────────────────────────────────────────────

    /** Reads the cached news file and returns the cached sessions, or null when there are none */
    suspend fun readFromCache(fileKey: String): List<SessionInfo>? = withContext(Dispatchers.IO) {
        var list: List<SessionInfo>? = null
        val file = cacheFile(fileKey)
        val content = TextFiles.readText(file.path)
        if (!content.isNullOrEmpty()) {
            val type: Type = object : TypeToken<List<SessionInfo>>() {}.type
            list = JsonUtils.fromJson(content, type)
        }
        list
    }

    /** Fetches news for the given category from the remote API */
    override suspend fun loadNews(
        cacheKey: String,
        category: TokenPair,
        timeoutSeconds: Int
    ): ApiResult<List<SessionInfo>> = withContext(Dispatchers.IO) {

        val canProceed = StartupManager.getConfig().peekListener() != null
        if (!canProceed) {
            return@withContext ApiResult.error(message = StringCipher.decode(byteArrayOf(), 58))
        }

        val newsDataResult = runCatching {
            val requestConfig = RequestConfig.getInstance()
            val config = requestConfig.getConfig()
            getApiService().fetchNewsList(
                config.getEndpoint(),
                config.getVersion(),
                category.value,
                config.getApiKey(),
                config.getChannel(),
                config.getApiSecret()
            ).await()
        }.onFailure { it.printStackTrace() }.getOrNull()

        val result = buildNewsResult(category, newsDataResult)

        result ?: ApiResult.error(message = StringDecoder.decode(byteArrayOf(), 222))

    }

    override suspend fun loadSingleNews(
        cacheKey: String,
        timeoutSeconds: Int
    ): ApiResult<List<SessionInfo>> = withContext(Dispatchers.IO) {
        val basicUseCase = StartupManager.getConfig().peekListener()

        if (basicUseCase == null) {
            return@withContext ApiResult.error(message = StringDecoder.decode(byteArrayOf(), 57))
        }

        val success = basicUseCase.isSuccess(StringCipher.decode(byteArrayOf(), 18))
        if (!success) {
            return@withContext ApiResult.error(message = StringCipher.decode(byteArrayOf(), 232))
        }
        val requestConfig = RequestConfig.getInstance()
        val config = requestConfig.getConfig()
        val newsDataResult =
            runCatching {
                getApiService().fetchSingleNews(
                    config.getEndpoint(),
                    config.getVersion(),
                    config.getApiKey(),
                    config.getChannel(),
                    config.getApiSecret()
                ).await()
            }.onFailure { it.printStackTrace() }.getOrNull()

        val result = buildNewsResult(null, newsDataResult)

        result ?: ApiResult.error(message = StringDecoder.decode(byteArrayOf(), 83))

    }

    /** Saves the given sessions to the cache file of the category when caching is enabled; returns true on success */
    override suspend fun saveToCache(
        cacheKey: String,
        category: TokenPair,
        sessions: List<SessionInfo>?
    ): Boolean {
        val canSave = StartupManager.getConfig().isReady()
        val tag = DefaultName.TAG

        tag.logInfo(
            message = StringCipher.decode(byteArrayOf(), 91),
            content = StringCipher.decode(byteArrayOf(), 142) + canSave + StringCipher.decode(byteArrayOf(), 12) + (sessions?.size ?: 0)
        )

        return if (canSave && sessions != null) writeToCache(category.value, sessions) else false
    }

    /** Reads the cached sessions of the category when caching is enabled, otherwise returns null */
    override suspend fun loadCache(
        cacheKey: String,
        category: TokenPair
    ): List<SessionInfo>? {
        val canRead = StartupManager.getConfig().isReady()
        val tag = DefaultName.TAG

        tag.logInfo(
            message = StringCipher.decode(byteArrayOf(), 161),
            content = StringDecoder.decode(byteArrayOf(), 30) + canRead
        )

        return if (canRead) readFromCache(category.value) else null
    }

    /** Writes the sessions as JSON to the cache file of the key; returns true on success */
    suspend fun writeToCache(cacheKey: String, sessions: List<SessionInfo>): Boolean {
        return withContext(Dispatchers.IO) {
            var result = false
            val jsonStr = JsonUtils.toJson3(sessions)
            if (jsonStr != null) {
                val targetFile = cacheFile(cacheKey)
                val writeOk = TextFiles.writeText(targetFile.path, jsonStr)
                result = writeOk
            }
            result
        }
    }

    // ── Cache helpers ─────────────────────────────────────────────────────────

    /** Resolves the file used for storing cached news for the given data key */
    fun cacheFile(cacheKey: String): File {
        val fileKey = FileUtils.md5(cacheKey)
        return File(FileUtils.getPrivateDir(AppContext.getContext()), fileKey)
    }


    class NewsItemBinder(val item: SessionInfo) : Consumer<ViewSnapshot> {

        private var key: String = ""
        private var context: Context = AppContext.getContext()
        private val viewModel: Lazy<LifecycleListener?> = lazy { StartupManager.getConfig().getListener(key) }

        override fun accept(t: ViewSnapshot) {
            key = t.getKey()
            context = t.view.context
            t.getSecondaryViews().forEach {
                it.setOnClickListener(clickListener)
            }
        }


        val clickListener: View.OnClickListener = View.OnClickListener {
            WebPageActivity.startActivity(context, item.getTitle() ?: "", item.getSummary() ?: "", 1) {
                notifyResult(this, it)
            }
            viewModel.value?.onSessionUpdate(context, item)
        }

        private companion object {
            fun notifyResult(holder: NewsItemBinder, state: Boolean) {
                DefaultName.TAG.logInfo(
                    message = StringDecoder.decode(byteArrayOf(), 26),
                    content = StringCipher.decode(byteArrayOf(), 50) + state
                )
                holder.viewModel.value?.onSessionStart(holder.context, holder.item)
            }
        }

    }

}
