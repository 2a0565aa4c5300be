/*
 * Startup task that hooks ad handling into the app: it follows every activity's lifecycle through
 * a shared tracker, listens to the ad loader through a session factory, and passes the log setting
 * on as native debug flags.
 */
package com.vellafen.apiimpl.ad

import app.ad.loader.AdLoader
import app.autosize.StartupManager
import app.storage.core.AppContext
import ad.session.AdSessionFactory
import ad.session.AppLifecycleTracker
import core.manager.SdkFacade
import com.vimedia.core.kinetic.common.param.Utils
import com.vimedia.core.kinetic.jni.ADNative
import app.tasks.StartupTask

class AdInitializer : StartupTask() {
    override fun init() {
        AppContext.application.registerActivityLifecycleCallbacks(
            AppLifecycleTracker.getLazyInstance()
        )
        AdLoader.getInstance().registerListener(AdSessionFactory())
        // Debug flags are set only when the SDK reports it is initialized; logging enabled maps to
        // 1 and disabled to 0 for both calls.
        if (SdkFacade.isInitialized()) {
            val isDebug = StartupManager.getInstance().isLogEnabled()
            ADNative.setDebug(if (isDebug) 1 else 0)
            Utils.setDB(if (isDebug) 1 else 0)
        }
    }
}
