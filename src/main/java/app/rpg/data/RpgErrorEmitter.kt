/*
 * Used as a catch handler on flows of UserInfo2 results, called on the collector with the thrown
 * cause.
 */
package app.rpg.data

import app.common.log.LogConfig
import app.common.log.LogConfig.Logger
import app.common.network.api.response.result.ApiResult as ResponseState
import app.common.network.api.response.result.ApiResult.Error as ApiResult
import app.crypto.codec.ByteDecryptor as StringDecoder
import api.request.params.UserInfo2
import kotlinx.coroutines.flow.FlowCollector

// Flow error handler: logs the failure and emits an error result instead of rethrowing.
suspend fun FlowCollector<ResponseState<UserInfo2>>.RpgErrorEmitter(cause: Throwable) {
    // Logging happens only when LogConfig.isEnabled(1) is true; a null cause message is logged as
    // null.
    if (LogConfig.isEnabled(1)) {
        Logger.event(StringDecoder.decode(byteArrayOf(), 1) + FlowCollector::class.java.simpleName)
            .log(cause.message?.toString())
    }
    // ApiResult here is the alias for ApiResult.Error, so the flow ends with an error value.
    emit(ApiResult(StringDecoder.decode(byteArrayOf(), 112)))
}
