/*
 * Holds event and reward settings that Gson fills from a JSON object whose values are themselves
 * JSON strings, and turns one of those strings into a typed config only when its parse method is
 * called. Every parse method follows the same path: it reads one private string field, passes it
 * to the shared gson getter, and on any exception logs through LOG() and returns null. Callers
 * therefore get null both when a key is absent and when its text is malformed. Nothing is cached,
 * so each call parses again and builds a new object.
 */
package app.game.reward

import com.google.gson.annotations.SerializedName
import app.crypto.codec.ByteDecryptor as StringCipher
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.core.util.AppUtil
import app.common.log.LogConfig
import com.google.gson.Gson

// Each entry holds a JSON string that is parsed into its config type on demand.
class EventConfig {
    @field:SerializedName("ggl") private var gglConfig: String? = null
    /**
     * Despite its name, this field holds the "wallpaper" key and is what parseWatch reads;
     * getWatch() and getWatchValue() return watchConfig instead.
     */
    @field:SerializedName("wallpaper") private var getWatch: String? = null

    // 新闻，气泡，金蛋
    @field:SerializedName("news") private var newsConfig: String? = null
    @field:SerializedName("bubble") private var bubbleConfig: String? = null
    @field:SerializedName("goldenEgg") private var goldenEggConfig: String? = null
    @field:SerializedName("openPack") private var openPackConfig: String? = null

    @field:SerializedName("appid") private var appId: String? = null
    @field:SerializedName("loginDaily") private var loginDailyConfig: String? = null
    @field:SerializedName("newPack") private var newPackConfig: String? = null
    @field:SerializedName("bonus") private var bonusConfig: String? = null
    @field:SerializedName("luckyStar") private var luckyStarConfig: String? = null
    @field:SerializedName("video") private var videoConfig: String? = null
    @field:SerializedName("welfare") private var welfareConfig: String? = null
    @field:SerializedName("extraBag") private var extraBagConfig: String? = null
    @field:SerializedName("stepReward") private var stepRewardConfig: String? = null
    @field:SerializedName("answer") private var answerConfig: String? = null
    @field:SerializedName("turntableExtra") private var turntableExtraConfig: String? = null

    /**
     * Source of getWatch() and getWatchValue(); no parse method reads this string.
     */
    @field:SerializedName("watch") private var watchConfig: String? = null
    // turntable:转盘
    @field:SerializedName("turntable") private var turntableConfig: String? = null
    @field:SerializedName("chat") private var chatConfig: String? = null

    /**
     * Returns the raw "watch" string, not the field called getWatch; it gives the same value as
     * getWatchValue().
     */
    fun getWatch(): String? = watchConfig

    /**
     * Parses the "welfare" key into CoinConfig. A null field gives null without an exception,
     * because Gson returns null for null input; malformed JSON is caught and logged, and also
     * gives null.
     */
    internal fun parseCoin(): CoinConfig? {
        var fromJson: CoinConfig? = null
        try {
            // The gson getter is evaluated inside the try, so a failure while obtaining the Gson
            // instance is caught the same way as a JsonSyntaxException from bad text.
            fromJson = gson.fromJson(welfareConfig, CoinConfig::class.java)
        } catch (e: Exception) {
            LOG().log(StringDecoder.decode(byteArrayOf(), 17) + e.message + "]")
            // Unlike most parsers here, this one also prints the stack trace after logging.
            e.printStackTrace()
        }
        return fromJson
    }

    /**
     * Reads the "ggl" key; it logs on failure but does not print the stack trace.
     */
    internal fun parseGgl(): GglConfig? {
        var fromJson: GglConfig? = null
        try {
            fromJson = gson.fromJson(gglConfig, GglConfig::class.java)
        } catch (e: Exception) {
            LOG().log(StringDecoder.decode(byteArrayOf(), 41) + e.message + "]")
        }
        return fromJson
    }

    /**
     * Public, unlike parseCoin and parseGgl, so code outside the module can read the "loginDaily"
     * settings.
     */
    fun parseUserDaily(): LoginDailyConfig? {
        var fromJson: LoginDailyConfig? = null
        try {
            fromJson = gson.fromJson(loginDailyConfig, LoginDailyConfig::class.java)
        } catch (e: Exception) {
            LOG().log(StringCipher.decode(byteArrayOf(), 117) + e.message + "]")
        }
        return fromJson
    }

