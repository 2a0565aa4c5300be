/*
 * Builds the RedPackApi implementation by taking an OkHttp client from HttpClientProvider, adding
 * a logging interceptor and passing it to Retrofit with Gson conversion and an RxJava 3 adapter.
 * The object is itself a function type, so ServiceProvider hands it to lazy, and the build runs
 * once, on the first getService call.
 */
package app.redpack.api

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.network.http.HttpClientProvider as HttpClientFactory
import app.common.log.LogConfig.Logger
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ServiceFactory : () -> RedPackApi {
    override fun invoke(): RedPackApi {
        // The empty block adds no settings of its own, so the client keeps whatever buildClient
        // configures.
        val okHttpClient = HttpClientFactory.buildClient {
        }
        // newBuilder derives a client from the base one and only appends the interceptor, leaving
        // the base client unchanged.
        val requestClient = okHttpClient.newBuilder()
            .addInterceptor(LoggingInterceptor())
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl(HttpClientFactory.baseUrl(ServiceProvider.baseUrl))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .client(requestClient)
            .build()
        return retrofit.create(RedPackApi::class.java)
    }

    class LoggingInterceptor : Interceptor {
        /**
         * Logs the URL before the call proceeds, then logs the response headers, body object, code
         * and message, each after a decoded prefix. It returns the same response, so logging does
         * not change the result.
         */
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            Logger.log(
                ByteDecryptor.decryptBytes(byteArrayOf(), 73) + request.url.toUrl()
            )
            val response = chain.proceed(request)
            Logger.log(
                ByteDecryptor.decryptBytes(byteArrayOf(), 137) + response.headers
            )

            Logger.log(
                ByteDecryptor.decryptBytes(byteArrayOf(), 251) + response.body
            )
            Logger.log(
                StringDecoder.decode(byteArrayOf(), 80) + response.code
            )
            Logger.log(
                ByteDecryptor.decryptBytes(byteArrayOf(), 137) + response.message
            )
            return response
        }
    }
}
