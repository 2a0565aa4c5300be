/*
 * Concrete Serializable ApiResponse type whose payload is a single WithdrawResult.
 */
package com.mc.cpyr.rgp.model.data

import api.request.params.ApiResponse
import api.request.params.WithdrawResult
import java.io.Serializable

class WithdrawResponseWrap : ApiResponse<WithdrawResult>(), Serializable
