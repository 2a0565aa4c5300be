/*
 * Holds remote configuration strings parsed by Gson and tests single flags against decoded
 * reference strings. The FingerprintBinding fields take their keys from a naming strategy, and the
 * SerializedName fields use fixed keys. Each check method compares one field by string equality.
 * equals and hashCode cover all fifteen fields, while toString prints ten of them.
 */
package app.ads.config.model

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.google.gson.annotations.SerializedName

class RemoteConfig {
    /**
     * When Gson uses AnnotatedFieldNamingStrategy, these three keys are whatever StringResolver
     * returns for p1, n1 and o1, falling back to the field names.
     */
    @field:FingerprintBinding("p1")
    private val primary: String? = null
    @field:FingerprintBinding("n1")
    val notice: String? = null
    @field:FingerprintBinding("o1")
    private val secondary: String? = null
    /**
     * In Gson, SerializedName takes precedence over any FieldNamingStrategy, so these keys stay
     * fixed whatever strategy is set.
     */
    @field:SerializedName("yx")
    val gameFlag: String? = null
    @field:SerializedName("wd")
    private val withdraw: String? = null
    @field:SerializedName("ccy")
    private val currency: String? = null
    @field:SerializedName("ggl")
    private val gglEnabled: String? = null
    @field:SerializedName("tool")
    val tool: String? = null
    @field:SerializedName("phone")
    private val phone: String? = null
    @field:SerializedName("csy")
    private val country: String? = null
    @field:SerializedName("lottery")
    private val lottery: String? = null
    @field:SerializedName("r_enable")
    private val reportEnable: String? = null
    @field:SerializedName("c_enable")
    private val consoleEnable: String? = null
    @field:SerializedName("r_report")
    private val reportConfig: String? = null
    @field:SerializedName("r_enable2")
    private val reportEnableSecondary: String? = null

    /**
     * ByteDecryptor and StringDecoder are one class under two import names, so every check calls
     * decryptBytes or decode on ByteDecryptor; a null primary matches only if that call returns
     * null.
     */
    fun checkPrimary(): Boolean =
        primary == ByteDecryptor.decryptBytes(byteArrayOf(), 192)

    // An empty report config is compared as null.
    fun checkSecondary(): Boolean =
        (if (reportConfig.isNullOrEmpty()) null else reportConfig) == StringDecoder.decode(byteArrayOf(), 242)

    fun checkGgl(): Boolean =
        gglEnabled == StringDecoder.decode(byteArrayOf(), 180)

    fun checkCurrency(): Boolean =
        currency == StringDecoder.decode(byteArrayOf(), 159)

    /**
     * Unlike checkGgl or checkCurrency, a null field yields true here; only a present value must
     * equal the decoded string.
     */
    fun checkReportSecondary(): Boolean =
        reportEnableSecondary?.let { it == StringDecoder.decode(byteArrayOf(), 200) } ?: true

    /**
     * Same rule as checkReportSecondary: an absent r_enable gives true.
     */
    fun checkReportEnable(): Boolean =
        reportEnable?.let { it == StringDecoder.decode(byteArrayOf(), 205) } ?: true

    fun checkLottery(): Boolean =
        lottery == ByteDecryptor.decryptBytes(byteArrayOf(), 87)

    /**
     * Each of ten fields follows a decoded label, and withdraw, consoleEnable and the three report
     * fields are left out. A null field prints as the text null.
     */
    override fun toString(): String =
        ByteDecryptor.decryptBytes(byteArrayOf(), 99) + tool +
            StringDecoder.decode(byteArrayOf(), 139) + notice +
            ByteDecryptor.decryptBytes(byteArrayOf(), 220) + secondary +
            StringDecoder.decode(byteArrayOf(), 241) + phone +
            ByteDecryptor.decryptBytes(byteArrayOf(), 214) + lottery +
            StringDecoder.decode(byteArrayOf(), 133) + gglEnabled +
            ByteDecryptor.decryptBytes(byteArrayOf(), 232) + currency +
            ByteDecryptor.decryptBytes(byteArrayOf(), 100) + gameFlag +
            ByteDecryptor.decryptBytes(byteArrayOf(), 191) + primary +
            ByteDecryptor.decryptBytes(byteArrayOf(), 197) + country

    /**
     * Compares all fifteen fields pairwise, with two nulls counting as equal.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is RemoteConfig &&
            tool == other.tool && notice == other.notice && secondary == other.secondary &&
            phone == other.phone && gglEnabled == other.gglEnabled && currency == other.currency &&
            withdraw == other.withdraw && lottery == other.lottery && gameFlag == other.gameFlag &&
            primary == other.primary && country == other.country && reportEnable == other.reportEnable &&
            reportEnableSecondary == other.reportEnableSecondary && reportConfig == other.reportConfig &&
            consoleEnable == other.consoleEnable)

    /**
     * Folds the same fifteen fields in equals order with multiplier 31 and null as 0, so equal
     * objects hash alike; with every field null the result is 0.
     */
    override fun hashCode(): Int {
        var result = tool?.hashCode() ?: 0
        result = 31 * result + (notice?.hashCode() ?: 0)
        result = 31 * result + (secondary?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (gglEnabled?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (withdraw?.hashCode() ?: 0)
        result = 31 * result + (lottery?.hashCode() ?: 0)
        result = 31 * result + (gameFlag?.hashCode() ?: 0)
        result = 31 * result + (primary?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (reportEnable?.hashCode() ?: 0)
        result = 31 * result + (reportEnableSecondary?.hashCode() ?: 0)
        result = 31 * result + (reportConfig?.hashCode() ?: 0)
        result = 31 * result + (consoleEnable?.hashCode() ?: 0)
        return result
    }
}
