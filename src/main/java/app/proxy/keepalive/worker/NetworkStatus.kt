/*
 * Asks ConnectivityManager for the active network's capabilities to decide whether the device is
 * offline.
 */
package app.proxy.keepalive.worker

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.storage.core.AppContext as AppContextHolder

/** Whether the device has no network. */
object NetworkStatus {
    fun isOffline(): Boolean {
        val cm = AppContextHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Without an active network or its capabilities, the device counts as offline.
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return true
        return !caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
