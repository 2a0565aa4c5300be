/*
 * Holds one reward and login record parsed from JSON, with each property tied to a JSON key
 * through Gson's SerializedName. Gson sets fields directly, so even the privately set properties
 * and the fully private login date get their values from the parsed data rather than from callers.
 * Equality, hashing and the text form all walk one fixed list of properties in the same order, so
 * equal instances hash alike.
 */
package app.game.reward

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as TextDecryptor
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and starts as null, so a key missing from the JSON stays null and
 * every reader has to handle that case.
 */
class RewardState {
    /**
     * No accessor exists for this field. In this class it is read only by equals, hashCode and
     * toString, so its only source is the deserializer.
     */
    @SerializedName("loginDate")
    private var loginDate: String? = null

    /**
     * Outside code can read the login day but not assign it. The value changes only through
     * deserialization or through code inside this class.
     */
    @SerializedName("loginDay")
    var loginDay: Int? = null
        private set

    @SerializedName("amount")
    var amount: String? = null
        private set

    @SerializedName("isNew")
    var isNew: String? = null

    @SerializedName("amountDay")
    var amountDay: String? = null

    @SerializedName("bonus")
    var bonus: Int? = null

    /**
     * bonus2 is not part of equals, hashCode or toString, so two states that differ only here
     * compare equal.
     */
    @SerializedName("bonus2")
    var bonus2: Int? = null

    @SerializedName("bubble")
    var bubble: Int? = null

    @SerializedName("stepReward")
    var stepReward: Int? = null

    @SerializedName("turntable")
    var turntable: Int? = null

    @SerializedName("turntableExtra")
    var turntableExtra: Int? = null

    @SerializedName("ggl")
    var ggl: Int? = null

    @SerializedName("answer")
    var answer: Int? = null

    @SerializedName("wallpaper")
    var wallpaper: Int? = null

    @SerializedName("extraBag")
    var extraBag: Int? = null

    @SerializedName("openPack")
    var openPack: Int? = null

    @SerializedName("luckyStar")
    var luckyStar: Int? = null

    @SerializedName("loginDaily")
    var loginDaily: Int? = null

    @SerializedName("news")
    var news: Int? = null

    @SerializedName("video")
    var video: Int? = null

    @SerializedName("daily")
    var daily: Int? = null

    @SerializedName("goldenEgg")
    var goldenEgg: Int? = null

    @SerializedName("watch")
    var watch: Int? = null

    @SerializedName("chat")
    var chat: Int? = null

    @SerializedName("dailyReward")
    var dailyReward: String? = null
        private set

    @SerializedName("videoDaily")
    var videoDaily: String? = null

    @SerializedName("step1")
    var step1: Int? = null

    @SerializedName("step2")
    var step2: Int? = null

    @SerializedName("step3")
    var step3: Int? = null

    /**
     * Like bonus2, openId, totalCoins and coins are left out of equals, hashCode and toString. A
     * change to any of them alone does not affect equality or the printed text.
     */
    @SerializedName("openId")
    var openId: String? = null

    @SerializedName("totalCoins")
    var totalCoins: String? = null

    @SerializedName("coins")
    var coins: String? = null

