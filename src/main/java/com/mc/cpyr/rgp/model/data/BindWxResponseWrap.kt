/*
 * Concrete Serializable ApiResponse type whose payload type is left untyped (Any).
 */
package com.mc.cpyr.rgp.model.data

import api.request.params.ApiResponse
import java.io.Serializable

class BindWxResponseWrap : ApiResponse<Any>(), Serializable
