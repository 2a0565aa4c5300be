/*
 * Forwards every BrowserService call to the implementation that RouteNavigator.navigate returns
 * for a decoded route, and the service getter calls navigate again on each access. When navigate
 * returns null, value calls fall back to false, an empty string or the shared empty ExtraProvider,
 * and callback and lifecycle calls do nothing. startIntent and launch instead start the intent
 * themselves from the given context.
 */
package app.config.resolver

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.crypto.codec.ByteDecryptor
import app.file.open.RouteNavigator

object BrowserFacade : BrowserService {
    // Registered implementation, or null when none is available.
    val service: BrowserService?
        get() = RouteNavigator.navigate(ByteDecryptor.decryptBytes(ByteArray(0), 42)) as BrowserService?

    override fun startIntent(context: Context, intent: Intent) {
        val orNull = service
        if (orNull != null) {
            orNull.startIntent(context, intent)
        } else {
            // A non-Activity context has no task to start into, so Android needs
            // FLAG_ACTIVITY_NEW_TASK; the assignment replaces any flags the caller had set on the
            // intent.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    override fun handleActivity(activity: Activity): Boolean {
        val orNull = service
        val handled = orNull?.handleActivity(activity)
        // Comparing with true turns a missing service into false.
        return handled == true
    }

    override fun getVersion(): String {
        val orNull = service

        // The interface allows a null version; orEmpty turns that, or a missing service, into an
        // empty string.
        val result = orNull?.getVersion().orEmpty()
        return result
    }

    override fun setCallback(adInstance: AdInstance) {
        val orNull = service
        orNull?.setCallback(adInstance)
    }

    override fun getName(): String {
        val orNull = service

        val result = orNull?.getName().orEmpty()
        return result
    }

    override fun init2(context: Context) {
        val orNull = service
        orNull?.init2(context)
    }

    override fun onResume() {
        val orNull = service
        orNull?.onResume()
    }

    override fun onPause() {
        val orNull = service
        orNull?.onPause()
    }

    override fun isEnabled(): Boolean {
        val orNull = service
        val result = if (orNull != null) {
            orNull.isEnabled()
        } else {
            false
        }
        return result
    }

    override fun launch(context: Context, intent: Intent) {
        val orNull = service
        if (orNull != null) {
            orNull.launch(context, intent)
        } else {
            // Same direct-start fallback as startIntent.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

    override fun addCallback(adInstance: AdInstance) {
        val orNull = service
        orNull?.addCallback(adInstance)
    }

    override fun getProvider(): ExtraProvider {
        val orNull = service
        // holder is non-null by type, so this falls back to the single EMPTY instance that
        // ExtraHolder.empty returns.
        val provider = orNull?.getProvider() ?: ExtraProvider.holder!!.empty
        return provider
    }

    override fun destroy() {
        val orNull = service
        orNull?.destroy()
    }
}
