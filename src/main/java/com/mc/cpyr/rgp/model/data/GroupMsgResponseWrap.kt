/*
 * Concrete Serializable ApiResponse2 type whose payload is a single ChatConfig.
 */
package com.mc.cpyr.rgp.model.data

import api.request.params.ApiResponse2
import api.request.params.ChatConfig
import java.io.Serializable

class GroupMsgResponseWrap : ApiResponse2<ChatConfig>(), Serializable
