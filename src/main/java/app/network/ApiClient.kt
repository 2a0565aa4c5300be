package app.network

import app.network.http.HttpClientProvider
import retrofit2.Retrofit as oOo0O00
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory as o0OoO_2
import okhttp3.OkHttpClient

class ApiClient {

    // Builds the Retrofit instance on first use with the shared OkHttp client
    private val retrofitLazy: Lazy<oOo0O00> = lazy {
        val okHttpClient: OkHttpClient = HttpClientProvider.buildClient { }

        oOo0O00.Builder()
            .baseUrl(HttpClientProvider.baseUrl(ConstantStrings.getValue()))
            .client(okHttpClient)
            .addCallAdapterFactory(o0OoO_2.createWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io()))
            .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
            .build()
    }

    val retrofit: oOo0O00
        get() = retrofitLazy.value

    val coinsApi: CoinsApi get() = retrofit.create(CoinsApi::class.java)

    companion object {
        val instance: ApiClient by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ApiClient() }
    }
}
