/*
 * Wraps a Gson-deserialized API reply holding a numeric code, message, status text, optional
 * payload of type T and an mT change marker. Success and failure are judged from code alone
 * against the companion constants, while isStatusOk separately compares status with a decoded
 * constant. The companion's create builds a failure reply that carries no payload.
 */
package app.net.model

import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * 通用API响应包装类
 * @param T 响应数据类型
 */
data class ApiResponse<T>(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("message") private val message: String? = "",
    @SerializedName("status") private val status: String = "",
    @SerializedName("data") val data: T? = null,
    @SerializedName("mT") val mt: String = "" // 用于判断数据是否发生变化
) {
    /**
     * 判断是否请求成功
     */
    val isSuccess: Boolean get() = code == SUCCESS_CODE
    
    /**
     * 判断是否请求失败
     */
    val isFailure: Boolean get() = code == FAILURE_CODE
    
    /**
     * 判断status字段是否匹配预期值
     */
    val isStatusOk: Boolean get() = status == StringDecoder.decode(byteArrayOf(), 87)

    // data 只输出是否存在
    override fun toString(): String {
        // Joins decoded separator strings with the field values; a null message prints as null,
        // and data is reduced to whether it is present.
        return StringDecoder.decode(byteArrayOf(), 218) + code +
                StringDecoder.decode(byteArrayOf(), 153) + message +
                ByteDecryptor.decode(byteArrayOf(), 17) + status +
                StringDecoder.decode(byteArrayOf(), 241) + (data != null) +
                StringDecoder.decode(byteArrayOf(), 41) + mt +
                StringDecoder.decode(byteArrayOf(), 160)
    }

    companion object {
        // 成功状态码
        const val SUCCESS_CODE = 200
        
        // 失败状态码
        val FAILURE_CODE = -1
        
        /**
         * 创建失败响应（使用默认错误码）
         */
        fun <T> create(
            code: Int = FAILURE_CODE,
            message: String? = StringDecoder.decode(byteArrayOf(), 52)
        ): ApiResponse<T> {
            // Only code and message are set, so data stays null and isSuccess is false unless the
            // caller passes 200.
            return ApiResponse(code = code, message = message)
        }
    }
}
