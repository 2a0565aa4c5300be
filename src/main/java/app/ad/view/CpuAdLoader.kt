package app.ad.view

import android.content.Context
import app.ad.request.AdRequest
import app.core.model.ApiResult
import app.core.model.Consumer
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import fragment.DefaultName
import fragment.RequestConfig
import app.image.log.LogWrapper
import app.session.model.SessionInfo
import app.session.model.TokenPair
import app.session.model.ViewSnapshot
import app.storage.core.AppContext
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import java.util.concurrent.atomic.AtomicBoolean

/**
 * CpuAdLoader converts content-feed results from NativeCPUManager into SessionInfo items and
 * supplies the SDK listeners; the listener classes forward selected events to a per-slot delegate
 * obtained from RequestConfig.instance.getHeader, and every other event is only logged.
 */
object CpuAdLoader {
    init {
        // Decoded once when the object is loaded; the result is not used.
        StringDecoder.decode(byteArrayOf(), 251)
    }

    /**
     * Listener created per item in bindClickViews after its views are registered; it keeps the
     * context, slot id and SessionInfo that the item was built with, so the event handler below
     * can hand that exact item to the delegate.
     */
    class CpuStatusListener(
        val context: Context,
        val slotId: String,
        private val item: SessionInfo
    ) : IBasicCPUData.CpuNativeStatusCB {
        /**
         * getHeader is called lazily, at most once per listener and only when an event needs it; a
         * null result makes the ?. calls below do nothing.
         */
        private val delegate by lazy {
            RequestConfig.instance.getHeader(slotId)
        }

        /**
         * A null type or reason is not an error here: Kotlin string concatenation appends it as
         * the text null.
         */
        override fun onAdStatusChanged(type: String?, progress: Int) {
            LogWrapper.log(
                DefaultName.instance,
                StringDecoder.decode(byteArrayOf(), 5),
                ByteDecryptor.decrypt(byteArrayOf(), 122) + type + StringDecoder.decode(byteArrayOf(), 20) + progress
            )
        }

        override fun onPermissionShow() {
            LogWrapper.log(
                DefaultName.instance,
                ByteDecryptor.decrypt(byteArrayOf(), 138),
                StringDecoder.decode(byteArrayOf(), 50)
            )
        }

        override fun onNotifyPerformance(sub: String?) {
            when (sub) {
                // Only one sub value causes forwarding. Items that convertAds gave type 4 trigger
                // onSessionStop with a new AdRequest, and every other item goes to onSessionLoad
                // with the item itself; any other sub, including null, only reaches the log below.
                ByteDecryptor.decrypt(byteArrayOf(), 2) -> if (item.type == 4) {
                    delegate?.onSessionStop(context, AdRequest(StringDecoder.decode(byteArrayOf(), 52)))
                } else {
                    delegate?.onSessionLoad(context, item)
                }
            }
            LogWrapper.log(
                DefaultName.instance,
                ByteDecryptor.decrypt(byteArrayOf(), 172),
                ByteDecryptor.decrypt(byteArrayOf(), 209) + sub
            )
        }

        override fun onPrivacyClick() {
            LogWrapper.log(
                DefaultName.instance,
                ByteDecryptor.decrypt(byteArrayOf(), 152),
                ByteDecryptor.decrypt(byteArrayOf(), 35)
            )
        }

        override fun onPrivacyLpClose() {
            LogWrapper.log(
                DefaultName.instance,
                ByteDecryptor.decrypt(byteArrayOf(), 52),
                StringDecoder.decode(byteArrayOf(), 115)
            )
        }

        override fun onPermissionClose() {
            LogWrapper.log(
                DefaultName.instance,
                ByteDecryptor.decrypt(byteArrayOf(), 236),
                ByteDecryptor.decrypt(byteArrayOf(), 235)
            )
        }

        override fun onAdDownloadWindowShow() {
            LogWrapper.log(
                DefaultName.instance,
                StringDecoder.decode(byteArrayOf(), 92),
                ByteDecryptor.decrypt(byteArrayOf(), 59)
            )
        }

    }

