package app.rpg.data

import app.common.network.api.response.result.ApiResult as Resource
import app.common.log.LogConfig
import app.common.log.LogConfig.Logger
import app.crypto.codec.ByteDecryptor
import api.request.params.WithdrawResult
import kotlinx.coroutines.flow.FlowCollector

/** Logs the failure and emits an error resource in place of the result. */
suspend fun FlowCollector<Resource<WithdrawResult>>.createWithdrawError(error: Throwable) {
    if (LogConfig.isLoggable(1)) {
        Logger.forTag(
            ByteDecryptor.decrypt(byteArrayOf(), 158) + FlowCollector::class.java.simpleName
        ).log(error.message?.toString())
    }
    emit(Resource.Error(ByteDecryptor.decrypt(byteArrayOf(), 17)))
}
