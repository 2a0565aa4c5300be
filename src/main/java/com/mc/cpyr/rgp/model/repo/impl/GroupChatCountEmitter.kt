/*
 * Emits one ApiResult.Error to a collector of integer results when that flow fails.
 */
package com.mc.cpyr.rgp.model.repo.impl

import kotlinx.coroutines.flow.FlowCollector
import app.common.network.api.response.result.ApiResult
import app.crypto.codec.ByteDecryptor

/**
 * 整数结果流出错时，向收集器发出失败结果
 */
class GroupChatCountEmitter {
    suspend fun create(collector: FlowCollector<ApiResult<Int>>, error: Throwable) {
        // The message text comes from ByteDecryptor.decryptBytes, called with 155.
        collector.emit(ApiResult.Error(ByteDecryptor.decryptBytes(byteArrayOf(), 155)))
    }
}