    /**
     * Reads the "openPack" key into OpenPackReward.
     */
    internal fun parseOpenPack(): OpenPackReward? {
        var fromJson: OpenPackReward? = null
        try {
            fromJson = gson.fromJson(openPackConfig, OpenPackReward::class.java)
        } catch (e: Exception) {
            LOG().log(StringCipher.decode(byteArrayOf(), 223) + e.message + "]")
        }
        return fromJson
    }

    /**
     * Reads the "newPack" key but returns VideoConfig, the same type parseQuestion builds from
     * "video"; the two results come from separate strings and are independent.
     */
    fun parseNewPack(): VideoConfig? {
        var fromJson: VideoConfig? = null
        try {
            fromJson = gson.fromJson(newPackConfig, VideoConfig::class.java)
        } catch (e: Exception) {
            LOG().log(StringDecoder.decode(byteArrayOf(), 188) + e.message + "]")
        }
        return fromJson
    }

    /**
     * Reads the "bonus" key into BonusConfig.
     */
    internal fun parseBonus(): BonusConfig? {
        var fromJson: BonusConfig? = null
        try {
            fromJson = gson.fromJson(bonusConfig, BonusConfig::class.java)
        } catch (e: Exception) {
            LOG().log(StringDecoder.decode(byteArrayOf(), 142) + e.message + "]")
        }
        return fromJson
    }

    /**
     * Reads the "luckyStar" key into LuckyStarReward.
     */
    internal fun parseLuckyStar(): LuckyStarReward? {
        var result: LuckyStarReward? = null
        try {
            result = gson.fromJson(luckyStarConfig, LuckyStarReward::class.java)
        } catch (e: Exception) {
            LOG().log(StringDecoder.decode(byteArrayOf(), 110) + e.message + "]")
        }
        return result
    }

    /**
     * Despite its name, this parses the "video" key.
     */
    fun parseQuestion(): VideoConfig? {
        var fromJson: VideoConfig? = null
        try {
            fromJson = gson.fromJson(videoConfig, VideoConfig::class.java)
        } catch (e: Exception) {
            LOG().log(StringCipher.decode(byteArrayOf(), 183) + e.message + "]")
        }
        return fromJson
    }

    /**
     * Reads the "news" key into NewsConfig.
     */
    fun parseRewardNews(): NewsConfig? {
        var fromJson: NewsConfig? = null
        try {
            fromJson = gson.fromJson(newsConfig, NewsConfig::class.java)
        } catch (e: Exception) {
            LOG().log(StringCipher.decode(byteArrayOf(), 224) + e.message + "]")
        }
        return fromJson
    }

    /**
     * Reads the field named getWatch, which Gson fills from the "wallpaper" key, so the result
     * comes from that key rather than from the "watch" string.
     */
    fun parseWatch(): WallpaperConfig? {
        var fromJson: WallpaperConfig? = null
        try {
            fromJson = gson.fromJson(getWatch, WallpaperConfig::class.java)
        } catch (e: Exception) {
            LOG().log(StringCipher.decode(byteArrayOf(), 7) + e.message + "]")
        }
        return fromJson
    }

    /**
     * The "turntableExtra" key is parsed into TurntableConfig, while parseTurntable yields
     * TurntableReward, so the two keys are expected to carry different shapes.
     */
    fun parseTurntableExtra(): TurntableConfig? {
        var fromJson: TurntableConfig? = null
        try {
            fromJson = gson.fromJson(turntableExtraConfig, TurntableConfig::class.java)
        } catch (e: Exception) {
            LOG().log(StringCipher.decode(byteArrayOf(), 55) + e.message + "]")
        }
        return fromJson
    }

    fun parseTurntable(): TurntableReward? {
        var fromJson: TurntableReward? = null
        try {
            fromJson = gson.fromJson(turntableConfig, TurntableReward::class.java)
        } catch (e: Exception) {
            LOG().log(StringCipher.decode(byteArrayOf(), 219) + e.message + "]")
        }
        return fromJson
    }

