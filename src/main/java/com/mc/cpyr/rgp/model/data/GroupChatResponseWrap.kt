/*
 * Concrete Serializable ApiResponse type carrying a list of ChatSession payloads.
 */
package com.mc.cpyr.rgp.model.data

import api.request.params.ApiResponse
import api.request.params.ChatSession
import java.io.Serializable

class GroupChatResponseWrap : ApiResponse<List<ChatSession>>(), Serializable
