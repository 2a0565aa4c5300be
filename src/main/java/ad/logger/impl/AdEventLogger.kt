/*
 * Turns ad lifecycle callbacks from ADManager into debug log lines. Each callback builds a message
 * around describeParam, which writes an ADParam's position, type, strategy, platform, id and ecpm
 * as text. The message goes to LogWrapper.logDebug with DefaultSettings and a decoded tag. The
 * status callback also adds getStatusName and, for a failed load, buildLoadErrorMessage. The class
 * keeps no state of its own, and the companion hands out one shared instance, created lazily.
 */
package ad.logger.impl

import app.ad.loader.DefaultSettings
import app.image.log.LogWrapper
import app.adsdk.api.model.LoadError
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.vimedia.ad.common.ADDefine.ADResult
import com.vimedia.ad.common.ADManager
import com.vimedia.ad.common.ADParam

class AdEventLogger : ADManager.ooOo0OoO {

    /**
     * Maps a status code to its decoded label and adds the raw code in brackets, so an unknown
     * status such as 99 still logs as "[99]" with an empty label.
     */
    fun getStatusName(status: Int): String {
        val name = when (status) {
            ADParam.ADItemStaus_Loading -> ByteDecryptor.decrypt(byteArrayOf(), 16)
            ADParam.ADItemStaus_LoadSuccess -> StringDecoder.decrypt(byteArrayOf(), 211)
            ADParam.ADItemStaus_LoadFail -> ByteDecryptor.decrypt(byteArrayOf(), 169)
            ADParam.ADItemStaus_LoadUnknow -> StringDecoder.decrypt(byteArrayOf(), 131)
            ADParam.ADItemStaus_Opened -> StringDecoder.decrypt(byteArrayOf(), 224)
            ADParam.ADItemStaus_Closed -> ByteDecryptor.decrypt(byteArrayOf(), 128)
            ADParam.ADItemStaus_Opening -> ByteDecryptor.decrypt(byteArrayOf(), 169)
            ADParam.ADItemStaus_Closing -> ByteDecryptor.decrypt(byteArrayOf(), 14)
            else -> ""
        }
        return "$name[$status]"
    }

    /**
     * Status callback: joins a decoded prefix, the parameter description, the status label and any
     * load-error text with spaces, then logs the result. The error part is empty unless the status
     * is a load failure.
     */
    override fun o00o0O0(param: ADParam?, status: Int) {
        val statusName = getStatusName(status)

        val strParam = StringBuilder()
        strParam.append(StringDecoder.decrypt(byteArrayOf(), 213))
        strParam.append(describeParam(param))
        strParam.append(" ")
        strParam.append(statusName)
        strParam.append(" ")

        strParam.append(buildLoadErrorMessage(param, status))


        LogWrapper.logDebug(type = DefaultSettings,
            msg = strParam.toString(),
            tag = ByteDecryptor.decrypt(byteArrayOf(), 33))
    }

    /**
     * A null param yields a single decoded placeholder instead of the field list. Otherwise all
     * six fields are written in two append calls, each field after its own decoded label.
     */
    fun describeParam(param: ADParam?): String = param?.run {
        val sb = StringBuilder()
        sb.append("${StringDecoder.decrypt(byteArrayOf(), 181)}$positionName${ByteDecryptor.decrypt(byteArrayOf(), 237)}$type${StringDecoder.decrypt(byteArrayOf(), 170)}$strategyName")
        sb.append("${ByteDecryptor.decrypt(byteArrayOf(), 164)}${platformName}${ByteDecryptor.decrypt(byteArrayOf(), 39)}${id}${StringDecoder.decrypt(byteArrayOf(), 41)}${ecpm}")
        sb.toString()
    } ?: ByteDecryptor.decrypt(byteArrayOf(), 23)

    /**
     * SUCCESS logs the description alone. Any other result, null included, also logs
     * errorInfo?.describe(), which the string template prints as "null" when errorInfo is null.
     */
    override fun o0Ooo0oO(param: ADParam?, result: ADResult?, errorInfo: LoadError?) {

        if (result == ADResult.SUCCESS) {
            LogWrapper.logDebug(type = DefaultSettings,
                msg = "${ByteDecryptor.decrypt(byteArrayOf(), 148)}${describeParam(param)}",
                tag = ByteDecryptor.decrypt(byteArrayOf(), 227))
        } else {
            LogWrapper.logDebug(type = DefaultSettings,
                msg = "${StringDecoder.decrypt(byteArrayOf(), 144)}${describeParam(param)}${StringDecoder.decrypt(byteArrayOf(), 188)}${errorInfo?.describe()}",
                tag = StringDecoder.decrypt(byteArrayOf(), 197))
        }
    }

    /**
     * 构建加载错误信息的字符串表示
     */
    fun buildLoadErrorMessage(param: ADParam?, status: Int): String {
        // Only a load-failure status gets error text; any other status returns an empty string.
        if (status != ADParam.ADItemStaus_LoadFail) {
            return ""
        }
        // A missing param or loadError also returns empty, so no surrounding decoded text is
        // written.
        val errorInfo: LoadError = param?.loadError ?: return ""

        val errorText = StringBuilder()
        // Each field below is wrapped in its own decoded text, and null or empty fields are
        // skipped. With no fields set, the result is just this opening text and the closing text.
        errorText.append(StringDecoder.decrypt(byteArrayOf(), 252))

        // 添加错误消息（如果存在）
        if (!errorInfo.msg.isNullOrEmpty()) {
            errorText.append(ByteDecryptor.decrypt(byteArrayOf(), 218))
            errorText.append(errorInfo.msg)
            errorText.append(ByteDecryptor.decrypt(byteArrayOf(), 123))
        }

        // 添加错误详情（如果存在）
        if (!errorInfo.detail.isNullOrEmpty()) {
            errorText.append(ByteDecryptor.decrypt(byteArrayOf(), 13))
            errorText.append(errorInfo.detail)
            errorText.append(ByteDecryptor.decrypt(byteArrayOf(), 8))
        }

        // 添加错误来源（如果存在）
        if (!errorInfo.source.isNullOrEmpty()) {
            errorText.append(ByteDecryptor.decrypt(byteArrayOf(), 22))
            errorText.append(errorInfo.source)
            errorText.append(StringDecoder.decrypt(byteArrayOf(), 173))
        }

        // 添加额外错误信息（如果存在）
        if (!errorInfo.extra.isNullOrEmpty()) {
            // Unlike the fields above, extra gets leading decoded text but nothing after it.
            errorText.append(ByteDecryptor.decrypt(byteArrayOf(), 39))
            errorText.append(errorInfo.extra)
        }

        // Closes the block opened before the fields.
        errorText.append(StringDecoder.decrypt(byteArrayOf(), 103))

        return errorText.toString()
    }

    /**
     * Logs a decoded prefix followed by the parameter description, under its own decoded tag.
     */
    override fun ooOo0OoO(param: ADParam?) {
        LogWrapper.logDebug(
            type = DefaultSettings,
            msg = "${ByteDecryptor.decrypt(byteArrayOf(), 206)}${describeParam(param)}", tag = ByteDecryptor.decrypt(byteArrayOf(), 181)
        )
    }

    override fun Ooo0Oo0(param: ADParam?) {
    }


    companion object {
        /**
         * By default, lazy initializes under synchronization, so concurrent first calls to
         * getInstance share one instance.
         */
        private val lazyInstance by lazy {
            AdEventLogger()
        }

        fun getInstance() = lazyInstance
    }

}
