/*
 * Extension functions that give the console its read-outs, each delegating to DeviceInfo,
 * OpenTimeManager, DebugMarker, StartupManager or HttpClientProvider on every call. Nothing here
 * caches a value. The only state is the counter behind getTimes: one AtomicInteger for the whole
 * process, which every BrowserFacade receiver shares.
 */
package app.props.console

import app.ads.config.model.NewsConfig
import app.autosize.StartupManager
import app.config.remote.RemoteConfig
import app.config.resolver.BrowserFacade
import app.network.ConstantStrings
import app.network.http.HttpClientProvider
import app.opentime.OpenTimeManager
import app.proxy.core.timing.DebugMarker
import app.proxy.core.timing.DeviceInfo
import java.util.Optional
import java.util.concurrent.atomic.AtomicInteger

// The read-outs the console takes from the app's facades, from the stores that hold them.

/** The server address the app's API clients use ([HttpClientProvider]). */
fun BrowserFacade.getService(): String = HttpClientProvider.baseUrl(ConstantStrings.getValue())

/** The device's ids: the Android id and the OAID. */
fun BrowserFacade.getDeviceInfo(): DeviceIds = DeviceIds(DeviceInfo.deviceId, DeviceInfo.oaid)

/**
 * The primary id is the Android id and the secondary is the OAID, as built by getDeviceInfo.
 */
class DeviceIds(private val primaryId: String, private val secondaryId: String) {
    fun getPrimaryId() = primaryId
    fun getSecondaryId() = secondaryId
}

/** Whether the SDK start-up has run and the user has agreed. */
fun BrowserFacade.getStatus(): String = "${DeviceInfo.isInitialized()}/${DeviceInfo.isAgreed()}"

/**
 * Returns the app's package name.
 */
fun BrowserFacade.getPath(): String = DeviceInfo.packageName

fun BrowserFacade.getPairName(): String = DeviceInfo.appId

fun BrowserFacade.getPairCode(): String = DeviceInfo.appKey

fun BrowserFacade.getChannel(): String = DeviceInfo.channel

/** The count shown beside the banner rules (nothing in the app counts it yet). */
private val times = AtomicInteger()

/**
 * Hands out the same instance each time, so an increment made through one facade is seen by every
 * caller.
 */
fun BrowserFacade.getTimes(): AtomicInteger = times

/** The current server time (0 until it has been synced). */
fun BrowserFacade.getServerTime(): Optional<Long> = Optional.of(OpenTimeManager.getInstance().getCurrentServerTime())

/**
 * True when debugging is forced on or the marker file exists.
 */
fun BrowserFacade.isTestMode(): Boolean = DebugMarker.isEnabled()

fun BrowserFacade.isLogEnabled(): Boolean = StartupManager.getInstance().isLogEnabled()

/**
 * Returns its receiver unchanged.
 */
fun RemoteConfig.getInstance(): RemoteConfig = this

/** The splash and scene config of the remote config. */
fun RemoteConfig.getNewsConfig(): NewsConfig? = loadConfig()?.splashConfig

/**
 * Turns the single nullable rule into a list: null gives an empty list and a value gives a
 * one-element list.
 */
fun NewsConfig.getBannerRules(): List<String> = listOfNotNull(bannerRules)
