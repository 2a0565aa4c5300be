/*
 * Gson fills code, message and data from the JSON keys of the same names. isOk holds only for code
 * 200, and hasData does not depend on it, so a 200 response with null data is ok yet empty.
 */
package api.request.params

import com.google.gson.annotations.SerializedName

/**
 * 通用API响应包装类（单个数据）
 * @param T 数据类型
 */
open class ApiResponse<T> {
    @SerializedName("code")
    var code: Int = 0

    @SerializedName("message")
    var message: String = ""

    @SerializedName("data")
    var data: T? = null

    /**
     * 判断请求是否成功
     */
    val isOk: Boolean
        get() = code == 200

    /**
     * 判断是否包含数据
     */
    fun hasData(): Boolean = data != null
}
