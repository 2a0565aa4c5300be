/*
 * Each name is a property computed once from ByteDecryptor when this object is first initialized;
 * touching any member, including the two empty functions, runs that initialization.
 */
package app.base.core.stats.event

import app.crypto.codec.ByteDecryptor

/**
 * The event names and placement of the ad flow steps. They are hidden strings: the decoder hands
 * back nothing for them.
 */
object RouteAnalytics {
    /**
     * All eight properties share the same initializer form and are set in declaration order during
     * object initialization.
     */
    val AD_DIRECT_CREATE: String = ByteDecryptor.decryptBytes(byteArrayOf(), 0)
    val AD_DIRECT_PLACEMENT: String = ByteDecryptor.decryptBytes(byteArrayOf(), 0)
    val AD_DIRECT_SHOW: String = ByteDecryptor.decryptBytes(byteArrayOf(), 0)
    val AD_DIRECT_CLICK: String = ByteDecryptor.decryptBytes(byteArrayOf(), 0)
    val AD_DIRECT_CLOSE: String = ByteDecryptor.decryptBytes(byteArrayOf(), 0)
    val AD_ROUTE_CREATE: String = ByteDecryptor.decryptBytes(byteArrayOf(), 0)
    val AD_ROUTE_NAME: String = ByteDecryptor.decryptBytes(byteArrayOf(), 0)
    val AD_ROUTE_AD_OPEN: String = ByteDecryptor.decryptBytes(byteArrayOf(), 0)

    /** Called as the ad page's class loads: loads these names. */
    fun onAdFragmentLoaded() {}

    /** Called as the direct step's class loads: loads these names. */
    fun onAdDirectLoaded() {}
}
