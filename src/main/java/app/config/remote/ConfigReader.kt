/*
 * Reads each interval as a number from RemoteConfig's params.
 */
package app.config.remote

/**
 * Request intervals, in seconds, read from the remote config's params; the given default when
 * the config has none.
 */
object ConfigReader {

    /**
     * A missing key gives "", which falls back to default just like non-numeric text: "abc" gives
     * default, "30" gives 30.
     */
    private fun seconds(key: String, default: Long): Long = RemoteConfig.getString(key).toLongOrNull() ?: default

    fun getAutoConfigIntervalSeconds(default: Long): Long = seconds("auto_config_interval", default)

    fun getConfigIntervalSeconds(default: Long): Long = seconds("config_interval", default)

    fun getVersionsIntervalSeconds(default: Long): Long = seconds("versions_interval", default)
}
