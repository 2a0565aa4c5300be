/*
 * Provides an abstract application base whose initialize starts the core SDK with a fingerprint
 * binding, settles a message value, may reset a private preferences file, and then brings up
 * diagnostics, sessions, MMKV, tracking, the lifecycle registry and the provider registry in
 * sequence. Subclasses supply the provider config, log tag and init options. setupCallbacks uses
 * the config to set isSetupDone, forces the debug marker and builds the logger tag. initialize
 * reads the same marker to choose between verbose diagnostics and the preference reset check.
 */
package app.base

import android.app.Application
import android.content.Context
import app.AppStrings
import app.base.lifecycle.LifecycleRegistry
import app.callback.ReceiverProvider
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.config.resolver.ProviderConfig
import app.config.resolver.ValueResolver
import app.diagnostics.DiagnosticsKit
import app.proxy.core.timing.EventDispatcher as AppSdk
import app.base.MmkvStore
import app.options.InitOptions
import app.proxy.core.timing.AppRuntime
import app.proxy.core.timing.DebugMarker
import app.proxy.core.timing.SessionInitializer
import app.proxy.core.timing.registry.ProviderRegistry
import app.resources.ResourceManager
import app.common.log.LogConfig.Logger
import app.support.remote.RemoteKeys
import app.support.tracking.Tracker
import app.ui.fragment.AdInstance
import app.ui.fragment.provider.DefaultProvider
import com.tencent.mmkv.MMKV
import com.tz.gg.kits.LogHelper
import crash.report.ErrorDispatcher
import crash.report.ErrorListener
import sdk.core.CoreSdk
import sdk.core.binding.fingerprint.FingerprintBinding
import sdk.core.config.ConfigBuilder

abstract class BaseApplication(application: Application) : AdInstance(application), ReceiverProvider {

    /**
     * Set from the provider config in setupCallbacks, which also forces this value onto the debug
     * marker.
     */
    open var isSetupDone = false
    /**
     * Passed to both session initializers. If it is empty when initialize runs, it is filled from
     * a string resource, and then from a StringDecoder value if that is also empty.
     */
    open var pendingMessage = ""

    abstract fun getProviderConfig(): ProviderConfig // Được cấu hình bởi lớp con
    abstract fun getLogTag(): String // Được cấu hình bởi lớp con
    abstract fun getInitOptions(): InitOptions // Được cấu hình bởi lớp con
    init {
        StringDecoder.decryptBytes(byteArrayOf(), 122)
    }
    companion object {
        init {
            StringDecoder.decryptBytes(byteArrayOf(), 207)
        }
    }
    override fun initialize(bundle: String, isRemoteConfigEnabled: Boolean) {

        // Any exception from core SDK setup is swallowed, so the rest of initialize still runs
        // without it.
        try {
            val config = getApplication()

            val builder = ConfigBuilder()
            builder.addBinding(FingerprintBinding())
            CoreSdk.init(config, builder.build())

        } catch (ex: Exception) {

        }

        LogHelper.register()

        if (pendingMessage.isNullOrEmpty()) {
            pendingMessage = getApplication().getString(AppStrings.defaultMessage)
        }
        if (pendingMessage.isNullOrEmpty()) {
            pendingMessage = StringDecoder.decryptBytes(byteArrayOf(), 218)
        }

        StringDecoder.decryptBytes(byteArrayOf(), 71)
        val marker = DebugMarker
        if (marker.isEnabled()) {
            DiagnosticsKit.enableVerbose()
            DiagnosticsKit.enableTracing()
        } else {

            // A changed stored value invalidates the saved preferences
            val storedMessage = SessionInitializer.getStoredMessage()
            if (storedMessage != pendingMessage) {
                Logger.info(ByteDecryptor.decryptBytes(byteArrayOf(), 163) + storedMessage + StringDecoder.decryptBytes(byteArrayOf(), 153) + pendingMessage)
                val EdgePage =
                    getApplication().getSharedPreferences(StringDecoder.decryptBytes(byteArrayOf(), 178), Context.MODE_PRIVATE)
                // Android applies clear() before the puts, whatever the call order. The file
                // therefore keeps only these two keys, holding an empty string and 0, and apply()
                // writes it asynchronously.
                EdgePage.edit()
                    .putString(ByteDecryptor.decryptBytes(byteArrayOf(), 174), "")
                    .putInt(
                        ByteDecryptor.decryptBytes(byteArrayOf(), 16),
                        0
                    )
                    .clear()
                    .apply()
            }

        }

        ByteDecryptor.decryptBytes(byteArrayOf(), 24)
        DiagnosticsKit.install(getApplication())

        ByteDecryptor.decryptBytes(byteArrayOf(), 205)
        // Both runtime roles get identical arguments; only the initializer entry point differs.
        if (AppRuntime.getInstance().isPrimary()) {
            SessionInitializer.initPrimary(getApplication(), getInitOptions(), pendingMessage)
        } else {
            SessionInitializer.initSecondary(getApplication(), getInitOptions(), pendingMessage)
        }

        val mmkvRoot = MMKV.getRootDir()
        // MMKV is initialized only when no root directory exists yet, so a later call leaves the
        // existing setup in place.
        if (mmkvRoot.isNullOrEmpty()) {
            MMKV.initialize(getApplication())
            Logger.info(StringDecoder.decryptBytes(byteArrayOf(), 68))
        } else {
            Logger.info(StringDecoder.decryptBytes(byteArrayOf(), 41))
        }

        AppSdk.navigate(StringDecoder.decryptBytes(byteArrayOf(), 179))
        Tracker.init(getApplication())
        // Tracker debug mode follows the same marker that chose the diagnostics branch above.
        Tracker.debug = marker.isEnabled()

        if (!isRemoteConfigEnabled) {
            val store = MmkvStore.getInstance()
            // A stored value below 1000, such as 0, counts as unset. The current epoch millis are
            // then written once, and later launches keep that first value.
            if (store.getLongValue() < 1000) {
                store.setLongValue(System.currentTimeMillis())
            }
            AppSdk.navigate(StringDecoder.decryptBytes(byteArrayOf(), 186))
        }

        LifecycleRegistry.getInstance().attach(getApplication())
        ProviderRegistry.setProvider(DefaultProvider.create())

        // ResourceManager release is the final step, after every registry has been attached.
        releaseResources()
    }

