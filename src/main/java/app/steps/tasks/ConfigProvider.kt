/*
 * Looks up a route through RouteNavigator and casts it to a nullable StepProvider; a result of
 * another type throws ClassCastException.
 */
package app.steps.tasks

import app.crypto.codec.ByteDecryptor as StringDecoder
import app.file.open.RouteNavigator
import app.playback.model.StepProvider

object ConfigProvider : () -> StepProvider? {
    override fun invoke(): StepProvider? {
        return RouteNavigator.navigate(
            StringDecoder.decode(byteArrayOf(), 35)
        ) as StepProvider?
    }
}
