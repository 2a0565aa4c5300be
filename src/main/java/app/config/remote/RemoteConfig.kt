package app.config.remote

import app.http.model.AppConfigManager

/**
 * The remote config the app runs with.
 */
object RemoteConfig {

    /** The config loaded from the server, or null before one has come. */
    fun loadConfig(): AdInstance? = AppConfigManager.getInstance().autoConfigValue?.data

    /** Whether a remote config has been loaded. */
    fun isEnabled(): Boolean = loadConfig() != null

    /** The remote parameter [key], or "" when it is not set. */
    fun getString(key: String): String = loadConfig()?.params?.get(key) ?: ""

    /** The remote parameter [key] as a number, or [default] when it is not set or not a number. */
    fun getInt(key: String, default: Int): Int = getString(key).toIntOrNull() ?: default
}
