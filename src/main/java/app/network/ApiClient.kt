/*
 * Holds one shared Retrofit client, built lazily on first access from the shared OkHttp client, a
 * base URL derived from ConstantStrings, RxJava3 adaptation on the io scheduler and Gson
 * conversion; callers go through instance, then coinsApi.
 */
package app.network

import app.network.http.HttpClientProvider
import retrofit2.Retrofit
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import okhttp3.OkHttpClient

class ApiClient {

    // Builds the Retrofit instance on first use with the shared OkHttp client
    private val retrofitLazy: Lazy<Retrofit> = lazy {
        val okHttpClient: OkHttpClient = HttpClientProvider.buildClient { }

        Retrofit.Builder()
            .baseUrl(HttpClientProvider.baseUrl(ConstantStrings.getValue()))
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io()))
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .build()
    }

    val retrofit: Retrofit
        get() = retrofitLazy.value

    /**
     * Custom getter, so every access calls create again and returns a fresh proxy.
     */
    val coinsApi: CoinsApi get() = retrofit.create(CoinsApi::class.java)

    companion object {
        val instance: ApiClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApiClient() }
    }
}