    /**
     * Compares one field at a time and returns on the first mismatch. Kotlin's != on nullable
     * values treats two nulls as equal and a null against a value as different. Subclass instances
     * also pass the type check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardState) return false

        if (loginDate != other.loginDate) return false
        if (loginDay != other.loginDay) return false
        if (amount != other.amount) return false
        if (isNew != other.isNew) return false
        if (amountDay != other.amountDay) return false
        if (bonus != other.bonus) return false
        if (bubble != other.bubble) return false
        if (stepReward != other.stepReward) return false
        if (turntable != other.turntable) return false
        if (turntableExtra != other.turntableExtra) return false
        if (ggl != other.ggl) return false
        if (answer != other.answer) return false
        if (wallpaper != other.wallpaper) return false
        if (extraBag != other.extraBag) return false
        if (openPack != other.openPack) return false
        if (luckyStar != other.luckyStar) return false
        if (loginDaily != other.loginDaily) return false
        if (news != other.news) return false
        if (video != other.video) return false
        if (daily != other.daily) return false
        if (goldenEgg != other.goldenEgg) return false
        if (chat != other.chat) return false
        if (watch != other.watch) return false
        if (videoDaily != other.videoDaily) return false
        if (dailyReward != other.dailyReward) return false
        if (step1 != other.step1) return false
        if (step2 != other.step2) return false
        if (step3 != other.step3) return false

        return true
    }

    /**
     * Folds each compared field into a running total with the multiply-by-31 step, and Int
     * arithmetic is allowed to wrap on overflow. A null adds 0, an Int field adds its own value
     * and a String adds its hashCode. For example, a null loginDate and a loginDay of 5 give
     * 31*0+5 = 5, and a null amount then gives 31*5+0 = 155.
     */
    override fun hashCode(): Int {
        var result = loginDate?.hashCode() ?: 0
        result = 31 * result + (loginDay ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (isNew?.hashCode() ?: 0)
        result = 31 * result + (amountDay?.hashCode() ?: 0)
        result = 31 * result + (bonus ?: 0)
        result = 31 * result + (bubble ?: 0)
        result = 31 * result + (stepReward ?: 0)
        result = 31 * result + (turntable ?: 0)
        result = 31 * result + (turntableExtra ?: 0)
        result = 31 * result + (ggl ?: 0)
        result = 31 * result + (answer ?: 0)
        result = 31 * result + (wallpaper ?: 0)
        result = 31 * result + (extraBag ?: 0)
        result = 31 * result + (openPack ?: 0)
        result = 31 * result + (luckyStar ?: 0)
        result = 31 * result + (loginDaily ?: 0)
        result = 31 * result + (news ?: 0)
        result = 31 * result + (video ?: 0)
        result = 31 * result + (daily ?: 0)
        result = 31 * result + (goldenEgg ?: 0)
        result = 31 * result + (chat ?: 0)
        result = 31 * result + (watch ?: 0)
        // These two String fields appear in the reverse order from equals. Only the set of fields
        // matters for consistency, but reordering any line here changes the hash values that are
        // produced.
        result = 31 * result + (videoDaily?.hashCode() ?: 0)
        result = 31 * result + (dailyReward?.hashCode() ?: 0)
        result = 31 * result + (step1 ?: 0)
        result = 31 * result + (step2 ?: 0)
        result = 31 * result + (step3 ?: 0)
        return result
    }

    /**
     * Builds the text by alternating a label from ByteDecryptor.decrypt, called with an empty byte
     * array and an integer, with the next property's value. String concatenation writes a null
     * property as "null". TextDecryptor is the same class imported under a second name, so both
     * call forms reach one method. The labels are computed again on every call.
     */
    override fun toString(): String {
        return ByteDecryptor.decrypt(byteArrayOf(), 186) + loginDate +
                TextDecryptor.decrypt(byteArrayOf(), 234) + loginDay +
                TextDecryptor.decrypt(byteArrayOf(), 82) + amount +
                TextDecryptor.decrypt(byteArrayOf(), 6) + isNew +
                ByteDecryptor.decrypt(byteArrayOf(), 237) + amountDay +
                TextDecryptor.decrypt(byteArrayOf(), 46) + bonus +
                TextDecryptor.decrypt(byteArrayOf(), 35) + bubble +
                ByteDecryptor.decrypt(byteArrayOf(), 89) + stepReward +
                ByteDecryptor.decrypt(byteArrayOf(), 73) + turntable +
                TextDecryptor.decrypt(byteArrayOf(), 170) + turntableExtra +
                ByteDecryptor.decrypt(byteArrayOf(), 73) + ggl +
                TextDecryptor.decrypt(byteArrayOf(), 152) + answer +
                TextDecryptor.decrypt(byteArrayOf(), 47) + wallpaper +
                TextDecryptor.decrypt(byteArrayOf(), 100) + extraBag +
                ByteDecryptor.decrypt(byteArrayOf(), 226) + openPack +
                TextDecryptor.decrypt(byteArrayOf(), 145) + luckyStar +
                TextDecryptor.decrypt(byteArrayOf(), 62) + loginDaily +
                TextDecryptor.decrypt(byteArrayOf(), 201) + news +
                TextDecryptor.decrypt(byteArrayOf(), 199) + video +
                ByteDecryptor.decrypt(byteArrayOf(), 63) + daily +
                TextDecryptor.decrypt(byteArrayOf(), 78) + goldenEgg +
                ByteDecryptor.decrypt(byteArrayOf(), 65) + chat +
                TextDecryptor.decrypt(byteArrayOf(), 108) + watch +
                ByteDecryptor.decrypt(byteArrayOf(), 180) + videoDaily +
                TextDecryptor.decrypt(byteArrayOf(), 121) + dailyReward +
                TextDecryptor.decrypt(byteArrayOf(), 116) + step1 +
                ByteDecryptor.decrypt(byteArrayOf(), 60) + step2 +
                TextDecryptor.decrypt(byteArrayOf(), 60) + step3 +
                TextDecryptor.decrypt(byteArrayOf(), 71)
    }
}
