/*
 * Holds the answer reward settings that Gson fills from string-valued answer_ keys, and turns them
 * into integers only when asked, falling back to fixed defaults for missing or non-numeric values.
 * getTimes draws a fresh random count from the min..max bounds on every call, getLimit returns the
 * cap, and the duration is always zero. Equality and hashing work on the raw strings, extra bounds
 * included.
 */
package app.game.reward

import app.crypto.codec.ByteDecryptor as ByteStringDecoder
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.news.settings.NewsSettings
import com.google.gson.annotations.SerializedName

internal class AnswerReward : RewardBase(), NewsSettings {

    // --------------------------------------------------
    // 2. 私有核心属性
    // --------------------------------------------------

    //个数
    @SerializedName("answer_limit")
    private var limit: String? = null

    //最大值
    @SerializedName("answer_max")
    private var max: String? = null

    //最小值
    @SerializedName("answer_min")
    private var min: String? = null

    //额外最大值
    @SerializedName("answer_extra_max")
    private var extraMax: String? = null

    //额外最小值
    @SerializedName("answer_extra_min")
    private var extraMin: String? = null

    //时长
    override fun getDuration(): Long
        = 0L

    // 3. 公共入口 / getter
    override fun getTimes(): Int {
            // Each bound falls back on its own: max "abc" with min "25" gives 25..30. If min ends
            // up above max, for example min "35" with max unset, the range is empty and random()
            // throws.
            val max = max?.let { it.toIntOrNull() } ?: 30
            val min = min?.let { it.toIntOrNull() } ?: 20
            return (min..max).random()
        }


    override fun getLimit(): Int
        = limit?.let { it.toIntOrNull() } ?: 30

    //---------------------------------------------------
    // 6. 嵌套类 / 私有类型
    //---------------------------------------------------
    class Holder


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnswerReward) return false
        // Compares the unparsed strings, so "30" and "030" are unequal even though both parse to
        // 30.
        return max == other.max && min == other.min && limit == other.limit && extraMax == other.extraMax && extraMin == other.extraMin
    }

    override fun hashCode(): Int {
        var result = max?.hashCode() ?: 0
        result = 31 * result + (min?.hashCode() ?: 0)
        result = 31 * result + (limit?.hashCode() ?: 0)
        result = 31 * result + (extraMax?.hashCode() ?: 0)
        result = 31 * result + (extraMin?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return ByteStringDecoder.decode(byteArrayOf(), 96) + max +
                StringDecoder.decode(byteArrayOf(), 18) + min +
                StringDecoder.decode(byteArrayOf(), 221) + limit +
                StringDecoder.decode(byteArrayOf(), 88) + extraMax +
                ByteStringDecoder.decode(byteArrayOf(), 77) + extraMin +
                StringDecoder.decode(byteArrayOf(), 166)
    }


}
