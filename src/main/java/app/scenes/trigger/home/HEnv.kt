package app.scenes.trigger.home

import app.config.remote.RemoteConfig
import app.proxy.core.timing.DeviceInfo
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.flow.provider.DefaultRouteProvider
import app.deeplink.pool.CountLimitRecorder
import kotlinx.coroutines.rx3.await

object HEnv {
    val sceneKey: String = StringDecoder.decodeSceneKey()
    val delayKey: String = StringDecoder.decodeDelayKey()
    val dailyKey: String = StringDecoder.decodeDailyKey()

    val homeTag: String = StringDecoder.decodeHomeTag()

    val settings get() = DefaultRouteProvider.createRoute()

    val store: CountLimitRecorder by lazy(StoreFactory)

    suspend fun isHomeDelayPassed(): Boolean {
        val cfg = RemoteConfig.loadConfig()
        val delay = cfg?.splashConfig?.splashWait ?: -1L
        if (delay <= 0) {
            settings.log(StringDecoder.decodeNoDelayLog())
            return true
        }
        // Without a stored timestamp the delay counts as passed.
        return DeviceInfo.getStoredTimestampAsync()
            .map(ElapsedCheck(delay))
            .onErrorReturnItem(true).await()
    }

    suspend fun isDailyLimited(): Boolean = !store.isDailyShowCountAllow()

    suspend fun updateFlag(show: Boolean) {
        store.incDailyShowCount(show)
    }

    suspend fun resetDailyLimit(): Boolean = store.checkDisplayThisTime(false)
}
