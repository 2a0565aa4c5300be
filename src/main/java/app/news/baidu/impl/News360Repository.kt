/*
 * Fetches news categories and news lists from a remote API, maps the responses into TokenPair and
 * SessionInfo objects, and caches lists as JSON files in the app cache directory. Each network
 * load runs on the IO dispatcher and first requires StartupManager.getConfig().peekListener() to
 * be non-null; reading and writing the cache instead require isReady(). The single instance comes
 * from a lazy companion value, and its API client is built once and reused. Every mapped item gets
 * a NewsItemBinder that wires clicks to a web page and reports events to a LifecycleListener
 * looked up by key.
 */
package app.news.baidu.impl

import android.content.Context
import android.view.View
import news.api.NewsApi
import news.config.NewsRepository as NewsModel
import app.autosize.StartupManager as RequestConfig
import com.app.core.feed.log.logInfo
import fragment.DefaultName
import fragment.RequestConfig as StartupManager
import app.session.model.LifecycleListener
import app.session.model.SessionInfo
import app.session.model.TokenPair
import app.session.model.ViewSnapshot
import app.network.http.HttpClientProvider
import app.core.model.ApiResult
import app.core.model.Consumer
import app.context.AppContext
import app.storage.core.FileUtils2 as FileUtils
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

    /**
     * get() and getInstance() both return the one lazily created instance, so all callers share
     * the same API client.
     */
    companion object {
        private val instanceLazy: Lazy<News360Repository> = lazy { News360Repository() }

        init {
            StringCipher.decode(byteArrayOf(), 116)
        }

        fun get(): News360Repository = getInstance()

        fun getInstance(): News360Repository = instanceLazy.value
    }

    /**
     * Built on first access from a decoded string and the NewsApi interface, then reused by every
     * fetch of this instance.
     */
    private val apiServiceLazy: NewsApi by lazy {
        HttpClientProvider.create(StringDecoder.decode(byteArrayOf(), 196), NewsApi::class.java)
    }

    fun getApiService(): NewsApi = apiServiceLazy

    /**
     * Keeps only available categories, in their original order; for example three categories with
     * one unavailable give two pairs of name and c.
     */
    private fun mapCategories(dataList: List<NewsCate>): List<TokenPair> {
        return dataList
            .filter { it.available }
            .map { TokenPair(it.name, it.c) }
    }

    /**
     * Produces one SessionInfo per News in the same order, with the article link stored in summary
     * and the image URLs in tags.
     */
    private fun newsItems(category: TokenPair?, newsList: List<News>): List<SessionInfo> {
        return newsList.map { input ->
            SessionInfo().also {
                it.name = input.title
                it.code = ""
                it.nickname = input.from
                it.sessionId = input.timestamp
                it.tags = input.imageUrls
                it.summary = input.url
                it.label = StringDecoder.decode(byteArrayOf(), 209)
                // The binder keeps a reference back to this same item so a later click can open
                // it.
                it.pending = NewsItemBinder(it)
                it.token = category
                // A null or empty image list gives type 0; for example three image URLs give type
                // 1.
                it.type = if ((it.tags?.size ?: 0) > 0) 1 else 0
            }
        }
    }

    /**
     * Each path returns a non-null result: an error for a missing response, an error for a null or
     * empty list, otherwise success.
     */
    private fun buildNewsResult(
        category: TokenPair?,
        newsDataResult: HttpResponseWarp<List<News>>?
    ): ApiResult<List<SessionInfo>>? {
        if (newsDataResult == null) {
            return ApiResult.error(message = StringDecoder.decode(byteArrayOf(), 57))
        }
        // The list sits two levels down, inside the wrapper's data and then that object's data.
        val newsList = newsDataResult.data?.data
        if (newsList.isNullOrEmpty()) {
            return ApiResult.error(message = StringDecoder.decode(byteArrayOf(), 168))
        }
        val newsItems = newsItems(category, newsList)
        return ApiResult.success(newsItems)
    }

    override suspend fun loadHotNews(
        cacheKey: String,
        timeoutSeconds: Int
    ): ApiResult<List<TokenPair>> = withContext(Dispatchers.IO) {

        // Without a registered listener the request is not sent and a decoded error message is
        // returned.
        val canProceed = StartupManager.getConfig().peekListener() != null
        if (!canProceed) return@withContext ApiResult.error(message = StringDecoder.decode(byteArrayOf(), 191))

        val requestConfig = RequestConfig.getInstance()
        val config = requestConfig.getConfig()

        // runCatching turns any exception thrown while building the call or awaiting it into null,
        // after printing the stack trace.
        val resultApi = runCatching {
            getApiService().fetchNewsTabs(
                config.endpoint,
                config.version,
                config.apiKey,
                config.channel,
                config.apiSecret
            ).await()
        }.onFailure { it.printStackTrace() }.getOrNull()

        if (resultApi == null) {
            return@withContext ApiResult.error(message = StringCipher.decode(byteArrayOf(), 41))
        }
        // A response whose category list is null or empty is reported as an error rather than as
        // an empty success.
        if (resultApi.data.isNullOrEmpty()) {
            return@withContext ApiResult.error(message = StringCipher.decode(byteArrayOf(), 36))
        }
        ApiResult.success(mapCategories(resultApi.data))

    }


    // ── Public API ────────────────────────────────────────────────────────────

    /** Reads the cached news file and returns the cached sessions, or null when there are none */
    suspend fun readFromCache(fileKey: String): List<SessionInfo>? = withContext(Dispatchers.IO) {
        // Null is returned when the read text is null or empty; otherwise the JSON is parsed.
        var list: List<SessionInfo>? = null
        val file = cacheFile(fileKey)
        val content = TextFiles.readText(file.path)
        if (!content.isNullOrEmpty()) {
            // The TypeToken keeps the SessionInfo element type available at runtime, which a plain
            // List class would not.
            val type: Type = object : TypeToken<List<SessionInfo>>() {}.type
            list = JsonUtils.fromJson3(content, type)
        }
        list
    }

    /** Fetches news for the given category from the remote API */
    override suspend fun loadHotForNews(
        cacheKey: String,
        category: TokenPair,
        timeoutSeconds: Int
    ): ApiResult<List<SessionInfo>> = withContext(Dispatchers.IO) {

        // The same listener check as loadHotNews guards the per-category fetch.
        val canProceed = StartupManager.getConfig().peekListener() != null
        if (!canProceed) {
            return@withContext ApiResult.error(message = StringCipher.decode(byteArrayOf(), 58))
        }

        val newsDataResult = runCatching {
            val requestConfig = RequestConfig.getInstance()
            val config = requestConfig.getConfig()
            // The category's value is sent as the category argument, between the version and the
            // key.
            getApiService().fetchNewsList(
                config.endpoint,
                config.version,
                category.value,
                config.apiKey,
                config.channel,
                config.apiSecret
            ).await()
        }.onFailure { it.printStackTrace() }.getOrNull()

        // Items built here carry the requested category as their token.
        val result = buildNewsResult(category, newsDataResult)

        result ?: ApiResult.error(message = StringDecoder.decode(byteArrayOf(), 222))

    }

    override suspend fun loadNewsList(
        cacheKey: String,
        timeoutSeconds: Int
    ): ApiResult<List<SessionInfo>> = withContext(Dispatchers.IO) {
        // This fetch needs both a listener and a successful matchesAppId check on it.
        val basicUseCase = StartupManager.getConfig().peekListener()

        if (basicUseCase == null) {
            return@withContext ApiResult.error(message = StringDecoder.decode(byteArrayOf(), 57))
        }

        val success = basicUseCase.matchesAppId(StringCipher.decode(byteArrayOf(), 18))
        if (!success) {
            return@withContext ApiResult.error(message = StringCipher.decode(byteArrayOf(), 232))
        }
        val requestConfig = RequestConfig.getInstance()
        val config = requestConfig.getConfig()
        val newsDataResult =
            runCatching {
                getApiService().fetchQihooNews(
                    config.endpoint,
                    config.version,
                    config.apiKey,
                    config.channel,
                    config.apiSecret
                ).await()
            }.onFailure { it.printStackTrace() }.getOrNull()

        // No category is passed, so every resulting item has a null token.
        val result = buildNewsResult(null, newsDataResult)

        result ?: ApiResult.error(message = StringDecoder.decode(byteArrayOf(), 83))

    }

    /** Saves the given sessions to the cache file of the category when caching is enabled; returns true on success */
    override suspend fun saveHotFor(
        cacheKey: String,
        category: TokenPair,
        sessions: List<SessionInfo>?
    ): Boolean {
        // Logs whether caching is enabled and how many sessions were given; a null list logs zero.
        val canSave = StartupManager.getConfig().isReady()
        val tag = DefaultName.instance

        tag.logInfo(
            message = StringCipher.decode(byteArrayOf(), 91),
            content = StringCipher.decode(byteArrayOf(), 142) + canSave + StringCipher.decode(byteArrayOf(), 12) + (sessions?.size ?: 0)
        )

        // The file is keyed by category.value, not cacheKey, so loadHotFor with the same category
        // reads the same file; a disabled cache or null list returns false without writing.
        return if (canSave && sessions != null) writeToCache(category.value, sessions) else false
    }

    /** Reads the cached sessions of the category when caching is enabled, otherwise returns null */
    override suspend fun loadHotFor(
        cacheKey: String,
        category: TokenPair
    ): List<SessionInfo>? {
        // The same isReady() gate as saveHotFor decides whether the cache file is read at all.
        val canRead = StartupManager.getConfig().isReady()
        val tag = DefaultName.instance

        tag.logInfo(
            message = StringCipher.decode(byteArrayOf(), 161),
            content = StringDecoder.decode(byteArrayOf(), 30) + canRead
        )

        return if (canRead) readFromCache(category.value) else null
    }

    /** Writes the sessions as JSON to the cache file of the key; returns true on success */
    suspend fun writeToCache(cacheKey: String, sessions: List<SessionInfo>): Boolean {
        // Returns false when serialization gives null; otherwise returns whatever the text write
        // reports.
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
        // Hashing the key gives a fixed-length file name, so any key string is usable and the same
        // key always maps to the same file.
        val fileKey = FileUtils.md5(cacheKey)
        return File(FileUtils.getCacheDirectory(AppContext.getContext()), fileKey)
    }


    /**
     * Binds an item to a view snapshot: accept stores the snapshot's key and view context and sets
     * the click listener on every secondary view.
     */
    class NewsItemBinder(val item: SessionInfo) : Consumer<ViewSnapshot> {

        private var key: String = ""
        /**
         * Until accept runs, the application context is used for clicks and callbacks.
         */
        private var context: Context = AppContext.getContext()
        /**
         * Resolved once, on first use, with the key current at that moment; later calls to accept
         * with another key do not change the listener already resolved.
         */
        private val viewModel: Lazy<LifecycleListener?> = lazy { StartupManager.getConfig().getHeader(key) }

        override fun accept(t: ViewSnapshot) {
            key = t.key
            context = t.view.context
            t.secondaryViews.forEach {
                it.setOnClickListener(clickListener)
            }
        }


        /**
         * Opens the item's summary link with its title and the flag 1, then reports the load to
         * the listener; the page's result callback is routed through notifyResult.
         */
        val clickListener: View.OnClickListener = View.OnClickListener {
            WebPageActivity.startActivity(context, item.title ?: "", item.summary ?: "", 1) {
                notifyResult(this, it)
            }
            viewModel.value?.onSessionLoad(context, item)
        }

        private companion object {
            /**
             * Logs the state returned by the web page, then reports a session start with the
             * binder's stored context and item.
             */
            fun notifyResult(holder: NewsItemBinder, state: Boolean) {
                DefaultName.instance.logInfo(
                    message = StringDecoder.decode(byteArrayOf(), 26),
                    content = StringCipher.decode(byteArrayOf(), 50) + state
                )
                holder.viewModel.value?.onSessionStart(holder.context, holder.item)
            }
        }

    }

}
