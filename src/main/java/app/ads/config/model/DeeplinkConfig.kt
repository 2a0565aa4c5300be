/*
 * Gson model read from the items and maxLatency keys; its fields are private and read through
 * getters.
 */
package app.ads.config.model

import com.google.gson.annotations.SerializedName

/**
 * The deep-link pool of the remote config ([app.config.remote.AdInstance.getAppConfig]): its links
 * and the latency (ms) at or above which a link stays out of the pool.
 */
class DeeplinkConfig {
    @SerializedName("items")
    private val items: List<DeeplinkItem>? = null

    @SerializedName("maxLatency")
    private val maxLatency: Long = 0L

    fun getItems(): List<DeeplinkItem>? = items

    fun getMaxLatency(): Long = maxLatency
}
