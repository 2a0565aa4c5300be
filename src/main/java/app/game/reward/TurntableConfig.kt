/*
 * Turntable bonus settings read by Gson as optional strings under turntableExtra keys and parsed
 * on each call. getTimes returns a new random value in min..max every time, so two calls can
 * differ. getLimit defaults to 3 and getDuration is fixed at 0. Text that is absent or not an
 * integer yields the default.
 */
package app.game.reward

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.news.settings.NewsSettings
import com.google.gson.annotations.SerializedName
import kotlin.random.Random

// 转盘抽奖配置
class TurntableConfig : RewardBase(), NewsSettings {
    @SerializedName("turntableExtra_max")
    private val max: String? = null

    @SerializedName("turntableExtra_min")
    private val min: String? = null

    @SerializedName("turntableExtra_limit")
    private val limitText: String? = null

    override fun getDuration(): Long {
        return 0L
    }

    override fun getTimes(): Int {
        // The defaults 50 and 30 apply per bound. max "40" alone gives 30..40, min "45" alone
        // gives 45..50, and min "60" alone gives an empty range that makes random throw.
        val maxVal = max?.let { it.toIntOrNull() } ?: 50
        val minVal = min?.let { it.toIntOrNull() } ?: 30
        return (minVal..maxVal).random(Random)
    }

    override fun getLimit(): Int {
        return limitText?.let { it.toIntOrNull() } ?: 3
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TurntableConfig) return false
        return max == other.max
                && min == other.min
                && limitText == other.limitText
    }

    override fun hashCode(): Int {
        var result = max?.hashCode() ?: 0
        result = 31 * result + (min?.hashCode() ?: 0)
        result = 31 * result + (limitText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return ByteDecryptor.decode(byteArrayOf(), 192) + max +
                StringDecoder.decode(byteArrayOf(), 9) + min +
                StringDecoder.decode(byteArrayOf(), 43) + limitText +
                StringDecoder.decode(byteArrayOf(), 248)
    }

    companion object
}
