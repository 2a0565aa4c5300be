/*
 * Runs through App Startup and wires up app-wide services in order: attach the context, register
 * the activity monitor, then initialize OpenTimeManager.
 */
package com.vellafen.api

import android.content.Context
import androidx.startup.Initializer
import app.storage.core.AppContext
import app.opentime.OpenTimeManager

class OpenInitializer : Initializer<Boolean> {

    override fun create(context: Context): Boolean {
        AppContext.attach(context)
        ApiActivityMonitor.getInstance().register(AppContext.application)
        OpenTimeManager.getInstance().init(context)
        return true
    }

    /**
     * No dependencies, so no other initializer runs first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return ArrayList()
    }

}
