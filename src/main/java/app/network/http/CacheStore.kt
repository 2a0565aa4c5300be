/*
 * A Retrofit service whose @Url argument, when absolute, replaces the base address for that call.
 */
package app.network.http

import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Fetches a file of the server by its address, as it is.
 */
interface CacheStore {
    @GET
    fun fetch(@Url url: String): Deferred<ResponseBody>
}
