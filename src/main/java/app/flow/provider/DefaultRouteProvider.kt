/*
 * Builds Logger.Route objects from a single path string, which is decoded once when the object is
 * first initialized.
 */
package app.flow.provider

import app.crypto.codec.ByteDecryptor
import app.common.log.LogConfig.Logger

object DefaultRouteProvider {
    val defaultPath: String = ByteDecryptor.decryptString(byteArrayOf(), 255)

    /**
     * Calls createRoute on every read instead of caching a route.
     */
    val logger: Logger.Route get() = createRoute()

     fun getRoute(): Logger.Route {
        return createRoute()
    }

        fun createRoute(): Logger.Route {
        val route = Logger.create(defaultPath)
        return route
    }
}
