/*
 * Emits one ApiResult.Error to a collector of boolean results when that flow fails.
 */
package com.mc.cpyr.rgp.model.repo.impl

import kotlinx.coroutines.flow.FlowCollector
import app.common.network.api.response.result.ApiResult
import app.crypto.codec.ByteDecryptor as StringDecoder

/**
 * 布尔结果流出错时，向收集器发出失败结果
 */
class GroupChatFlagEmitter {
    suspend fun create(collector: FlowCollector<ApiResult<Boolean>>, error: Throwable) {
        // Here ByteDecryptor is aliased as StringDecoder, and decode, given 130, supplies the
        // message.
        collector.emit(ApiResult.Error(StringDecoder.decode(byteArrayOf(), 130)))
    }
}
