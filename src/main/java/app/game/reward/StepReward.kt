/*
 * Holds the step reward settings that Gson fills from string-valued stepReward_ keys. Unlike the
 * range-based rewards, getTimes returns the configured step count directly rather than a random
 * draw, defaulting to 100, and getLimit defaults to 5. Both parse their field on each call.
 * Equality and hashing cover only these two raw strings.
 */
package app.game.reward

import app.crypto.codec.ByteDecryptor as ByteStringDecoder
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.news.settings.NewsSettings
import com.google.gson.annotations.SerializedName

internal class StepReward : RewardBase(), NewsSettings {

    // --------------------------------------------------
    // 2. 私有核心属性
    // --------------------------------------------------

    //步数
    @SerializedName("stepReward_num")
    private var num: String? = null

    //个数
    @SerializedName("stepReward_limit")
    private var limit: String? = null

    //时长
    override fun getDuration(): Long
        = 0L

    // 3. 公共入口 / getter
    override fun getTimes(): Int
        = num?.let { it.toIntOrNull() } ?: 100


    override fun getLimit(): Int
        = limit?.let { it.toIntOrNull() } ?: 5

    //---------------------------------------------------
    // 6. 嵌套类 / 私有类型
    //---------------------------------------------------
    class Holder


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StepReward) return false
        return num == other.num && limit == other.limit
    }

    override fun hashCode(): Int {
        var result = num?.hashCode() ?: 0
        result = 31 * result + (limit?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        // Null fields appear as the text "null", because Kotlin string concatenation renders them
        // that way.
        return ByteStringDecoder.decode(byteArrayOf(), 176) + num +
                StringDecoder.decode(byteArrayOf(), 206) + limit +
                StringDecoder.decode(byteArrayOf(), 223)
    }


}
