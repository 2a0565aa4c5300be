/*
 * Emits one ApiResult.Error to a collector of ChatMessage-list results when that flow fails.
 */
package com.mc.cpyr.rgp.model.repo.impl

import kotlinx.coroutines.flow.FlowCollector
import api.request.params.ChatMessage
import app.common.network.api.response.result.ApiResult
import app.crypto.codec.ByteDecryptor

/**
 * 群聊消息列表流出错时，向收集器发出失败结果
 */
class GroupChatListEmitter {
    suspend fun create(collector: FlowCollector<ApiResult<List<ChatMessage>>>, error: Throwable) {
        // emit suspends until the collector handles the error, and decryptBytes, given 18,
        // supplies its message.
        collector.emit(ApiResult.Error(ByteDecryptor.decryptBytes(byteArrayOf(), 18)))
    }
}
