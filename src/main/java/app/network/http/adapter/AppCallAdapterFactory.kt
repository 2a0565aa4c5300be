/*
 * Adapts Retrofit calls into CompletableDeferreds. Retrofit asks get for each service method and
 * uses BodyAdapter only when the method returns Deferred. adapt enqueues the call right away and
 * links the two: a response or failure completes the Deferred, and a cancelled Deferred cancels
 * the call.
 */
package app.network.http.adapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets Retrofit service methods return [Deferred]: the call starts at once, the Deferred completes
 * with the body (or fails with [HttpException]), and cancelling it cancels the call.
 */
class AppCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its other adapter factories for methods that don't
        // return Deferred.
        if (getRawType(returnType) != Deferred::class.java) return null
        // A raw Deferred names no body type, so Retrofit fails to build that service method.
        require(returnType is ParameterizedType) { "Deferred return type must be parameterized as Deferred<Foo>" }
        // Takes type argument 0. For example, Deferred<ResponseBody> gives ResponseBody, the type
        // Retrofit then converts the response into.
        return BodyAdapter<Any>(getParameterUpperBound(0, returnType))
    }

    private class BodyAdapter<T : Any>(private val responseType: Type) : CallAdapter<T, Deferred<T>> {
        override fun responseType(): Type = responseType

        override fun adapt(call: Call<T>): Deferred<T> {
            val deferred = CompletableDeferred<T>()
            // This is registered before enqueue, so a cancel at any moment reaches the HTTP call.
            // Normal or failed completion leaves isCancelled false and does nothing.
            deferred.invokeOnCompletion {
                if (deferred.isCancelled) call.cancel()
            }
            call.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    val body = response.body()
                    // A successful status with a null body, as Retrofit gives for 204 or 205, also
                    // fails with HttpException.
                    if (response.isSuccessful && body != null) {
                        deferred.complete(body)
                    } else {
                        deferred.completeExceptionally(HttpException(response))
                    }
                }
            })
            return deferred
        }
    }

    companion object {
        /**
         * The constructor is private, so this is the only way to get a factory.
         */
        fun create(): AppCallAdapterFactory = AppCallAdapterFactory()
    }
}
