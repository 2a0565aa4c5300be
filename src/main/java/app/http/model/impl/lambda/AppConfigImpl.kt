/*
 * Fetches remote configuration, auto-configuration and timed tasks through a Retrofit service that
 * is built once, and keeps configuration JSON in the key-value store. Each suspend method moves
 * its work to Dispatchers.IO. The network methods build common params, sign them with
 * RequestSigner and await the call. They turn any thrown Exception into an ApiResponse that
 * carries its message, so callers get a value rather than an exception. The cache readers parse
 * stored JSON through type-token subclasses, so Gson keeps the generic ApiResponse element type,
 * and the savers write serialized responses.
 */
package app.http.model.impl.lambda

import app.ads.config.model.AnnotatedFieldNamingStrategy
import app.base.common.stats.report.events.TrackEvents
import app.base.core.main.storage.kv.KeyValueStore
import app.config.remote.ErrorMessages
import app.config.remote.RemoteConfig2
import app.config.remote.AdInstance as StoredConfig
import app.config.remote.crypto.DecryptInterceptor
import app.crypto.codec.ByteDecryptor
import app.http.model.StoreApi
import app.net.model.ApiResponse
import app.net.model.TimedTask
import app.network.http.HttpClientProvider
import app.network.http.adapter.AppCallAdapterFactory
import app.proxy.core.timing.DeviceInfo as AppInfoProvider
import app.proxy.core.timing.DebugMarker
import app.proxy.core.timing.EventDispatcher
import app.config.remote.RemoteConfig
import app.sdk.api.store.ApiService
import app.sdk.api.store.RequestSigner
import app.storage.core.JsonUtils
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.google.gson.Gson
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlin.Pair
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AppConfigImpl: StoreApi {

    /**
     * Built on first access and reused by every later call. Kotlin's default lazy is synchronized,
     * so concurrent first calls still build only one client.
     */
    val apiService: ApiService by lazy {
        val gson = Gson().newBuilder()
            .setFieldNamingStrategy(AnnotatedFieldNamingStrategy())
            .create()
        // Every request made through this service passes through DecryptInterceptor, an
        // application interceptor, before the Gson converter sees the body.
        val okHttpClient: OkHttpClient = HttpClientProvider.buildClient { builder ->
            builder.addInterceptor(DecryptInterceptor())
        }
        Retrofit.Builder()
            .also {
                it.client(okHttpClient)
                it.baseUrl(HttpClientProvider.baseUrl(StringDecoder.decode(byteArrayOf(), 214)))
                // Retrofit asks call adapter factories in registration order and uses the first
                // that returns an adapter, so this RxJava3 factory is asked before
                // AppCallAdapterFactory.
                it.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io()))
                it.addConverterFactory(GsonConverterFactory.create(gson))
                it.addCallAdapterFactory(AppCallAdapterFactory.create())
            }
            .build()
            .create(ApiService::class.java)
    }

    companion object Companion {
        init {
            // decoded when the class loads; the results are not kept
            ByteDecryptor.decryptBytes(byteArrayOf(), 48)
            ByteDecryptor.decryptBytes(byteArrayOf(), 141)
            StringDecoder.decode(byteArrayOf(), 253)
        }
    }

    override suspend fun getAutoConfigDetail(): ApiResponse<StoredConfig> {
        return withContext(Dispatchers.IO) {
            val params = RequestSigner.buildCommonParams()
            Pair(ByteDecryptor.decryptBytes(byteArrayOf(), 29), AppInfoProvider.getAppInfo().isDebug)
            val signedParams = RequestSigner.signParams(params)
            try {
                apiService.fetchActiveStatus(signedParams).await()
            } catch (e: Exception) {
                // e.message is nullable, and toString() on null yields the text "null", so an
                // exception without a message still produces a non-null message string.
                ApiResponse.create(message = e.message.toString())
            }
        }
    }

    override suspend fun getConfigDetail(): ApiResponse<RemoteConfig2> {
        return withContext(Dispatchers.IO) {
            val params = RequestSigner.buildCommonParams()
            Pair(ByteDecryptor.decryptBytes(byteArrayOf(), 163), if(RemoteConfig.isEnabled()) {
                ByteDecryptor.decryptBytes(byteArrayOf(), 146)
            } else {
                StringDecoder.decode(byteArrayOf(), 46)
            }
            )

            // Unlike the other requests, signing here also receives the DebugMarker state.
            val signedParams = RequestSigner.signParamsWithFlag(DebugMarker.isEnabled(), params)
            try {
                // This dispatch is inside the try, so if it throws, the request is skipped and the
                // catch block tracks and wraps the failure.
                EventDispatcher.navigate(ByteDecryptor.decryptBytes(byteArrayOf(), 47))
                // also returns the response unchanged; the block only reports cases where no data
                // came back.
                apiService.fetchAppConfig(signedParams).await().also {
                    // A response with null data is reported under one of two events, chosen by
                    // whether its status is ok. Responses that carry data are not tracked.
                    if (it.data == null) {
                        if (it.isStatusOk) {
                            EventDispatcher.track(
                                ByteDecryptor.decryptBytes(byteArrayOf(), 82),
                                ErrorMessages.toParamMap(ByteDecryptor.decryptBytes(byteArrayOf(), 30))
                            )
                        } else {
                            EventDispatcher.track(
                                StringDecoder.decode(byteArrayOf(), 50),
                                ErrorMessages.toParamMap(ByteDecryptor.decryptBytes(byteArrayOf(), 99))
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Failures are tracked with the error map before being wrapped, so each caught
                // exception produces exactly one requestError event.
                EventDispatcher.track(
                    TrackEvents.requestError(),
                    ErrorMessages.toErrorMap(e)
                )
                ApiResponse.create(message = e.message.toString())
            }
        }
    }

    override suspend fun getAppVersions(): ApiResponse<List<TimedTask>> {
        return withContext(Dispatchers.IO) {
            val params = RequestSigner.buildCommonParams()
            val signedParams = RequestSigner.signParams(params)
            try {
                apiService.fetchAppVersions(signedParams).await()
            } catch (e: Exception) {
                ApiResponse.create(message = e.message.toString())
            }
        }
    }

    override suspend fun getConfig(): ApiResponse<RemoteConfig2>? {
        return withContext(Dispatchers.IO) {
            val json = KeyValueStore.getString(ByteDecryptor.decryptBytes(byteArrayOf(), 102))
            // An empty stored string counts as no cached config and yields null instead of a parse
            // attempt.
            if (json.isNotEmpty()) {
                val typeToken = RemoteConfigTypeToken()
                JsonUtils.fromJson3<ApiResponse<RemoteConfig2>>(json, typeToken.type)
            } else {
                null
            }
        }
    }

    override suspend fun getAutoConfig(): ApiResponse<StoredConfig>? {
        return withContext(Dispatchers.IO) {
            val json = KeyValueStore.getString(ByteDecryptor.decryptBytes(byteArrayOf(), 144))
            if (json.isNotEmpty()) {
                // The anonymous-free subclass carries the full generic type, so the nested
                // StoredConfig is parsed as that type rather than as a raw map.
                val typeToken = ConfigTypeToken()
                JsonUtils.fromJson3<ApiResponse<StoredConfig>>(json, typeToken.type)
            } else {
                null
            }
        }
    }

    override suspend fun saveConfig(value: ApiResponse<RemoteConfig2>): Boolean {
        return withContext(Dispatchers.IO) {
            val json = JsonUtils.toJson3(value)
            // When serialization returns null or an empty string, nothing is written and the
            // method returns false.
            if (json != null && json.isNotEmpty()) {
                KeyValueStore.putString(ByteDecryptor.decryptBytes(byteArrayOf(), 69), json)
                true
            } else {
                false
            }
        }
    }

    override suspend fun saveAutoConfig(value: ApiResponse<StoredConfig>): Boolean {
        return withContext(Dispatchers.IO) {
            val json = JsonUtils.toJson3(value)
            if (json != null && json.isNotEmpty()) {
                KeyValueStore.putString(ByteDecryptor.decryptBytes(byteArrayOf(), 52), json)
                true
            } else {
                false
            }
        }
    }

    /**
     * Read from the store on every access rather than cached; a missing entity or a null value
     * both give 0L.
     */
    override val cacheExpiry: Long get() {
        val configCacheValue = KeyValueStore.getEntity(ByteDecryptor.decryptBytes(byteArrayOf(), 60));
        val timestampMillis = configCacheValue?.value ?: 0L
        return timestampMillis
    }


}
