/*
 * Concrete Serializable ApiResponse2 type whose payload type is left untyped (Any).
 */
package com.mc.cpyr.rgp.model.data

import api.request.params.ApiResponse2
import java.io.Serializable

class SystemMsgResponseWrap : ApiResponse2<Any>(), Serializable
