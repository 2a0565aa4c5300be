/*
 * Holds three news settings read from the "news_limit", "news_times" and "news_duration" keys as
 * raw strings, and exposes them as numbers through NewsSettings, substituting fixed defaults when
 * a value is absent or not numeric. Equality and hashing compare the raw strings, so a duration of
 * "15" and a null duration differ even though both yield 15.
 */
package app.game.reward

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.google.gson.annotations.SerializedName
import app.news.settings.NewsSettings

// Values arrive as strings; missing or unparsable ones fall back to the defaults below.
class NewsConfig : RewardBase(), NewsSettings {

    @SerializedName("news_limit")
    private var newsLimit: String? = null

    @SerializedName("news_times")
    private var newsTimes: String? = null

    @SerializedName("news_duration")
    private var newsDuration: String? = null

    /**
     * For example "30" gives 30, while null, "abc" or "1.5" gives 15.
     */
    override fun getDuration(): Long
        = newsDuration?.toLongOrNull() ?: 15L

    override fun getTimes(): Int
        = newsTimes?.toIntOrNull() ?: 10

    override fun getLimit(): Int
        = newsLimit?.toIntOrNull() ?: 400

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NewsConfig) return false

        return newsTimes == other.newsTimes &&
                newsDuration == other.newsDuration &&
                newsLimit == other.newsLimit
    }

    override fun hashCode(): Int {
        // Null fields contribute 0, and each further field is folded in with multiplier 31,
        // keeping hashCode consistent with equals.
        var result = newsTimes?.hashCode() ?: 0
        result = 31 * result + (newsDuration?.hashCode() ?: 0)
        result = 31 * result + (newsLimit?.hashCode() ?: 0)
        return result
    }

    /**
     * Decoded fragments are interleaved with the raw field strings, so null fields print as
     * "null".
     */
    override fun toString(): String = ByteDecryptor.decode(byteArrayOf(), 110) + newsTimes +
            StringDecoder.decode(byteArrayOf(), 77) + newsDuration +
            StringDecoder.decode(byteArrayOf(), 8) + newsLimit +
            ByteDecryptor.decode(byteArrayOf(), 45)

    companion object

}
