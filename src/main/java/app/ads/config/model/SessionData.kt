/*
 * Gson model of session ad settings: SDK app ids, the SDK type and news-page ad options stored as
 * strings. The raw option strings are private, so callers read them through getters that turn them
 * into numbers or a flag with fixed fallbacks. toString joins the main fields into one line.
 */
package app.ads.config.model

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.session.model.AppConfig2
import app.ads.config.model.FingerprintBinding as ConfigName
import com.google.gson.annotations.SerializedName

class SessionData {
    @SerializedName("tt")
    var tt: AppConfig2.AppId? = null
        private set

    @SerializedName("baidu")
    var baidu: AppConfig2.AppIdBox? = null
        private set

    /**
     * sdkType is the only field here with a public setter. isSdkTypeOne and isSdkTypeTwo decode
     * their comparison constant again on each call.
     */
    @SerializedName("sdkType")
    var sdkType: String = ""

    //新闻页广告是否开启 0：关闭 1：开启
    @SerializedName("useNewsAd")
    private var useNewsAd: String = StringDecoder.decode(byteArrayOf(), 182)

    //新闻页list第一个显示广告
    @SerializedName("newsFirstAd")
    private var newsFirstAd: String = ByteDecryptor.decode(byteArrayOf(), 119)

    //新闻页一次展示几条广告
    @SerializedName("newsAdInterval")
    private var newsAdInterval: String = StringDecoder.decode(byteArrayOf(), 62)

    //新闻页字体大小（小、中、大）
    @SerializedName("newsFont")
    private var newsFont: String = StringDecoder.decode(byteArrayOf(), 232)

    /**
     * appid and code are declared nullable, so they may hold null after parsing.
     */
    @SerializedName("appid")
    var appid: String? = ""
        private set

    @SerializedName("code")
    var code: String? = ""
        private set

    @SerializedName("appkey")
    var appkey: String = ""
        private set

    @SerializedName("list_msg")
    var listMsg: String = ""
        private set
    @ConfigName("s1")
    var s1: String = ""
        private set
    @ConfigName("t1")
    var t1: String = ""
        private set
    @SerializedName("video_back")
    var videoBack: String = ""
        private set
    @SerializedName("video_base")
    var videoBase: String = ""
        private set
    @SerializedName("related_msg")
    var relatedMsg: String = ""
        private set

    fun isSdkTypeOne() =sdkType == StringDecoder.decode(byteArrayOf(), 255)
    fun isSdkTypeTwo() =sdkType == StringDecoder.decode(byteArrayOf(), 144)

    fun getNewsAdIntervalValue():Int{
        // Any text that toIntOrNull cannot read, such as "abc" or "2.5", falls back to 3, while
        // "5" gives 5.
        return newsAdInterval.toIntOrNull() ?:3
    }
    fun getNewsFirstAdValue():Int{
        // Uses the same parsing rule with a fallback of 1.
        return newsFirstAd.toIntOrNull() ?:1
    }
    fun getNewsFontSize():Int{
        // Unreadable text falls back to 1, and readable numbers are returned as stored without any
        // clamping.
        return newsFont.toIntOrNull() ?:1
    }
    fun isNewsAdEnabled():Boolean{
        // Only the integer 1 enables ads. "1" gives true, while "0", "2" or "yes" give false,
        // because unreadable text counts as 0.
        return (useNewsAd.toIntOrNull() ?:0) ==1
    }

    override fun toString(): String {
        // Concatenates decoded labels with six fields and ends with a bracket. A null appid
        // appears as the text null.
        return StringDecoder.decode(byteArrayOf(), 105) + sdkType +
                ByteDecryptor.decode(byteArrayOf(), 201) + appid +
                StringDecoder.decode(byteArrayOf(), 149) + useNewsAd +
                ByteDecryptor.decode(byteArrayOf(), 76) + newsFirstAd +
                ByteDecryptor.decode(byteArrayOf(), 208) + newsAdInterval +
                ByteDecryptor.decode(byteArrayOf(), 7) + newsFont + "]"
    }

    companion object {
        // Decoded once when the class is loaded; the results are not kept
        init {
            ByteDecryptor.decode(byteArrayOf(), 203)
            StringDecoder.decode(byteArrayOf(), 66)
            ByteDecryptor.decode(byteArrayOf(), 96)
        }
    }
}
