/*
 * Supplies the full generic type ApiResponse<RemoteConfig2> for Gson parsing in getConfig.
 */
package app.http.model.impl.lambda

import app.config.remote.RemoteConfig2
import app.net.model.ApiResponse
import com.google.gson.reflect.TypeToken

class RemoteConfigTypeToken : TypeToken<ApiResponse<RemoteConfig2>>()
