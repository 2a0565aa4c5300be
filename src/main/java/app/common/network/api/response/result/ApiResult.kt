package app.common.network.api.response.result

/**
 * 数据层请求结果：成功时携带数据，失败时携带错误信息
 */
sealed class ApiResult<T> {
    class Success<T>(val data: T) : ApiResult<T>()

    class Error<T>(val message: String) : ApiResult<T>()
}
