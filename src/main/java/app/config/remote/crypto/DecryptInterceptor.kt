/*
 * An OkHttp interceptor that rewrites response bodies by decoding an encrypted field in place.
 * intercept runs the request, reads the whole body as text and passes it to decryptBody. If
 * anything throws, the original text is kept and reportError records the exception class, at most
 * once per five seconds. Throttling uses the mutable lastErrorReportTime field, which all calls on
 * one interceptor instance share.
 */
package app.config.remote.crypto

import app.base.runtime.AppRuntime
import app.config.remote.ConfigCipher
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.proxy.core.timing.EventDispatcher
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * <p>Desc:响应结果解密</p>
 */
class DecryptInterceptor : Interceptor {
    @JvmField
    var lastErrorReportTime = 0L

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body
        val mediaType = body?.contentType()
        // string() consumes the body, so the response has to be rebuilt below. A missing body
        // becomes "", which JSONObject rejects, so an empty body is reported and returned as is.
        var source = body?.string() ?: ""
        try {
            // Non-JSON text, a missing field or a cipher failure all throw here. In each case
            // source keeps the undecoded body.
            source = decryptBody(source)
        } catch (e: Exception) {
            e.printStackTrace()
            reportError(e)
        }
        // newBuilder keeps the status and headers and swaps in the new body with the original
        // media type.
        return response.newBuilder()
            .body(source.toResponseBody(mediaType))
            .build()
    }

    fun decryptBody(source: String): String {
        val rootObj = JSONObject(source)
        if (rootObj.has(StringDecoder.decode(byteArrayOf(), 120))) {
            val encString = rootObj.getString(
                ByteDecryptor.decrypt(
                    byteArrayOf(), 22
                )
            )
            if (encString.isNotEmpty()) {
                val decStr = ConfigCipher.decode(encString)
                // The decoded text is parsed as a JSON array when it starts with the checked
                // prefix, and as an object otherwise. If the parse fails it throws back to
                // intercept.
                if (decStr.startsWith(StringDecoder.decode(
                        byteArrayOf(), 145
                    ))
                ) {
                    rootObj.put(StringDecoder.decode(byteArrayOf(), 205), JSONArray(decStr))
                } else {
                    rootObj.put(StringDecoder.decode(byteArrayOf(), 176), JSONObject(decStr))
                }

                return rootObj.toString()
            }
        }
        // Reached when the field is absent or empty, and the body is then passed through
        // unchanged.
        return source
    }

    // Reports at most once every five seconds.
    fun reportError(e: Exception) {
        val now = System.currentTimeMillis()
        // If the last report was at 10000 ms, an error at 13000 ms is dropped and one at 15000 ms
        // is sent. The initial 0 lets the first error through.
        if (now - lastErrorReportTime < TimeUnit.SECONDS.toMillis(5)) return
        lastErrorReportTime = now
        // The simple class name, such as JSONException, is what gets sent as the error code.
        val errCode = e::class.java.simpleName
        EventDispatcher.track(AppRuntime.current(), mapOf(StringDecoder.decode(byteArrayOf(), 137) to StringDecoder.decode(
            byteArrayOf(), 228
        ), StringDecoder.decode(byteArrayOf(), 179) to errCode))
    }
}
