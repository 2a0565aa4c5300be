/*
 * Reads the daily-login reward settings from JSON through Gson, keeping each value as a nullable
 * string and parsing it only when getDuration, getTimes, days or getLimit is read. Every getter
 * falls back to a fixed default when its string is missing or not a number, while equality and
 * hashing compare the four raw strings.
 */
package app.game.reward

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.news.settings.NewsSettings
import com.google.gson.annotations.SerializedName

class LoginDailyConfig : RewardBase(), NewsSettings {

    /**
     * Parses the same times string that days switches on, but as a Long; missing or non-numeric
     * text gives 0.
     */
    override fun getDuration(): Long = times?.toLongOrNull() ?: 0L
    override fun getTimes(): Int = days
    val days: Int
        get() {
            // For example, times "7" with extra "3" yields 3, and times "2" with no daysValue
            // yields 50; an unparsable times becomes 0 and so takes the daysValue branch.
            val count = times?.toIntOrNull() ?: 0
            // a count of 7 reads the extra value instead of the days value
            return when (count) {
                7 -> extra?.toIntOrNull() ?: 0
                else -> daysValue?.toIntOrNull() ?: 50
            }
        }
    /**
     * A missing or non-integer limitValue gives 1.
     */
    override fun getLimit() = limitValue?.toIntOrNull() ?: 1

    @SerializedName("loginDaily_days")
    val daysValue: String? = null


    @SerializedName("loginDaily_times")
    private val times: String? = null

    @SerializedName("loginDaily_extra")
    val extra: String? = null

    @SerializedName("loginDaily_limit")
    private val limitValue: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginDailyConfig) return false

        if (daysValue != other.daysValue) return false
        if (extra != other.extra) return false
        if (limitValue != other.limitValue) return false
        if (times != other.times) return false

        return true
    }

    override fun hashCode(): Int {
        var result = daysValue.hashCode()
        result = 31 * result + extra.hashCode()
        result = 31 * result + limitValue.hashCode()
        result = 31 * result + times.hashCode()
        return result
    }

    override fun toString(): String {
        return ByteDecryptor.decrypt(byteArrayOf(), 60) + daysValue +
                StringDecoder.decode(byteArrayOf(), 115) + extra +
                ByteDecryptor.decrypt(byteArrayOf(), 95) + limitValue +
                ByteDecryptor.decrypt(byteArrayOf(), 39) + times +
                ByteDecryptor.decrypt(byteArrayOf(), 11)
    }


    class Holder

}
