package app.module.impl.ad.instance

/**
 * A loaded native ad that NativeAdImpl shows: told when its layout is ready and cleared on release.
 */
interface AdInstance {

    fun onLayoutReady()

    fun clearCache()
}