    /**
     * Reads the "answer" key into AnswerReward.
     */
    internal fun parseAnswerReward(): AnswerReward? {
        var fromJson: AnswerReward? = null
        try {
            fromJson = gson.fromJson(answerConfig, AnswerReward::class.java)
        } catch (e: Exception) {
            LOG().log(StringCipher.decode(byteArrayOf(), 159) + e.message + "]")
            // Prints the stack trace as well, matching parseCoin.
            e.printStackTrace()
        }
        return fromJson
    }

    /**
     * Reads the "goldenEgg" key into GoldenEggReward.
     */
    fun parseGoldenEgg(): GoldenEggReward? {
        var fromJson: GoldenEggReward? = null
        try {
            fromJson = gson.fromJson(goldenEggConfig, GoldenEggReward::class.java)
        } catch (e: Exception) {
            LOG().log(StringCipher.decode(byteArrayOf(), 25) + e.message + "]")
        }
        return fromJson
    }

    /**
     * Reads the "bubble" key into BubbleReward.
     */
    fun parseBubbleReward(): BubbleReward? {
        var fromJson: BubbleReward? = null
        try {
            fromJson = gson.fromJson(bubbleConfig, BubbleReward::class.java)
        } catch (e: Exception) {
            LOG().log(StringDecoder.decode(byteArrayOf(), 99) + e.message + "]")
        }
        return fromJson
    }

    /**
     * Reads the "stepReward" key into StepReward.
     */
    internal fun parseStepReward(): StepReward? {
        var fromJson: StepReward? = null
        try {
            fromJson = gson.fromJson(stepRewardConfig, StepReward::class.java)
        } catch (e: Exception) {
            LOG().log(StringCipher.decode(byteArrayOf(), 137) + e.message + "]")
        }
        return fromJson
    }

    /**
     * Reads the "extraBag" key into ExtraBagConfig.
     */
    internal fun parseExtraBag(): ExtraBagConfig? {
        var fromJson: ExtraBagConfig? = null
        try {
            fromJson = gson.fromJson(extraBagConfig, ExtraBagConfig::class.java)
        } catch (e: Exception) {
            LOG().log(StringCipher.decode(byteArrayOf(), 181) + e.message + "]")
        }
        return fromJson
    }

    fun parseChat(): ChatConfig? {
        var fromJson: ChatConfig? = null
        try {
            fromJson = gson.fromJson(chatConfig, ChatConfig::class.java)
        } catch (e: Exception) {
            // Logs the bare exception message, without the prefix and closing bracket that the
            // other parsers add around it.
            LOG().log(e.message)
        }
        return fromJson
    }

    /**
     * Second accessor for the same value; like getWatch(), it returns watchConfig.
     */
    fun getWatchValue(): String? {
        return watchConfig
    }

    /**
     * Asks LogConfig.Logger.create for a logger on each call instead of holding one in a field;
     * the catch blocks above call it only when parsing fails.
     */
    fun LOG(): LogConfig.Logger.EventViewModel {
        return LogConfig.Logger.create(StringDecoder.decode(byteArrayOf(), 202))
    }

    /**
     * Computed property: every access calls AppUtil.getInstance().getGsonWithHtml(), so each parse
     * uses whatever Gson instance that call returns at that moment.
     */
    val gson: Gson
        get() = AppUtil.getInstance().getGsonWithHtml()


