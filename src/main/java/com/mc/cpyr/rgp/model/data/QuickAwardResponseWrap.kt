/*
 * Concrete Serializable ApiResponse type whose payload is a single RedPacketAward.
 */
package com.mc.cpyr.rgp.model.data

import api.request.params.ApiResponse
import api.request.params.RedPacketAward
import java.io.Serializable

class QuickAwardResponseWrap : ApiResponse<RedPacketAward>(), Serializable
