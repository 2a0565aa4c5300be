/*
 * Models a request's state as one of three cases. Callers test the case with the is-functions, or
 * read it through data and getError.
 */
package app.common.network.api.response.result

/**
 * 数据层请求结果：成功时携带数据，失败时携带错误信息
 */
sealed class ApiResult<T> {
    /**
     * Only Success overrides data, so hasData is true only for a success whose data is not null.
     */
    class Success<T>(override val data: T) : ApiResult<T>()

    class Error<T>(val message: String) : ApiResult<T>()

    /** A request under way (the login page's session check posts one). */
    class Loading<T> : ApiResult<T>()

    /** The data of a success, null otherwise. */
    open val data: T? get() = null

    val hasData: Boolean get() = data != null

    fun isSuccess(): Boolean = this is Success

    fun isError(): Boolean = this is Error

    fun isLoading(): Boolean = this is Loading

    /** The message of an error, null otherwise. */
    fun getError(): String? = (this as? Error)?.message
}
