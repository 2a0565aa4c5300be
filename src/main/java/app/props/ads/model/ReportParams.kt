/*
 * Copies four DeviceInfo values at construction, so later changes in DeviceInfo don't reach an
 * existing instance.
 */
package app.props.ads.model

import app.proxy.core.timing.DeviceInfo

/** The parameters an ad report carries: the app's id, channel and version and the device's id. */
class ReportParams {
    val appId: String = DeviceInfo.appId
    val channel: String = DeviceInfo.channel
    val appVersion: String = DeviceInfo.appVersion
    val deviceId: String = DeviceInfo.deviceId

    /**
     * Brackets the four values in field order, for example [app, store, 1.0, abc].
     */
    override fun toString(): String = "[$appId, $channel, $appVersion, $deviceId]"
}
