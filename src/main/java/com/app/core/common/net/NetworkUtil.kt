/*
 * Uses the application context, so no page is needed. A missing service or no active network both
 * give false.
 */
package com.app.core.common.net

import android.content.Context
import android.net.ConnectivityManager
import app.storage.core.AppContext

/**
 * Whether the device has a network connection.
 */
object NetworkUtil {

    fun isNetworkAvailable(): Boolean {
        val manager = AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
