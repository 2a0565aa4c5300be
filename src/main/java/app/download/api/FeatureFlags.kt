package app.download.api

interface FeatureFlags {
    fun isEnabled(flag: Int): Boolean
    fun isDisabled(flag: Int): Boolean
    fun isSupported(flag: Int): Boolean
    fun isAllowed(flag: Int): Boolean
}
