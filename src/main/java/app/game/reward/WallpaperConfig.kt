/*
 * Wallpaper reward settings read by Gson from two optional strings, with no duration: getDuration
 * is always 0. getTimes reports the parsed wallpaper_num, default 100, and getLimit reports the
 * parsed wallpaper_limit, default 1, each recomputed on every call. Equality covers both raw
 * strings.
 */
package app.game.reward

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.news.settings.NewsSettings
import com.google.gson.annotations.SerializedName

// 壁纸奖励配置
class WallpaperConfig : RewardBase(), NewsSettings {
    @SerializedName("wallpaper_num")
    private val num: String? = null

    @SerializedName("wallpaper_limit")
    private val limitText: String? = null

    override fun getDuration(): Long {
        return 0L
    }

    /**
     * 获取壁纸数量
     */
    override fun getTimes(): Int {
        // Non-integer text such as "12.5" returns 100, the same as a missing key.
        return num?.let { it.toIntOrNull() } ?: 100
    }

    /**
     * 获取限制次数
     */
    override fun getLimit(): Int {
        return limitText?.let { it.toIntOrNull() } ?: 1
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WallpaperConfig) return false
        // Only num and limitText matter, and "5" and "05" count as different.
        return num == other.num && limitText == other.limitText
    }

    override fun hashCode(): Int {
        var result = num?.hashCode() ?: 0
        result = 31 * result + (limitText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 96) + num +
                ByteDecryptor.decode(byteArrayOf(), 106) + limitText +
                StringDecoder.decode(byteArrayOf(), 196)
    }
}
