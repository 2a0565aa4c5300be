/*
 * Logs a flow failure when log level 1 is enabled, then emits an Error result typed for
 * RedPacketAward; the emit sits outside the level check, so collectors get a failure state even
 * with logging off.
 */
package app.rpg.data

import kotlinx.coroutines.flow.FlowCollector
import app.common.log.LogConfig
import app.common.log.LogConfig.Logger
import app.common.network.api.response.result.ApiResult.Error as RequestFailure
import app.common.network.api.response.result.ApiResult as RequestState
import app.crypto.codec.ByteDecryptor
import api.request.params.RedPacketAward

/**
 * 第三个错误处理函数
 * Flow 出错时记录异常信息，并发送 RedPacketAward 的失败状态
 */
suspend fun FlowCollector<RequestState<RedPacketAward>>.ErrorCatchThird(throwable: Throwable) {
    // 检查日志级别是否启用
    if (LogConfig.isEnabled(1)) {
        var tag = ByteDecryptor.decryptBytes(byteArrayOf() , 249)
        tag += FlowCollector::class.java.simpleName

        // A null throwable message stays null through the safe call and is passed to log as null.
        Logger.withTag(tag).log(throwable.message?.toString())
    }

    // 发送失败状态
    val failure = RequestFailure<RedPacketAward>(ByteDecryptor.decryptBytes(byteArrayOf(), 65))
    // 发送新状态通知 UI 更新
    emit(failure)
}
