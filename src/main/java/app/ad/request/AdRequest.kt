/*
 * Collects the settings for one ad request: a unit id, an optional lifecycle owner, view
 * factories, timing and retry values, and mutable extras such as source, priority, size, params
 * and a status observer. Only the five constructor properties take part in equals and hashCode, so
 * requests differing only in later-set fields compare equal.
 */
package app.ad.request

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.ui.binder.ViewFactory
import com.vellafen.api.biz.ad.entity.ad.AdSource
import androidx.lifecycle.LifecycleOwner

class AdRequest(
    val unitId: String,
    val callback: LifecycleOwner? = null,
    var origin: ViewFactory? = null,
    var timeoutMillis: Long = 0,
    val retryLimit: Int = 0,
) {

    var source: AdSource = AdSource.UNKNOWN

    var priority: Int = 0

    var parent: ViewFactory? = null

    var params: HashMap<String, String>? = null

    var fallback: ViewFactory? = null

    var weight: Int = 0

    var sequence: Int = 0

    var statusObserver: AdStatusObserver? = null

    var width: Int = 0

    var height: Int = 0

    /** The view shown while the ad loads. */
    private var loadingHolder: ViewFactory? = null

    fun setLoadingHolder(holder: ViewFactory) {
        this.loadingHolder = holder
    }

    fun setListener(listener: AdStatusObserver?) {
        this.statusObserver = listener
    }

    fun setDxW(width: Int) {
        this.width = width
    }

    fun setDxH(height: Int) {
        this.height = height
    }

    // Stores both values under fixed keys.
    fun addParam(key: String, value: String) {
        // The map is created on first use. Each call writes under the same two decoded keys, so
        // addParam("a","1") then addParam("b","2") leaves only "b" and "2".
        if (params == null) params = hashMapOf()
        params?.put(ByteDecryptor.decrypt(byteArrayOf(), 189), key)
        params?.put(ByteDecryptor.decrypt(byteArrayOf(), 81), value)
    }

    /**
     * Shows callback and origin only as true or false for presence, and leaves out params, size,
     * weight and the other later-set fields.
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 208) + unitId +
                ByteDecryptor.decrypt(byteArrayOf(), 159) + (callback != null) +
                StringDecoder.decode(byteArrayOf(), 20) + (origin != null) +
                ByteDecryptor.decrypt(byteArrayOf(), 250) + timeoutMillis +
                StringDecoder.decode(byteArrayOf(), 172) + retryLimit +
                StringDecoder.decode(byteArrayOf(), 80) + source +
                StringDecoder.decode(byteArrayOf(), 65) + priority + ")"
    }

    /**
     * Compares only constructor properties; callback and origin use their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdRequest) return false

        if (unitId != other.unitId) return false
        if (callback != other.callback) return false
        if (origin != other.origin) return false
        if (timeoutMillis != other.timeoutMillis) return false
        if (retryLimit != other.retryLimit) return false

        return true
    }

    /**
     * Matches equals: the same five fields are folded with the multiplier 31, and null fields
     * count as 0.
     */
    override fun hashCode(): Int {
        var result = unitId.hashCode()
        result = 31 * result + (callback?.hashCode() ?: 0)
        result = 31 * result + (origin?.hashCode() ?: 0)
        result = 31 * result + timeoutMillis.hashCode()
        result = 31 * result + retryLimit
        return result
    }
}
