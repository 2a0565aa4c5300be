/*
 * Turns a failure in a chat-message list flow into a log entry and an emitted error result.
 */
package app.rpg.data

import app.common.network.api.response.result.ApiResult as Resource
import app.common.log.LogConfig
import app.common.log.LogConfig.Logger
import app.crypto.codec.ByteDecryptor as ByteDecoder
import app.crypto.codec.ByteDecryptor
import api.request.params.ChatMessage
import kotlinx.coroutines.flow.FlowCollector

/** Logs the failure and emits an error resource in place of the list. */
suspend fun FlowCollector<Resource<List<ChatMessage>>>.create(error: Throwable) {
    if (LogConfig.isLoggable(1)) {
        // The tag uses the simple name of the FlowCollector interface, not of the concrete
        // collector.
        Logger.forTag(
            ByteDecryptor.decrypt(byteArrayOf(), 6) + FlowCollector::class.java.simpleName,
        ).log(error.message?.toString())
    }

    // The error is emitted as a value rather than rethrown, so the collector receives a
    // Resource.Error instead of an exception.
    emit(
        Resource.Error(
            ByteDecoder.decrypt(byteArrayOf(), 11)
        )
    )
}
