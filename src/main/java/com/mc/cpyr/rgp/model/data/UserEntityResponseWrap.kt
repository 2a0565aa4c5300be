/*
 * Concrete Serializable ApiResponse type whose payload is a single UserInfo2.
 */
package com.mc.cpyr.rgp.model.data

import api.request.params.ApiResponse
import api.request.params.UserInfo2
import java.io.Serializable

class UserEntityResponseWrap : ApiResponse<UserInfo2>(), Serializable
