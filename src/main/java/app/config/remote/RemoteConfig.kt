package app.config.remote

/**
 * The remote config the app runs with.
 */
object RemoteConfig {

    /** The config loaded from the server: none is loaded in this build yet, so null. */
    fun loadConfig(): AdInstance? = null

    /** The remote parameter [key], or "" when it is not set. */
    fun getString(key: String): String = loadConfig()?.params?.get(key) ?: ""
}
