/*
 * Generic response envelope that Gson fills from the code, message and data keys. Callers check
 * isOk and hasData before reading the list.
 */
package api.request.params

import com.google.gson.annotations.SerializedName
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder

/**
 * 通用API响应包装类
 * @param T 数据类型
 */
open class ApiResponse2<T> {
    @SerializedName("code")
    var code: Int = 0

    @SerializedName("message")
    var message: String = ""

    /**
     * Stays null when the key is absent; hasData only tests for null, so an empty list still
     * counts as having data.
     */
    @SerializedName("data")
    var data: List<T>? = null

    /**
     * 判断请求是否成功
     * → True 请求成功
     * → False 请求失败
     */
    fun isOk(): Boolean = code == 200

    /**
     * 判断是否包含数据
     * → True 存在数据
     * → False 无数据
     */
    fun hasData(): Boolean = data != null

    override fun toString(): String {
        // Splices code, message and data between decoded text pieces and ends with a literal
        // parenthesis; data prints through List.toString, or as null.
        return "${StringDecoder.decode(byteArrayOf(), 247)}${code}${ByteDecryptor.decryptBytes(byteArrayOf(), 46)}$message${StringDecoder.decode(byteArrayOf(), 7)}$data)"
    }
}
