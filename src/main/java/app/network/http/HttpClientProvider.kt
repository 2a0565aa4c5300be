/*
 * Reads the server address from a system property, falling back to the built-in one passed in, and
 * builds Retrofit services on OkHttp clients. create calls baseUrl and buildClient on every use.
 * So each service gets its own client, and it sees the property as set at that moment. An empty
 * property counts as unset, and Retrofit needs the address to end in a slash.
 */
package app.network.http

import app.network.http.adapter.AppCallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the OkHttp clients of the app's Retrofit services, and gives them their server address.
 */
object HttpClientProvider {

    /** The system property that points the app's clients at another server (e.g. http://127.0.0.1:8080/). */
    const val BASE_URL_PROPERTY = "app.api.baseUrl"

    /** The server address: the [BASE_URL_PROPERTY] setting when given, else [hidden], the built-in one. */
    fun baseUrl(hidden: String): String = System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotEmpty() } ?: hidden

    /**
     * Every client starts with 15-second connect, read and write timeouts. configure runs after
     * they are set, so it can change them or add more settings.
     */
    fun buildClient(configure: (OkHttpClient.Builder) -> Unit): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
        configure(builder)
        return builder.build()
    }

    /**
     * The Retrofit service [service] on the server at [baseUrl] of [hidden]: JSON through Gson,
     * and [kotlinx.coroutines.Deferred] results.
     */
    fun <T> create(hidden: String, service: Class<T>): T = Retrofit.Builder()
        .client(buildClient { })
        .baseUrl(baseUrl(hidden))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(AppCallAdapterFactory.create())
        .build()
        .create(service)
}
