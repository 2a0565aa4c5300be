/*
 * Concrete Serializable ApiResponse type whose payload is a single WithdrawInfo.
 */
package com.mc.cpyr.rgp.model.data

import api.request.params.ApiResponse
import api.request.params.WithdrawInfo
import java.io.Serializable

class WalletResponseWrap : ApiResponse<WithdrawInfo>(), Serializable
