/*
 * Routes ad requests for a slot to one Resolver, held as this ValueHolder's value and set through
 * registerListener, so that must be called before loading. Every loading method builds an
 * AdRequest from the slot id, optional lifecycle owner, view factory and size, wraps a ViewGroup
 * or Activity as a ViewHost where needed, and ends in resolve. With no resolver, resolve and
 * tryLoad report an ERROR result to the consumer right away, and priorityOf returns 0. Results
 * that come back through the resolver in resolve are also sent to the interceptors held by
 * RequestBuilder.
 */
package app.ad.loader

import android.app.Activity
import android.view.ViewGroup
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.ui.binder.ViewFactory
import app.ad.container.ActivityContainer
import app.ad.container.ViewGroupContainer
import app.ad.display.AdResult
import app.ad.request.AdRequest
import app.ad.loader.RequestBuilder
import app.ui.host.ItemMatcher
import app.ui.host.ViewHost
import app.image.log.log
import app.core.ValueHolder
import app.core.model.Consumer
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import androidx.lifecycle.LifecycleOwner

/**
 * 广告加载入口
 * 持有 Resolver 实例，对外暴露 resolve() / tryLoad() / priorityOf() 统一入口，
 * 未设置 Resolver 时直接回调错误结果。
 *
 * 处理流程：
 *   priorityOf   → 查询广告位当前优先级（未设置 Resolver 时为 0）
 *   tryLoad      → 预加载广告位，结果通过 consumer 回调
 *   resolve      → 将请求交给 Resolver 加载到容器，结果回调后通知全部拦截器
 */
class AdLoader private constructor() : ValueHolder<Resolver>(), Resolver {

    companion object {
        /** 单例 */
        val instance: AdLoader get() = lazyInstance.value
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls still create a
         * single AdLoader.
         */
        private val lazyInstance: Lazy<AdLoader> = lazy { AdLoader() }

        init {
            // 返回值未使用
            ByteDecryptor.decryptBytes(byteArrayOf(), 45)
        }

        fun obtain(): AdLoader = instance

        /**
         * Returns the same singleton as obtain; JvmName exposes it to Java as obtainInstance.
         */
        @JvmName("obtainInstance")
        fun getInstance(): AdLoader = instance

        /** 回调结果并通知全部拦截器 */
        private fun dispatchToListeners(
            consumer: Consumer<AdResult<AdRequest>>,
            result: AdResult<AdRequest>,
        ) {
            // The caller's consumer runs first, then each interceptor in list order, all with the
            // same result object.
            consumer.accept(result)
            RequestBuilder.instance.interceptors.forEach { it.accept(result) }
        }

        /** 记录预加载结果日志 */
        private fun reportResult(result: AdResult<AdRequest>) {
            // Used only by loadAd, so a preload started there has no effect other than this log
            // line.
            DefaultSettings.log(
                ByteDecryptor.decryptBytes(byteArrayOf(), 152),
                ByteDecryptor.decryptBytes(
                    byteArrayOf(),
                    210
                ) + result
            )
        }
    }

    /** 设置 Resolver */
    fun registerListener(resolver: Resolver) {
        set(resolver)
    }

    /** 按指定宽高构建请求并加载 */
    fun createRequest(
        slotId: String,
        host: ViewHost,
        lifecycle: LifecycleOwner? = null,
        viewFactory: ViewFactory? = null,
        width: Int = 320,
        height: Int = 0,
        consumer: Consumer<AdResult<AdRequest>>,
    ): ItemMatcher? {
        // With the defaults, the request gets width 320 and height 0.
        val configure = AdRequest(slotId, lifecycle, viewFactory)
        configure.setDxW(width)
        configure.setDxH(height)

        return resolve(configure, host, consumer)
    }

    /** 交给 Resolver 加载，未设置 Resolver 时回调错误结果 */
    override fun resolve(
        configure: AdRequest,
        host: ViewHost,
        consumer: Consumer<AdResult<AdRequest>>,
    ): ItemMatcher? {
        DefaultSettings.log(
            StringDecoder.decodeBytes(byteArrayOf(), 164),
            ByteDecryptor.decryptBytes(
                byteArrayOf(),
                103
            ) + configure
        )
        // Copying value into a local lets the null check smart-cast it for the call below.
        val resolver = this.value
        if (resolver == null) {
            // Only the caller's consumer sees this error; interceptors are skipped because
            // dispatchToListeners is never reached.
            consumer.accept(
                AdResult(
                    configure, AdStatus.ERROR,
                    StringDecoder.decodeBytes(byteArrayOf(), 186)
                )
            )
            return null
        }

        // Wraps the consumer so every result the resolver delivers also reaches the interceptors.
        return resolver.resolve(configure, host) {
            dispatchToListeners(consumer, it)
        }
    }

