/*
 * Turns an ad request into a running ad session, reports how many cached ads a unit has, and
 * starts background loading for a unit. Each of the three entry points first reads the first entry
 * of the default request configuration and looks the unit up by id. A missing configuration or
 * unit is logged, and on the two request paths it is also sent through the callback with
 * AdStatus.ERROR. resolve then fills in the timeout and hands the request to a session that
 * displays into the host, while tryLoad gives it to a cache loading task instead.
 */
package ad.session

import ad.cache.AdCache
import ad.cache.AdViewProvider
import app.ad.display.AdResult
import app.ad.loader.DefaultSettings
import app.ad.loader.RequestBuilder
import app.ad.loader.Resolver
import app.ad.request.AdRequest
import app.core.model.Consumer
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.image.log.LogWrapper
import app.ui.host.ItemMatcher
import app.ui.host.ViewHost
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.apiimpl.ad.AbstractSession
import com.vellafen.apiimpl.ad.AdSession

/**
 * 广告会话构建器：按广告位配置创建会话、查询可用缓存数量以及发起预加载。
 */
internal class AdSessionFactory : Resolver {

    /**
     * 发起一次广告请求。失败时通过回调返回错误状态，并返回 null。
     */
    override fun resolve(
        request: AdRequest,
        host: ViewHost,
        callback: Consumer<AdResult<AdRequest>>
    ): ItemMatcher? {
        // 1) 默认配置
        val dto = RequestBuilder.default.firstEntry
        // A missing configuration reaches the caller twice: as an ERROR result on the callback and
        // as the null return.
        if (dto == null) {
            LogWrapper.log(DefaultSettings, StringDecoder.decode(byteArrayOf(), 250), StringDecoder.decode(byteArrayOf(), 243))
            callback.accept(
                AdResult(
                    value = request,
                    status = AdStatus.ERROR,
                    label = ByteDecryptor.decode(byteArrayOf(), 248)
                )
            )
            return null
        }

        // 2) 查找广告单元 —— 配置里没这个 unitId 的话视为错误
        val unitItem = dto.findItem(request.unitId, 0)
        // priorityOf and tryLoad run the same lookup with 0, so a unit unknown here is unknown to
        // them too.
        if (unitItem == null) {
            LogWrapper.log(
                DefaultSettings,
                StringDecoder.decode(byteArrayOf(), 84),
                ByteDecryptor.decode(byteArrayOf(), 79) + request.unitId + ByteDecryptor.decode(byteArrayOf(), 165)
            )
            callback.accept(
                AdResult(
                    value = request,
                    status = AdStatus.ERROR,
                    label = ByteDecryptor.decode(byteArrayOf(), 247) + request.unitId + StringDecoder.decode(byteArrayOf(), 50)
                )
            )
            return null
        }

        // 3) 未设置超时时，使用配置里该类型的 timeout
        if (request.timeoutMillis <= 0L) {
            // Only a zero or negative timeout is replaced, and the change is made on the request
            // object itself. A caller's 3000 stays 3000, while 0 becomes the configured timeout
            // for the unit's type.
            request.timeoutMillis = RequestBuilder.default.getAdTimeout(unitItem.type).toLong()
        }

        // 4) 创建会话
        val session: AbstractSession = AdSession(
            target = request,
            unitItem = unitItem,
            originalCallback = callback,
        )

        // 5) 开始显示
        val started: Boolean = session.show(anchor = host)
        // A session that fails to start is not returned. Its error goes to the same callback the
        // session was given, and the method returns null.
        if (!started) {
            LogWrapper.log(
                DefaultSettings,
                ByteDecryptor.decode(byteArrayOf(), 33),
                StringDecoder.decode(byteArrayOf(), 146) + request.unitId + ByteDecryptor.decode(byteArrayOf(), 97)
            )
            callback.accept(
                AdResult(
                    value = request,
                    status = AdStatus.ERROR,
                    label = ByteDecryptor.decode(byteArrayOf(), 85) + request.unitId + ByteDecryptor.decode(byteArrayOf(), 5)
                )
            )
            return null
        }
        // On success the session itself is returned as the ItemMatcher.
        return session
    }

    /**
     * Returns the count of available cached ads for the unit. A missing configuration or unknown
     * unit also gives 0, so 0 cannot tell those cases from an empty cache, and no callback is
     * involved.
     */
    override fun priorityOf(unitId: String): Int {
        // 1) 默认配置
        val dto = RequestBuilder.default.firstEntry
        if (dto == null) {
            LogWrapper.log(DefaultSettings, ByteDecryptor.decode(byteArrayOf(), 252), StringDecoder.decode(byteArrayOf(), 41))
            return 0
        }

        // 2) 查找条目
        val unitItem = dto.findItem(unitId, 0)
        if (unitItem == null) {
            LogWrapper.log(DefaultSettings, StringDecoder.decode(byteArrayOf(), 74), ByteDecryptor.decode(byteArrayOf(), 34))
            return 0
        }
        return AdCache.instance.countAvailable(unitItem)
    }

    override fun tryLoad(unitId: String, callback: Consumer<AdResult<AdRequest>>): Boolean {
        // The request carries only the unit id, so error results and the loading task have a value
        // to report.
        val request = AdRequest(unitId = unitId)
        // 1) 配置
        val dto = RequestBuilder.default.firstEntry
        if (dto == null) {
            LogWrapper.log(DefaultSettings, ByteDecryptor.decode(byteArrayOf(), 114), StringDecoder.decode(byteArrayOf(), 131))
            callback.accept(
                AdResult(
                    value = request,
                    status = AdStatus.ERROR,
                    label = ByteDecryptor.decode(byteArrayOf(), 18)
                )
            )
            return false
        }

        // 2) 查找配置
        val unitItem = dto.findItem(unitId, 0)
        if (unitItem == null) {
            LogWrapper.log(
                DefaultSettings,
                ByteDecryptor.decode(byteArrayOf(), 237),
                StringDecoder.decode(byteArrayOf(), 49) + unitId + ByteDecryptor.decode(byteArrayOf(), 183)
            )
            callback.accept(
                AdResult(
                    value = request,
                    status = AdStatus.ERROR,
                    label = StringDecoder.decode(byteArrayOf(), 75) + unitId + ByteDecryptor.decode(byteArrayOf(), 166)
                )
            )
            return false
        }
        // 不创建会话，直接交给缓存任务加载，结果经 callback 返回
        val task = AdViewProvider(host = request, descriptor = unitItem, callback = callback)
        // The result arrives later through the callback, so true means the task was started, not
        // that an ad loaded.
        task.start()
        return true
    }

    companion object {
        init {
            ByteDecryptor.decode(byteArrayOf(), 204)
        }
    }
}
