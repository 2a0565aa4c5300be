/*
 * Contract for a pluggable browser component: starting intents, handling activities, name and
 * version, ad callbacks, lifecycle calls and an ExtraProvider, with nullable string and provider
 * results.
 */
package app.config.resolver

import android.app.Activity
import android.content.Context
import android.content.Intent

interface BrowserService {
    fun startIntent(context: Context, intent: Intent)
    fun handleActivity(activity: Activity): Boolean
    fun getVersion(): String?
    fun setCallback(adInstance: AdInstance)
    fun getName(): String?
    fun init2(context: Context)
    fun onResume()
    fun onPause()
    fun isEnabled(): Boolean
    fun launch(context: Context, intent: Intent)
    fun addCallback(adInstance: AdInstance)
    fun getProvider(): ExtraProvider?
    fun destroy()
}
