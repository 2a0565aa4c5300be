package app.flow.provider

import app.crypto.codec.ByteDecryptor
import app.common.log.LogConfig.Logger as EventViewModel

object DefaultRouteProvider {
    val defaultPath: String = ByteDecryptor.decryptString(byteArrayOf(), 255)

    val logger: EventViewModel.Route get() = createRoute()

     fun getRoute(): EventViewModel.Route {
        return createRoute()
    }

        fun createRoute(): EventViewModel.Route {
        val route = EventViewModel.create(defaultPath)
        return route
    }
}