    /**
     * Reports exactly one ApiResult to callback per listener instance, from whichever of
     * onAdLoaded or onAdError runs first.
     */
    class CpuAdListener(
        private val placementId: String,
        private val adRequest: TokenPair,
        private val callback: Consumer<ApiResult<List<SessionInfo>>>
    ) : NativeCPUManager.CPUAdListener {
        private val delegate by lazy {
            RequestConfig.instance.getHeader(placementId)
        }

        /**
         * compareAndSet flips false to true only once, so a second load, a late error or a repeat
         * callback returns early and the consumer is never called twice, even across threads.
         */
        private val responded = AtomicBoolean(false)
        override fun onAdLoaded(data: MutableList<IBasicCPUData>?) {
            if (!responded.compareAndSet(false, true)) {
                return
            }
            // A null or empty load is reported as an error rather than as an empty success.
            if (data.isNullOrEmpty()) {
                callback.accept(ApiResult.error(message = StringDecoder.decode(byteArrayOf(), 228)))
                return
            }
            // The converted list can be shorter than data, or even empty, because convertAds drops
            // one type of entry when RequestConfig.instance.isEnabled is false; an empty result is
            // still delivered as success.
            val list = convertAds(adRequest, data)
            LogWrapper.log(
                DefaultName.instance,
                StringDecoder.decode(byteArrayOf(), 53),
                ByteDecryptor.decrypt(byteArrayOf(), 83) + list.size
            )
            callback.accept(ApiResult.success(list))
        }

        override fun onAdError(reason: String?, code: Int) {
            LogWrapper.log(
                DefaultName.instance,
                StringDecoder.decode(byteArrayOf(), 24),
                ByteDecryptor.decrypt(byteArrayOf(), 7) + reason + ByteDecryptor.decrypt(byteArrayOf(), 118) + code
            )
            // The error is logged before this guard, so an error arriving after a result has
            // already been delivered still appears in the log but is not passed on.
            if (!responded.compareAndSet(false, true)) {
                return
            }
            callback.accept(
                ApiResult.error(code, reason ?: ByteDecryptor.decrypt(byteArrayOf(), 246))
            )

        }

        override fun onLpCustomEventCallBack(
            reason: HashMap<String, Any>?,
            postBackListener: NativeCPUManager.DataPostBackListener?
        ) {
            // Ignores the event unless the map is present and one key holds the expected value;
            // only then is a second key checked to decide whether to stop the session.
            if (reason == null
                || reason[StringDecoder.decode(byteArrayOf(), 55)] != ByteDecryptor.decrypt(byteArrayOf(), 54)
            ) {
                return
            }
            if (reason[ByteDecryptor.decrypt(byteArrayOf(), 178)] == StringDecoder.decode(byteArrayOf(), 156)) {
                // Uses the application-wide AppContext.context because no view context is
                // available in this listener.
                delegate?.onSessionStop(AppContext.context, AdRequest(StringDecoder.decode(byteArrayOf(), 132)))
            }
        }

        override fun onExitLp() {
            LogWrapper.log(
                DefaultName.instance,
                ByteDecryptor.decrypt(byteArrayOf(), 167),
                StringDecoder.decode(byteArrayOf(), 7)
            )
            // Leaving the landing page notifies the delegate with an empty SessionInfo, not the
            // item that was clicked.
            delegate?.onSessionStart(AppContext.context, SessionInfo())
        }


        override fun onVideoDownloadSuccess() {
            // 视频文件下载成功
            LogWrapper.log(
                DefaultName.instance,
                StringDecoder.decode(byteArrayOf(), 124),
                ByteDecryptor.decrypt(byteArrayOf(), 194)
            )
        }

        override fun onVideoDownloadFailed() {
            // 视频文件下载失败
            LogWrapper.log(
                DefaultName.instance,
                StringDecoder.decode(byteArrayOf(), 223),
                StringDecoder.decode(byteArrayOf(), 84)
            )
        }

        override fun onDisLikeAdClick(position: Int, reason: String?) {
            LogWrapper.log(
                DefaultName.instance,
                ByteDecryptor.decrypt(byteArrayOf(), 210),
                StringDecoder.decode(byteArrayOf(), 158) + position + ByteDecryptor.decrypt(byteArrayOf(), 113) + reason
            )
        }

    }

