/*
 * Video reward settings bound by Gson to three optional strings. Each getter parses its field on
 * every call and substitutes a default when the text is absent or not an integer. Unlike the other
 * reward configs, duration comes from data here, as a Long. Equality and hashing use the raw
 * strings.
 */
package app.game.reward

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.news.settings.NewsSettings
import com.google.gson.annotations.SerializedName

// 视频奖励配置
class VideoConfig : RewardBase(), NewsSettings {
    @SerializedName("video_duration")
    private val durationText: String? = null

    @SerializedName("video_times")
    private val timesText: String? = null

    @SerializedName("video_limit")
    private val limitText: String? = null

    /**
     * 获取视频时长
     */
    override fun getDuration(): Long {
        // "45" gives 45L, while "4.5" fails toLongOrNull and gives 30L.
        return durationText?.let { it.toLongOrNull() } ?: 30L
    }

    /**
     * 获取次数
     */
    override fun getTimes(): Int {
        return timesText?.let { it.toIntOrNull() } ?: 10
    }

    /**
     * 获取限制次数
     */
    override fun getLimit(): Int {
        return limitText?.let { it.toIntOrNull() } ?: 400
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoConfig) return false
        // Compares raw text, so "30" and "030" differ even though both parse to 30.
        return durationText == other.durationText
                && timesText == other.timesText
                && limitText == other.limitText
    }

    override fun hashCode(): Int {
        var result = durationText?.hashCode() ?: 0
        result = 31 * result + (timesText?.hashCode() ?: 0)
        result = 31 * result + (limitText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Field values are inserted raw between decoded pieces, and a null field prints as "null".
        return StringDecoder.decode(byteArrayOf(), 243) + durationText +
                ByteDecryptor.decode(byteArrayOf(), 167) + timesText +
                StringDecoder.decode(byteArrayOf(), 72) + limitText +
                StringDecoder.decode(byteArrayOf(), 89)
    }

    companion object
}
