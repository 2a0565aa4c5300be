/*
 * Exposes an ad SDK's lifecycle and intent handling through a router-registered service, passing
 * most calls straight to AdInstance, IntentDispatcher or SdkBootstrap. Callbacks registered
 * through setCallback or addCallback collect in one registry. onPause hands that registry to the
 * config loader through CallbackBridge and then starts loading. This setup runs at most once, and
 * only after FlagHolder reports set.
 */
package app.export.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.ad.core.api.AdInstance
import app.ad.core.api.intent.IntentDispatcher
import app.ad.core.config.ConfigLoader
import app.ad.core.config.ResumeConfig
import app.ad.core.config.StateConfig
import app.ad.core.setup.SdkBootstrap
import app.file.open.RouteNavigator
import app.config.resolver.BrowserService
import app.config.resolver.ExtraProvider
import app.config.resolver.ValueRegistry
import app.callback.CallbackRegistry
import app.ui.fragment.AppContextHolder as ContextHolder
import app.export.sdk.impl.CallbackBridge
import app.device.probe.FlagHolder
import app.device.probe.ResumeState
import app.device.probe.StateSetter
import app.device.probe.TimeStore
import app.crypto.codec.ByteDecryptor as StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import java.util.concurrent.atomic.AtomicBoolean

@Route(path = "/export/sdk/d")
class ExportSdkProvider : BrowserService, IProvider {

    /**
     * compareAndSet lets only the first caller past the flag check switch false to true; every
     * later pause returns early, even when calls overlap.
     */
    private var started = AtomicBoolean()
    /**
     * setCallback and addCallback both register here, so either one adds to the same registry that
     * CallbackBridge later wraps.
     */
    private val callbacks: CallbackRegistry<ValueRegistry> = CallbackRegistry()

    override fun handleActivity(activity: Activity): Boolean {
        return AdInstance.handleActivity(activity)
    }

    override fun startIntent(context: Context, intent: Intent) {
        IntentDispatcher.start(context, intent)
    }

    /**
     * Left empty; setup happens in init2 and onPause instead.
     */
    override fun init(p0: Context?) {}

    override fun getVersion(): String {
        return AdInstance.getInstance().getVersion()
    }

    override fun setCallback(callback: ValueRegistry) {
        callbacks.register(callback)
    }

    override fun getName(): String {
        return AdInstance.getInstance().getName()
    }

    override fun init2(context: Context) {
        SdkBootstrap.init(context)
    }

    override fun onResume() {
        AdInstance.getInstance().onResume()
    }

    override fun onPause() {
        // Checked before the once-only flag, so a pause while unset leaves started false and a
        // later pause can still run the setup.
        if (!FlagHolder.isSet()) return
        // The setup below runs only once
        if (!started.compareAndSet(false, true)) {
            return
        }
        // Resume and state configs are set before load() so they are already in place when loading
        // begins.
        ResumeConfig.getInstance().set(ResumeState())
        StateConfig.getInstance().set(StateSetter())
        val loader = ConfigLoader.getInstance()
        // The bridge is attached before load() so the loader has the callbacks from its first
        // step.
        loader.setCallback(CallbackBridge(callbacks))
        loader.load()
    }

    override fun isEnabled(): Boolean {
        return SdkBootstrap.isEnabled(ContextHolder.getContext())
    }

    override fun launch(context: Context, intent: Intent) {
        IntentDispatcher.launch(context, intent)
    }

    override fun addCallback(callback: ValueRegistry) {
        callbacks.register(callback)
    }

    override fun getProvider(): ExtraProvider {
        // Returns the TimeStore object itself, not a new instance per call.
        return TimeStore
    }

    override fun destroy() {
        AdInstance.getInstance().destroy()
    }

    companion object {

        // Looked up through the router by its route path
        fun get() = RouteNavigator.navigate<Any>(StringDecoder.decode(byteArrayOf(), 181)) as ExportSdkProvider
    }
}
