/*
 * Builds signed request bodies for the coin and reward endpoints and sends them through
 * RetrofitClient.instance.coinsApi. Each suspend method gathers its business fields and computes
 * an MD5 sign with rewardSign or packageSign. It then fills a params object, stamps it with device
 * fields via addCommonParams, serializes it with gson, Base64Url-encodes the JSON and posts it as
 * the body. The sign and the common fields both read DeviceInfo and the shared lsnSuffix, so both
 * must see the same values within one call for the two to agree.
 */
package network.api.request

import com.google.gson.Gson
import ads.banner.view.AdManager
import ads.reporting.params.BaseParams
import ads.reporting.params.CoinRewardParams
import ads.reporting.params.EcpmParams
import ads.reporting.params.PackageOpenIdParams
import ads.reporting.params.RewardReportParams
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.game.reward.ApiResponse
import app.game.reward.ApiResponse2
import app.game.reward.StepResponse
import app.game.reward.VideoDailyResponse
import app.game.reward.WithdrawResponse
import app.network.ApiClient as RetrofitClient
import app.proxy.core.timing.DeviceInfo
import app.core.util.AppUtil
import app.common.log.LogConfig
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okio.ByteString.Companion.encodeUtf8

/**
 * Description：接口请求客户端，参数签名后以Base64Url编码提交
 */
class ApiClient {
    companion object {
        /**
         * Logger used by both sign functions; the getter calls LogConfig.Logger.tag again on each
         * access.
         */
        private val eventModel: LogConfig.Logger.EventViewModel
            get() = LogConfig.Logger.tag(StringDecoder.decrypt(byteArrayOf(), 59))

        /**
         * Process-wide value appended to DeviceInfo.lsn in both the body field and the sign input;
         * changing it between rewardSign and addCommonParams in one request makes the two
         * disagree.
         */
        var lsnSuffix = ""
    }

    /**
     * Fetched from AppUtil on every access rather than held in a field.
     */
    val gson: Gson
        get() = AppUtil.getInstance().getGsonWithHtml()


    /**
     * 上报奖励金币
     */
    suspend fun reportReward(
        type: String,
        coins: String,
        double: String,
        timestamp: String
    ): StepResponse {
        // The argument order fixes the sign string: type, coins, double and timestamp fill s to
        // s4, so swapping them changes the digest even though the body fields stay the same.
        val sign = rewardSign(type, coins, double, timestamp)
        val params = RewardReportParams().apply {
            this.type = type
            this.coins = coins
            this.timestamp = timestamp
            this.isDouble = double
            this.sign = sign
        }
        addCommonParams(params)
        val jsonStr = gson.toJson(params)
        // The JSON is UTF-8 encoded and sent as URL-safe Base64 text rather than raw JSON; the
        // media type comes from a decoded string.
        val body = jsonStr.encodeUtf8().base64Url()
            .toRequestBody(StringDecoder.decrypt(byteArrayOf(), 203).toMediaTypeOrNull())
        return RetrofitClient.instance.coinsApi.withdraw(body)
    }

    /**
     * 上报视频奖励
     */
    suspend fun videoDaily(openId: String): VideoDailyResponse {
        val timestamp = System.currentTimeMillis().toString()
        val packageName = DeviceInfo.packageName
        // These three values fill s, s2 and s3; s4 keeps its empty default and adds nothing to the
        // string.
        val sign = rewardSign(timestamp, packageName, openId)
        val params = PackageOpenIdParams().apply {
            this.timestamp = timestamp
            this.packageName = packageName
            this.openId = openId
            this.sign = sign
        }
        addCommonParams(params)
        val jsonStr = gson.toJson(params)
        val body = jsonStr.encodeUtf8().base64Url()
            .toRequestBody(ByteDecryptor.decrypt(byteArrayOf(), 60).toMediaTypeOrNull())
        return RetrofitClient.instance.coinsApi.getVideoReward(body)
    }

    /**
     * 上报ecpm
     */
    suspend fun reportEcpm(): ApiResponse<String> {
        val timestamp = System.currentTimeMillis().toString()
        val ecpm = AdManager.requestCount.toString()
        // The named s4 argument leaves s2 and s3 empty, so with timestamp "123" and ecpm "5" the
        // business part of the sign input is "1235".
        val sign = rewardSign(timestamp, s4 = ecpm)
        val params = EcpmParams().apply {
            this.timestamp = timestamp
            this.sign = sign
            this.ecpm = AdManager.requestCount.toString()
        }
        addCommonParams(params)
        val jsonStr = gson.toJson(params)
        val body = jsonStr.encodeUtf8().base64Url()
            .toRequestBody(StringDecoder.decrypt(byteArrayOf(), 130).toMediaTypeOrNull())
        return RetrofitClient.instance.coinsApi.getContent(body)
    }

