/*
 * Holds process-wide request settings: a map of LifecycleListener entries, LiveData for the latest
 * AppConfig result and a theme value, and fixed limits. The pool size is not stored here; it is
 * read from and written to o00o0O0.o00o0O0(). The single instance is created lazily in the
 * SettingsManager companion, where instance, getInstance and getConfig all return it.
 */
package fragment

import app.core.model.ApiResult
import app.crypto.codec.ByteDecryptor
import app.session.model.AppConfig2 as AppConfig
import app.session.model.LifecycleListener
import o0OoO.o00o0O0.ooOoo0O0.o000ooO.o00o0O0
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData

class RequestConfig {

    val headers: MutableMap<String, LifecycleListener?> = ArrayMap()
    val listeners: MutableLiveData<ApiResult<AppConfig?>?> = MutableLiveData()
    val themeLiveData: MutableLiveData<Any> = MutableLiveData()
    fun isReady(): Boolean = true
    /**
     * 180000 ms, which is three minutes.
     */
    val timeoutMillis: Long = 180000
    var maxAttempts: Int = 1
    var priority: Int = 3
    var isEnabled: Boolean = false
    val maxRetries: Int = 0

    init {
        o00o0O0.o00o0O0().Ooo0Oo0()
    }

    val poolSize: Int
        get() = o00o0O0.o00o0O0().o00o0O0()

    /** The news articles' font size, which the session config keeps as the pool size. */
    val fontSize: Int
        get() = poolSize

    /**
     * Returns this so that calls can be chained, as in setPoolSize(4).putHeader(key, listener).
     */
    fun setPoolSize(poolSize: Int): RequestConfig {
        o00o0O0.o00o0O0().o0OoO(poolSize)
        return this
    }

    /**
     * Returns null both when the key is absent and when it maps to null.
     */
    fun getHeader(key: String): LifecycleListener? = headers.get(key)

    fun putHeader(key: String, `object`: LifecycleListener): RequestConfig {
        headers.put(key, `object`)
        return this
    }

    fun peekListener(): AppConfig? {
        // Null when the LiveData has no value yet or holds a null result; otherwise the result's
        // data, which may itself be null.
        val o = listeners.getValue()
        return if (o == null) null else o.data
    }

    companion object SettingsManager {
        val instance: RequestConfig
            get() = fetchInstance
        @JvmName("getInstanceOf")
        fun getInstance(): RequestConfig = instance
        fun getConfig(): RequestConfig = instance
        private val lazyInstance: Lazy<RequestConfig> = lazy {
            RequestConfig()
        }
        private val fetchInstance: RequestConfig
            get() = lazyInstance.value

        init {
            ByteDecryptor.decryptBytes(byteArrayOf(), 237)
        }
    }
}