    /**
     * Compares all twenty fields as strings, so two configs are equal only when every raw JSON
     * string matches exactly. The same JSON with different spacing or key order counts as unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventConfig) return false

        if (answerConfig != other.answerConfig) return false
        if (appId != other.appId) return false
        if (bonusConfig != other.bonusConfig) return false
        if (bubbleConfig != other.bubbleConfig) return false
        if (extraBagConfig != other.extraBagConfig) return false
        if (gglConfig != other.gglConfig) return false
        if (loginDailyConfig != other.loginDailyConfig) return false
        if (luckyStarConfig != other.luckyStarConfig) return false
        if (newPackConfig != other.newPackConfig) return false
        if (newsConfig != other.newsConfig) return false
        if (openPackConfig != other.openPackConfig) return false
        if (stepRewardConfig != other.stepRewardConfig) return false
        if (turntableConfig != other.turntableConfig) return false
        if (turntableExtraConfig != other.turntableExtraConfig) return false
        if (videoConfig != other.videoConfig) return false
        if (goldenEggConfig != other.goldenEggConfig) return false
        if (chatConfig != other.chatConfig) return false
        if (watchConfig != other.watchConfig) return false
        if (getWatch != other.getWatch) return false
        if (welfareConfig != other.welfareConfig) return false

        return true
    }

    /**
     * Folds the same twenty fields in the same order as equals with a multiplier of 31, so equal
     * objects hash equally; a field added to one method must be added to the other. Example: if
     * only welfareConfig is non-null, with hash h, the result is h, because it is folded last. If
     * only answerConfig is set, its hash is multiplied by 31 nineteen times, with Int overflow
     * wrapping.
     */
    override fun hashCode(): Int {
        var result = answerConfig?.hashCode() ?: 0
        result = 31 * result + (appId?.hashCode() ?: 0)
        result = 31 * result + (bonusConfig?.hashCode() ?: 0)
        result = 31 * result + (bubbleConfig?.hashCode() ?: 0)
        result = 31 * result + (extraBagConfig?.hashCode() ?: 0)
        result = 31 * result + (gglConfig?.hashCode() ?: 0)
        result = 31 * result + (loginDailyConfig?.hashCode() ?: 0)
        result = 31 * result + (luckyStarConfig?.hashCode() ?: 0)
        result = 31 * result + (newPackConfig?.hashCode() ?: 0)
        result = 31 * result + (newsConfig?.hashCode() ?: 0)
        result = 31 * result + (openPackConfig?.hashCode() ?: 0)
        result = 31 * result + (stepRewardConfig?.hashCode() ?: 0)
        result = 31 * result + (turntableConfig?.hashCode() ?: 0)
        result = 31 * result + (turntableExtraConfig?.hashCode() ?: 0)
        result = 31 * result + (videoConfig?.hashCode() ?: 0)
        result = 31 * result + (goldenEggConfig?.hashCode() ?: 0)
        result = 31 * result + (chatConfig?.hashCode() ?: 0)
        result = 31 * result + (watchConfig?.hashCode() ?: 0)
        result = 31 * result + (getWatch?.hashCode() ?: 0)
        result = 31 * result + (welfareConfig?.hashCode() ?: 0)
        return result
    }

    /**
     * Puts a decoded piece before each field and one after the last; null fields print as "null",
     * because Kotlin string concatenation renders null that way.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 97) + answerConfig +
                StringDecoder.decode(byteArrayOf(), 156) + appId +
                StringDecoder.decode(byteArrayOf(), 203) + bonusConfig +
                StringDecoder.decode(byteArrayOf(), 57) + bubbleConfig +
                StringCipher.decode(byteArrayOf(), 109) + extraBagConfig +
                StringDecoder.decode(byteArrayOf(), 128) + gglConfig +
                StringDecoder.decode(byteArrayOf(), 29) + loginDailyConfig +
                StringCipher.decode(byteArrayOf(), 254) + luckyStarConfig +
                StringDecoder.decode(byteArrayOf(), 59) + newPackConfig +
                StringDecoder.decode(byteArrayOf(), 28) + newsConfig +
                StringCipher.decode(byteArrayOf(), 222) + openPackConfig +
                StringDecoder.decode(byteArrayOf(), 235) + stepRewardConfig +
                StringCipher.decode(byteArrayOf(), 212) + turntableConfig +
                StringDecoder.decode(byteArrayOf(), 220) + turntableExtraConfig +
                StringCipher.decode(byteArrayOf(), 101) + videoConfig +
                StringDecoder.decode(byteArrayOf(), 68) + goldenEggConfig +
                StringDecoder.decode(byteArrayOf(), 56) + chatConfig +
                StringCipher.decode(byteArrayOf(), 240) + watchConfig +
                StringCipher.decode(byteArrayOf(), 187) + getWatch +
                StringDecoder.decode(byteArrayOf(), 166) + welfareConfig +
                StringCipher.decode(byteArrayOf(), 183)
    }

}
