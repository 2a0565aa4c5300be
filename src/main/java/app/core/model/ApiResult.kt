/*
 * Wraps an API response as a status code, an optional message and an optional payload; a result
 * counts as successful only when its code equals STATUS_OK (0). The companion builders fill in the
 * code, and error always leaves data null.
 */
package app.core.model

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

data class ApiResult<T>(
    val code: Int,
    val message: String? = null,
    val data: T? = null
) {
    /**
     * True only for code 0; any other value, including STATUS_ERROR (1), is a failure.
     */
    val isSuccess: Boolean
        get() = code == STATUS_OK

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 246) + code +
            ByteDecryptor.decode(byteArrayOf(), 43) + message +
            StringDecoder.decode(byteArrayOf(), 82) + data + ")"
    }

    companion object {
        val STATUS_OK = 0
        val STATUS_ERROR = 1

        fun <T> success(data: T): ApiResult<T> {
            return ApiResult(
                code = STATUS_OK,
                message = StringDecoder.decode(byteArrayOf(), 147),
                data = data
            )
        }

        fun <T> error(
            code: Int = STATUS_ERROR,
            message: String? = StringDecoder.decode(byteArrayOf(), 102)
        ): ApiResult<T> {
            return ApiResult(
                code = code,
                message = message,
                data = null
            )
        }
    }
}