    /**
     * Returns tryLoad's result, which is false when no resolver is set.
     */
    fun loadAd(slotId: String): Boolean {
        return tryLoad(slotId) { reportResult(it) }
    }

    /**
     * 由 config 配置请求后加载
     */
    fun createPlacementRequest(
        slotId: String,
        host: ViewHost,
        lifecycle: LifecycleOwner,
        config: Consumer<AdRequest>,
        consumer: Consumer<AdResult<AdRequest>>,
    ): ItemMatcher? {
        val configure = AdRequest(slotId, lifecycle)
        // Lets the caller change the request, for example its size, before it is resolved.
        config.accept(configure)

        return resolve(configure, host, consumer)
    }

    /** 查询广告位当前优先级，未设置 Resolver 时为 0 */
    override fun priorityOf(slotId: String): Int {
        DefaultSettings.log(
            ByteDecryptor.decryptBytes(byteArrayOf(), 127),
            StringDecoder.decodeBytes(byteArrayOf(), 40) + slotId
        )
        val resolver = this.value
        // For example, with no resolver this returns 0 for any slot, so hasAd reports false.
        return resolver?.priorityOf(slotId) ?: 0
    }

    /** 优先级大于 0 时视为有广告 */
    fun hasAd(slotId: String): Boolean {
        // A zero or negative priority counts as no ad.
        return priorityOf(slotId) > 0
    }

    /**
     * 预加载广告位，未设置 Resolver 时回调错误结果
     */
    override fun tryLoad(slotId: String, consumer: Consumer<AdResult<AdRequest>>): Boolean {
        DefaultSettings.log(
            StringDecoder.decodeBytes(byteArrayOf(), 236),
            StringDecoder.decodeBytes(byteArrayOf(), 66) + slotId
        )
        val resolver = this.value
        if (resolver == null) {
            // The error result carries a new AdRequest that holds only the slot id.
            consumer.accept(
                AdResult(
                    AdRequest(slotId), AdStatus.ERROR,
                    ByteDecryptor.decryptBytes(byteArrayOf(), 134)
                )
            )
            return false
        }
        // The consumer is passed through unwrapped, so unlike resolve, preload results do not
        // reach the interceptors.
        return resolver.tryLoad(slotId, consumer)
    }

    /** 加载到 ViewGroup 容器 */
    fun loadIntoView(
        slotId: String, container: ViewGroup, owner: LifecycleOwner, consumer: Consumer<AdResult<AdRequest>>,
    ): ItemMatcher? {
        // The ViewGroup is wrapped as a ViewGroupContainer so it can be used as the ViewHost.
        return resolve(
            AdRequest(slotId, owner),
            ViewGroupContainer(container),
            consumer
        )
    }

    /**
     * 加载到 Activity 容器
     *
     * 内部：构建 AdRequest → resolve（Activity 容器）
     *
     * @param slotId   广告位
     * @param activity 当前 Activity
     * @param owner    写入请求的对象
     * @param consumer 结果回调
     */
    fun loadForActivity(
        slotId: String,
        activity: Activity,
        owner: LifecycleOwner,
        consumer: Consumer<AdResult<AdRequest>>,
    ): ItemMatcher? {
        // Same path as loadIntoView, with the Activity wrapped as the host instead.
        return resolve(
            AdRequest(slotId, owner),
            ActivityContainer(activity),
            consumer
        )
    }

    /** 加载到容器，广告视图由 [viewBinder] 创建 */
    fun load(
        slotId: String, host: ViewHost, owner: LifecycleOwner, viewBinder: ViewFactory, consumer: Consumer<AdResult<AdRequest>>,
    ): ItemMatcher? {
        // The view factory goes into the request, not the host.
        return resolve(AdRequest(slotId, owner, viewBinder), host, consumer)
    }
}
