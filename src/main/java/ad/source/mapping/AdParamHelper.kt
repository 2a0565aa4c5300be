/*
 * Maps ad parameter objects to request fields, ad sources and status updates. parseAdSource turns
 * a platform name into an AdSource; getAdSource and copyInfoTo both go through it.
 * isPlatformAllowed and isBlocked query the first entry of the RequestBuilder instance and answer
 * false when that entry is null. updateStatus logs the status, then forwards three statuses to
 * setters on the ADParam.
 */
package ad.source.mapping

import app.ad.loader.DefaultSettings
import app.ad.loader.RequestBuilder
import app.ad.request.AdRequest
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vimedia.ad.common.ADParam

object AdParamHelper {

    /**
     * Runs once, on the first access to the object, before any of its functions execute.
     */
    init {
        ByteDecryptor.decode(byteArrayOf(), 62)
    }

    /**
     * Joins six fields in a fixed order, each preceded by its own decoded label. A null param
     * yields only a single decoded text.
     */
    fun buildParamString(param: ADParam?): String {
        return if (param == null) {
            ByteDecryptor.decode(byteArrayOf(), 179)
        } else {
            StringDecoder.decode(byteArrayOf(), 6) + param.positionName +
                    ByteDecryptor.decode(byteArrayOf(), 171) + param.type +
                    ByteDecryptor.decode(byteArrayOf(), 64) + param.strategyName +
                    StringDecoder.decode(byteArrayOf(), 135) + param.platformName +
                    StringDecoder.decode(byteArrayOf(), 171) + param.id +
                    ByteDecryptor.decode(byteArrayOf(), 0) + param.ecpm
        }
    }

    fun isPlatformAllowed(key: String): Boolean {
        val defaultSettings = RequestBuilder.getInstance().firstEntry
        return defaultSettings?.isKnownKey(key) ?: false
    }

    fun getAdSource(param: ADParam?): AdSource {
        return parseAdSource(param?.platformName)
    }

    /**
     * Data flows both ways: source and priority go from param into request, while request params
     * go into param's extra info. A null param leaves request unchanged.
     */
    fun copyInfoTo(param: ADParam?, request: AdRequest) {
        if (param != null) {
            request.source = getAdSource(param)
            request.priority = param.ecpm
            // A null params map skips the copy. Each entry is passed to setExtraInfo under its own
            // key.
            request.params?.forEach {
                param.setExtraInfo(it.key, it.value)
            }
        }
    }

    fun parseAdSource(platformName: String?): AdSource {
        // Lowercasing means names differing only in case resolve alike. A null name, or one
        // matching no branch, gives UNKNOWN. The first matching branch wins.
        return when (platformName?.lowercase()) {
            StringDecoder.decode(byteArrayOf(), 148) -> AdSource.GDT
            ByteDecryptor.decode(byteArrayOf(), 176) -> AdSource.BAIDU
            ByteDecryptor.decode(byteArrayOf(), 254) -> AdSource.SIGMOB
            StringDecoder.decode(byteArrayOf(), 30) -> AdSource.MI
            ByteDecryptor.decode(byteArrayOf(), 179) -> AdSource.KUAISHOU
            ByteDecryptor.decode(byteArrayOf(), 14) -> AdSource.TOPON
            ByteDecryptor.decode(byteArrayOf(), 45) -> AdSource.M_JUHE
            StringDecoder.decode(byteArrayOf(), 217) -> AdSource.OPPO
            StringDecoder.decode(byteArrayOf(), 1) -> AdSource.MTG
            ByteDecryptor.decode(byteArrayOf(), 231) -> AdSource.HEAD_LINE
            StringDecoder.decode(byteArrayOf(), 238) -> AdSource.VIVO
            ByteDecryptor.decode(byteArrayOf(), 178) -> AdSource.ADMOB
            StringDecoder.decode(byteArrayOf(), 49) -> AdSource.IRONS
            else -> AdSource.UNKNOWN
        }
    }

    /**
     * Returns the first entry's isKnownType result, or false when there is no entry.
     */
    fun isBlocked(type: String): Boolean {
        val defaultSettings = RequestBuilder.getInstance().firstEntry
        return defaultSettings?.isKnownType(type) ?: false
    }

    fun updateStatus(param: ADParam, status: AdStatus) {
        DefaultSettings.logDebug(
            ByteDecryptor.decode(byteArrayOf(), 86),
            StringDecoder.decode(byteArrayOf(), 255) + status
        )
        // Statuses other than these three are only logged.
        when (status) {
            AdStatus.LOAD_SUCCESS -> param.setStatusLoadSuccess()
            AdStatus.SHOW_SUCCESS -> param.setStatusOpened()
            AdStatus.CLOSE -> param.setStatusClosed()
            else -> Unit
        }
    }

}
