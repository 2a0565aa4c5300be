/*
 * Turns failures into single-entry string maps, and wraps a plain string the same way in
 * toParamMap. toErrorMap picks a branch by the runtime type of the exception, and each key and
 * value comes from a ByteDecryptor call. Both functions are @JvmStatic, so Java callers can use
 * ErrorMessages.toErrorMap without going through INSTANCE.
 */
package app.config.remote

import android.net.ParseException
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.google.gson.JsonParseException
import com.tz.gg.appproxy.config.ApiResponseException
import java.net.ConnectException
import java.net.UnknownHostException
import org.json.JSONException
import retrofit2.HttpException

object ErrorMessages {
    init {
        ByteDecryptor.decrypt(byteArrayOf(), 243)
        StringDecoder.decode(byteArrayOf(), 194)
        StringDecoder.decode(byteArrayOf(), 36)
        StringDecoder.decode(byteArrayOf(), 120)
        StringDecoder.decode(byteArrayOf(), 133)
        ByteDecryptor.decrypt(byteArrayOf(), 76)
        ByteDecryptor.decrypt(byteArrayOf(), 221)
    }

    @JvmStatic
    fun toErrorMap(e: Throwable): Map<String, String> {
        // Branches are tried from top to bottom and the first type match wins. Any exception not
        // listed, including a null pointer or timeout, falls to else, so the result always holds
        // exactly one entry.
        return when (e) {
            is HttpException -> mapOf(StringDecoder.decode(byteArrayOf(), 247) to e.code().toString())

            is JsonParseException -> mapOf(
                ByteDecryptor.decrypt(byteArrayOf(), 129) to StringDecoder.decode(
                    byteArrayOf(), 104
                )
            )

            is JSONException -> mapOf(
                ByteDecryptor.decrypt(byteArrayOf(), 68) to StringDecoder.decode(byteArrayOf(), 225)
            )

            is ParseException -> mapOf(
                ByteDecryptor.decrypt(byteArrayOf(), 138) to StringDecoder.decode(
                    byteArrayOf(), 38
                )
            )

            is ConnectException -> mapOf(
                ByteDecryptor.decrypt(byteArrayOf(), 197) to StringDecoder.decode(
                    byteArrayOf(), 41
                )
            )

            is UnknownHostException -> mapOf(
                ByteDecryptor.decrypt(byteArrayOf(), 247) to ByteDecryptor.decrypt(byteArrayOf(), 67)
            )

            is ApiResponseException -> mapOf(
                StringDecoder.decode(byteArrayOf(), 217) to (ByteDecryptor.decrypt(
                    byteArrayOf(), 219
                ) + e.respCode)
            )

            else -> mapOf(
                StringDecoder.decode(
                    byteArrayOf(), 117
                ) to StringDecoder.decode(
                    byteArrayOf(), 177
                )
            )
        }
    }

    @JvmStatic
    fun toParamMap(s: String): Map<String, String> {
        // Puts s under one decoded key. s is used exactly as given, including an empty string.
        return mapOf(StringDecoder.decode(byteArrayOf(), 75) to s)
    }
}
