/*
 * Contract for a wallet data source whose fetch calls return Flows of ApiResponse results.
 * setLoading and showMessage take a loading flag and a message, and config exposes a single
 * ChatMessage.
 */
package com.pelnonor.app.wallet.module.request.api

import app.common.network.api.response.result.ApiResult as ApiResponse
import api.request.params.ChatMessage
import api.request.params.ChatSession
import kotlinx.coroutines.flow.Flow

interface WalletApi {
    fun setLoading(loading: Boolean)
    fun showMessage(message: String)
    suspend fun fetchAmounts(type: Int, schedule: Int): Flow<ApiResponse<Int>>
    suspend fun fetchWithdrawHistory(type: String, limit: Int, customer: Int, service: Int): Flow<ApiResponse<List<ChatMessage>>>
    suspend fun fetchRedTicket(scene: String): Flow<ApiResponse<Int>>
    val config: ChatMessage?
    suspend fun fetchQueue(): Flow<ApiResponse<List<ChatSession>>>
    /**
     * Unlike the fetch calls, this is not a suspend function, so a caller can obtain this Flow
     * outside a coroutine.
     */
    fun checkStatus(scene: String): Flow<ApiResponse<Boolean>>
}
