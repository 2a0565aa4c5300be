/*
 * Holds one process-wide ad configuration, reached through a lazily created singleton whose
 * setters return the same instance so calls can be chained. Two observable values carry the latest
 * item-list and ad-key results, and firstEntry and firstFallback read their data, giving null
 * until a result with data is set. Plain lists collect tags, ids, interceptors and validators for
 * other code to read. The timeout map is filled by presetAdTag and read by getAdTimeout with the
 * ad id as key, so a preset applies only when its tag string equals that id.
 */
package app.ad.loader

import lib.observable.ObservableValue

import app.ad.display.AdKey
import app.ad.display.AdResult
import app.ad.request.AdDescriptor
import app.ad.request.AdRequest
import app.ad.request.ItemList
import app.core.model.ApiResult
import app.core.model.Consumer
import app.core.model.Function
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.image.log.LoggerImpl

class RequestBuilder private constructor() {
    // 配置管理
    val entries = ObservableValue<ApiResult<ItemList>>()
    val fallbacks = ObservableValue<ApiResult<AdKey>>()
    val defaultTags = mutableListOf<String>()
    val defaultIds = mutableListOf<String>()
    val extraIds = mutableListOf<String>()
    private var cacheLimit = false
    private var verbose = false
    // 广告配置
    private val tag = mutableMapOf<String, Long>()

    // 测试相关
    val interceptors = mutableListOf<Consumer<AdResult<AdRequest>>>()
    val validators = mutableListOf<Function<AdDescriptor, Boolean>>()

    val firstEntry: ItemList? get() = entries.value?.data
    val firstFallback: AdKey? get() = fallbacks.value?.data

    // 核心配置方法
    fun isVerbose() = verbose
    fun setVerbose(enabled: Boolean): RequestBuilder {
        verbose = enabled
        return this
    }

    fun  isCacheEnabled() = cacheLimit
    fun setCacheEnabled(enabled: Boolean): RequestBuilder {
        cacheLimit = enabled
        return this
    }
    /**
     * Acts on the object returned by LoggerImpl.get(), not on any field of this builder.
     */
    fun setDebug(enabled: Boolean): RequestBuilder {
        LoggerImpl.get().apply {
            this.enabled = enabled
        }
        return this
    }
    fun setAdTag(tag: String): RequestBuilder {
        this.defaultTags.add(tag)
        return this
    }

    fun presetAdTag(tag: String, timeoutMs: Long): RequestBuilder {
        this.tag[tag] = timeoutMs
        return this
    }

    // 添加测试拦截器
    fun addTestInterceptor(interceptor: Consumer<AdResult<AdRequest>>): RequestBuilder  {
        this.interceptors.add(interceptor)
        return this
    }
    // 添加验证器
    fun addValidator(validator: Function<AdDescriptor, Boolean>): RequestBuilder  {
        this.validators.add(validator)
        return this
    }


    // 辅助方法
    fun findAdDescriptor(adId: String): AdDescriptor? {
        // Searches only the current item list, passing 0 as the second argument, and returns null
        // while no list data is present.
        return firstEntry?.findItem(adId, 0)
    }

    fun getAdTimeout(adId: String): Long {
        // Falls back to 5000 ms when nothing was preset, e.g. after presetAdTag("x", 3000),
        // getAdTimeout("x") gives 3000 and any other id gives 5000.
        return tag[adId] ?: 5000L
    }

    companion object {
        val default: RequestBuilder get() = instance

        /**
         * Created on first access; default and getInstance both return this same object.
         */
        val instance by lazy { RequestBuilder() }

        @JvmName("obtainInstance")
        fun getInstance(): RequestBuilder = instance

        // 类加载时解码一次，结果不使用
        init {
            StringDecoder.decode(byteArrayOf(), 12)
        }
    }
}
