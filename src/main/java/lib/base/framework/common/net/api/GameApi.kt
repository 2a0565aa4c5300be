/*
 * Declares two Retrofit POST calls that send their arguments as query parameters and return the
 * server's reply in a Single. One service is built lazily on the first defaultService() call and
 * then reused. Its call adapter subscribes requests on the io scheduler, so results arrive off the
 * main thread.
 */
package lib.base.framework.common.net.api

import app.network.http.HttpClientProvider
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The game server's WeChat account endpoints: the stored account of a user (as JSON text) and
 * storing it.
 */
interface GameApi {

    /**
     * The argument goes into the query string under the name value; the Single emits the converted
     * reply or fails with the request's error.
     */
    @POST("/game/v1/wx_user_info")
    fun WXGetUserInfo(@Query(value = "value") value: String): Single<String>

    @POST("/game/v1/wx_bind_user_info")
    fun WXBindUserInfo(@Query(value = "value") value: String, @Query(value = "info") info: String): Single<String>

    companion object {
        // lazy's default lock ensures that only one Retrofit service is built, even when several
        // threads ask at once.
        private val service: GameApi by lazy {
            // The code hides the server's address: only the setting gives it.
            Retrofit.Builder()
                .baseUrl(HttpClientProvider.baseUrl(""))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .client(HttpClientProvider.buildClient { })
                .build()
                .create(GameApi::class.java)
        }

        fun defaultService(): GameApi = service
    }
}
