/*
 * Holds the open-pack game reward settings that Gson fills from string-valued openPack_ keys. Each
 * getter parses its field on demand and falls back to a default when the value is absent or not an
 * integer. getTimes returns a new random draw per call, so callers reading it twice may get
 * different counts.
 */
package app.game.reward

import app.crypto.codec.ByteDecryptor as StringDecoder
import app.news.settings.NewsSettings
import com.google.gson.annotations.SerializedName

//开卡包游戏
internal class OpenPackReward : RewardBase(), NewsSettings {

    // --------------------------------------------------
    // 2. 私有核心属性
    // --------------------------------------------------

    //个数
    @SerializedName("openPack_limit")
    private var limit: String? = null

    //最大值
    @SerializedName("openPack_max")
    private var max: String? = null

    //最小值
    @SerializedName("openPack_min")
    private var min: String? = null

    //时长
    override fun getDuration(): Long
        = 0L

    // 3. 公共入口 / getter
    override fun getTimes(): Int {
            val max = max?.let { it.toIntOrNull() } ?: 30
            val min = min?.let { it.toIntOrNull() } ?: 20
            // With nothing configured, the draw is between 20 and 30 inclusive. Min "25" with max
            // "22" gives an empty range, and random() throws.
            return (min..max).random()
        }


    /**
     * Defaults to 6 when unset. A negative string such as "-1" parses and is returned as is.
     */
    override fun getLimit(): Int
        = limit?.let { it.toIntOrNull() } ?: 6

    //---------------------------------------------------
    // 6. 嵌套类 / 私有类型
    //---------------------------------------------------
    class Holder


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenPackReward) return false
        return max == other.max && min == other.min && limit == other.limit
    }

    override fun hashCode(): Int {
        var result = max?.hashCode() ?: 0
        result = 31 * result + (min?.hashCode() ?: 0)
        result = 31 * result + (limit?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 232) + max +
                StringDecoder.decode(byteArrayOf(), 231) + min +
                StringDecoder.decode(byteArrayOf(), 182) + limit +
                StringDecoder.decode(byteArrayOf(), 163)
    }


}