    override fun setupCallbacks() {
        super.setupCallbacks()
        // Takes its value from the subclass's config, and the line below pushes it into the debug
        // marker, so the marker follows the config.
        isSetupDone = getProviderConfig().isEnabled()
        val marker = DebugMarker

        marker.setContextProvider { getApplication() }
        marker.setForcedEnabled(isSetupDone)


        val keys = RemoteKeys
        val remoteKey = keys.lookup(keys.currentKey())
        val mainPkg = getLogTag()
        // For tag "app" and key "k", the result is "app", then the StringDecoder separator, then
        // "k". A null or empty key leaves just "app".
        val finalPkg = if (remoteKey.isNullOrEmpty()) mainPkg else "$mainPkg${StringDecoder.decryptBytes(byteArrayOf(), 197)}$remoteKey"

        Logger.init(getApplication(), finalPkg, marker.isEnabled())
        // The app tag stays the plain log tag, even when the init tag above carries the remote
        // key.
        Logger.appTag = mainPkg
        Logger.setSubTag(StringDecoder.decryptBytes(byteArrayOf(), 70))

        ErrorDispatcher.setListener(ErrorReporter())
    }

    fun releaseResources() {
        ResourceManager.getInstance().release()
    }

    override fun attachBaseContext(base: Context) {

        StringDecoder.decryptBytes(byteArrayOf(), 249)
        super.attachBaseContext(base)
    }
    /**
     * Sends reported errors to Logger. A null message is replaced by a StringDecoder value, and
     * the throwable is logged in a separate call with its own label.
     */
    class ErrorReporter : ErrorListener {
        /**
         * Called when an error occurs, including the error message and the exception that occurred.
         * @param message The error message.
         * @param throwable The exception that occurred.
         */
        override fun onError(message: String?, throwable: Exception?) {
            Logger.error(message ?: StringDecoder.decryptBytes(byteArrayOf(), 35))
            Logger.errorWithCause(throwable, ByteDecryptor.decryptBytes(byteArrayOf(), 16))
        }
    }

    override fun unregisterListeners() {
        // The config is fetched again on each call and bound into the ValueResolver singleton;
        // nothing is unregistered here.
        val config: ProviderConfig = getProviderConfig()
        ValueResolver.getInstance().bind(config)
    }

    override fun onLowMemory() {
        ByteDecryptor.decryptBytes(byteArrayOf(), 96)
        super.onLowMemory()
    }
}