    /**
     * 获取游戏信息
     */
    suspend fun gameInfo(): ApiResponse2 {
        // With no arguments, all four business slots are empty, so the sign covers only the device
        // fields and the trailing decoded string.
        val sign = rewardSign()
        val params = BaseParams().apply {
            this.sign = sign
        }
        addCommonParams(params)
        val jsonStr = gson.toJson(params)
        val body = jsonStr.encodeUtf8().base64Url()
            .toRequestBody(ByteDecryptor.decrypt(byteArrayOf(), 177).toMediaTypeOrNull())
        return RetrofitClient.instance.coinsApi.getCoinConfig(body)
    }

    /**
     * 提现
     */
    suspend fun withdraw(coin: String, openId: String): WithdrawResponse {
        val packageName = DeviceInfo.packageName
        // Withdrawal uses packageSign, whose business fields are ordered coins, package name,
        // openId.
        val sign = packageSign(coin, packageName, openId)
        val params = CoinRewardParams().apply {
            this.coins = coin
            this.packageName = packageName
            this.openId = openId
            this.sign = sign
        }
        addCommonParams(params)
        val jsonStr = gson.toJson(params)
        val body = jsonStr.encodeUtf8().base64Url()
            .toRequestBody(StringDecoder.decrypt(byteArrayOf(), 188).toMediaTypeOrNull())
        return RetrofitClient.instance.coinsApi.deductCoins(body)
    }

    /**
     * 提现记录
     */
    suspend fun withdrawHistory(): WithdrawResponse {
        val sign = rewardSign()
        val params = BaseParams().apply {
            this.sign = sign
        }
        addCommonParams(params)
        val jsonStr = gson.toJson(params)
        val body = jsonStr.encodeUtf8().base64Url()
            .toRequestBody(StringDecoder.decrypt(byteArrayOf(), 134).toMediaTypeOrNull())
        return RetrofitClient.instance.coinsApi.getHistory(body)
    }

    /**
     * 填充公共参数
     */
    fun <T : BaseParams> addCommonParams(t: T): T {
        // Mutates and returns the same object, so callers may ignore the return value; it runs
        // after the sign is computed, and both steps read the same DeviceInfo values.
        t.appId = DeviceInfo.appId
        // Must match the lsn part of the sign input, which also appends lsnSuffix.
        t.lsn = DeviceInfo.lsn + ApiClient.lsnSuffix
        t.projectId = DeviceInfo.projectId
        t.imei = DeviceInfo.deviceId
        t.channel = DeviceInfo.channel
        return t
    }

    /**
     * 通用sign计算：拼接公共参数与业务参数后取md5
     */
    fun rewardSign(
        s: String? = "",
        s2: String? = "",
        s3: String? = "",
        s4: String? = ""
    ): String {
        // The concatenation order is appId, projectId, channel, lsn plus suffix, deviceId, s to
        // s4, then a decoded trailing string; a null argument is appended as the text "null", not
        // skipped.
        val appId =
            DeviceInfo.appId + DeviceInfo.projectId + DeviceInfo.channel + (DeviceInfo.lsn + lsnSuffix) + DeviceInfo.deviceId + s + s2 + s3 + s4 + StringDecoder.decrypt(
                byteArrayOf(), 168
            )
        // The log entry holds the full pre-digest string between a decoded prefix and a closing
        // bracket.
        eventModel.log(StringDecoder.decrypt(byteArrayOf(), 212) + appId + "]")
        // Returns the MD5 digest of the UTF-8 bytes as 32 lowercase hex characters.
        return appId.encodeUtf8().md5().hex()
    }

    /**
     * 提现相关sign计算
     */
    fun packageSign(coins: String, packageName: String, openId: String): String {
        //appId + projectId + channel + lsn + imei +coins+ packageName + openId
        val appId =
            DeviceInfo.appId + DeviceInfo.projectId + DeviceInfo.channel + (DeviceInfo.lsn + lsnSuffix) + DeviceInfo.deviceId + coins + packageName + openId + StringDecoder.decrypt(
                byteArrayOf(), 183
            )
        // Logs and digests the same way as rewardSign, with a different trailing string in the
        // input.
        eventModel.log(ByteDecryptor.decrypt(byteArrayOf(), 56) + appId + "]")
        return appId.encodeUtf8().md5().hex()
    }
}
