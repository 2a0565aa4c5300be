/*
 * Every path ends in publish, which is called on the one lazily created instance and reads the
 * SDK's ad configuration at call time. A call made before that configuration exists returns false
 * and posts nothing. Each successful call posts a fresh list built from all positions, replacing
 * whatever the entries holder had before.
 */
package ad.source.mapping

import app.ad.loader.RequestBuilder
import app.ad.request.AdDescriptor
import app.ad.request.ItemList
import app.core.model.ApiResult
import core.manager.CoreManager

/**
 * 把广告 SDK 的广告配置转成 [ItemList],放入 [RequestBuilder.entries]
 *
 * SDK 报告广告配置(或渠道配置)加载结果时,以及首个页面恢复时([startIfReady]),
 * 若 SDK 已有广告配置就发布一次;广告配置加载失败且尚无广告列表时发布错误。
 */
class ConfigHelper private constructor() {

    /** SDK 报告广告配置的加载结果 */
    fun startLoad(success: Boolean) {
        if (success) {
            publish()
        } else if (RequestBuilder.getInstance().entries.value == null) {
            RequestBuilder.getInstance().entries.post(ApiResult.error())
        }
    }

    /** SDK 报告渠道配置的加载结果:成功后按当前广告配置重新发布 */
    fun scheduleRefresh(success: Boolean) {
        if (success) {
            publish()
        }
    }

    /** SDK 已有广告配置时,把它转成广告列表并发布 */
    fun publish(): Boolean {
        val config = CoreManager.getInstance().getAdConfig() ?: return false
        // Positions map one-to-one, in order, to descriptors, so an empty position list still
        // posts a success that carries an empty list.
        val items = config.getPositions().map { AdDescriptor(it.id, it.type, it.position) }
        RequestBuilder.getInstance().entries.post(ApiResult.success(ItemList(items)))
        return true
    }

    companion object {
        val instance: ConfigHelper by lazy { ConfigHelper() }

        fun startIfReady() {
            instance.publish()
        }
    }
}
