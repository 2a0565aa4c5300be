/*
 * Describes one server-side data type with its change marker mt, and dispatch schedules a refresh
 * worker when the matching locally cached config carries a different mt. The type selects which
 * AppConfigManager value is compared and which worker class ProxyWorker schedules with zero delay.
 * Equality and hashing use both fields.
 */
package app.net.model

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.google.gson.annotations.SerializedName
import app.http.model.AppConfigManager
import app.proxy.core.timing.worker.delay.DelayedRetryWorker
import app.proxy.core.timing.worker.delay.DelayedRetryWorkerAlt
import com.vellafen.api.manager.worker.ProxyWorker
import java.util.concurrent.TimeUnit

class TimedTask(
    @SerializedName("type") val type: String = "",
    @SerializedName("mt") private val mt: String = "",
) {
    class Marker
    val mtMillis: Long
        get() = mt.toLongOrNull() ?: 0

    /**
     * 按类型比较本地数据的mt，不一致时调度对应的Worker
     */
    fun dispatch() {
        // An mt that is zero, negative or not a valid Long (read as 0 by mtMillis) means no
        // marker, so nothing is scheduled.
        if (mtMillis <= 0) return
        // 先按hashCode分支，再比较具体类型
        when (type.hashCode()) {
            // Each branch first matches the hash, then the exact decoded string; a null cached
            // value also counts as changed.
            50 -> if (type == ByteDecryptor.decode(byteArrayOf(), 33)) {
                val appVersions = AppConfigManager.instance.appVersionsValue
                if (appVersions?.mt != this.mt) {
                    ProxyWorker.schedule(
                        DelayedRetryWorker::class.java,
                        TimeUnit.SECONDS.toMillis(0)
                    )
                }
            }

            51 -> if (type == ByteDecryptor.decode(byteArrayOf(), 240)) {
                // 该类型无需处理
            }

            49 -> if (type == ByteDecryptor.decode(byteArrayOf(), 139)) {
                val startupConfig = AppConfigManager.instance.autoConfigValue
                if (startupConfig?.mt != this.mt) {
                    ProxyWorker.schedule(
                        DelayedRetryWorkerAlt::class.java,
                        TimeUnit.SECONDS.toMillis(0)
                    )
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimedTask) return false
        return type == other.type && mt == other.mt
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals compares, so equal tasks hash alike.
        return type.hashCode() * 31 + mt.hashCode()
    }

    override fun toString(): String {
        return ByteDecryptor.decode(byteArrayOf(), 52) + type +
                ByteDecryptor.decode(byteArrayOf(), 105) + mt +
                StringDecoder.decode(byteArrayOf(), 9)
    }
}