    /**
     * Builds a new mutable list each call; with null or empty input it returns the empty list
     * without logging anything.
     */
    private fun convertAds(
        adRequest: TokenPair,
        items: List<IBasicCPUData>?
    ): MutableList<SessionInfo> {
        val result = mutableListOf<SessionInfo>()
        if (items.isNullOrEmpty()) {
            return result
        }
        items.forEach {
            LogWrapper.log(
                DefaultName.instance,
                ByteDecryptor.decrypt(byteArrayOf(), 210),
                StringDecoder.decode(byteArrayOf(), 247) + it.title + StringDecoder.decode(byteArrayOf(), 76) + it.type
            )
            val type = it.type
            // return@forEach acts as a continue: entries of this type are skipped entirely while
            // the RequestConfig flag is off.
            if (type == ByteDecryptor.decrypt(byteArrayOf(), 73) && !RequestConfig.instance.isEnabled) {
                return@forEach
            }
            val item = SessionInfo()
            item.name = it.title
            item.code = it.desc
            item.nickname = it.author
            item.updatedTime = it.updateTime
            item.summary = it.contentClickUrl
            item.label = ByteDecryptor.decrypt(byteArrayOf(), 252)
            item.enabled = it.isNeedDownloadApp
            item.logo = it.baiduLogoUrl
            item.subtitle = it.brandName
            item.timestamp = it.hotId
            item.tagUrl = it.hotWord
            val image = it.image
            if (image != null) {
                // The image is added with a fixed prefix in front of it, and only when the SDK
                // supplies one.
                item.addLogo(ByteDecryptor.decrypt(byteArrayOf(), 46) + image)
            }
            item.score = it.score
            // Every item keeps the request's TokenPair, so later consumers can relate it to the
            // request that produced it.
            item.token = adRequest
            // Maps the SDK type string to an item type. The first branch gives 4, the second gives
            // 3 with a one-element thumb list, and the third gives 5 with no tags. Any other type
            // gives 1 if at least one image URL exists, otherwise 0.
            when (type) {
                StringDecoder.decode(byteArrayOf(), 33) -> {
                    val images = it.imageUrls
                    item.tags = if (images.isNullOrEmpty()) it.smallImageUrls else it.imageUrls
                    item.type = 4
                }

                StringDecoder.decode(byteArrayOf(), 149) -> {
                    item.type = 3
                    item.tags = listOf(it.thumbUrl)
                }

                StringDecoder.decode(byteArrayOf(), 205) -> {
                    item.type = 5

                }

                else -> {
                    val images = it.imageUrls
                    // Falls back to small images when imageUrls is null or empty. Example:
                    // imageUrls empty and smallImageUrls holding 3 URLs gives tags of size 3 and
                    // type 1; both null gives size 0 and type 0.
                    val temp = if (images.isNullOrEmpty()) it.smallImageUrls else it.imageUrls
                    val size = temp?.size ?: 0
                    item.tags = temp
                    item.type = if (size > 0) {
                        1
                    } else {
                        0
                    }
                }
            }
            // Type 5 items get no pending consumer, so their views are never registered with the
            // SDK. Every other type defers registration until the caller invokes pending with a
            // ViewSnapshot.
            if (item.type != 5) {
                item.pending = Consumer { snapshot ->
                    bindClickViews(it, item, snapshot)
                }
            }
            result.add(item)
        }
        return result
    }

    /**
     * Registers the snapshot's view, its primary views and its secondary views with the SDK entry.
     * The status listener receives snapshot.key as its slot id, so the delegate it resolves is
     * chosen by the view's key rather than by the placement id used when loading.
     */
    private fun bindClickViews(
        data: IBasicCPUData,
        info: SessionInfo,
        snapshot: ViewSnapshot
    ) {
        val media = snapshot.view
        val adItemViews = snapshot.primaryViews
        val privacyItemViews = snapshot.secondaryViews
        data.registerViewForInteraction(
            media,
            adItemViews,
            privacyItemViews,
            CpuStatusListener(snapshot.view.context, snapshot.key, info)
        )
    }
}
