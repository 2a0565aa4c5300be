/*
 * Supplies the full generic type ApiResponse<StoredConfig> for Gson parsing in getAutoConfig.
 */
package app.http.model.impl.lambda

import app.config.remote.AdInstance as StoredConfig
import app.net.model.ApiResponse
import com.google.gson.reflect.TypeToken

class ConfigTypeToken : TypeToken<ApiResponse<StoredConfig>>()
