package com.android.bbctsuwm.zictsapple

import app.config.resolver.ValueRegistry
import app.data.core.common.store.kv.AdCallback
import app.device.probe.FlagHolder
import app.export.sdk.ExportSdkProvider
import app.startup3.AppStartup
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The start-up callback app/startup3 starts the ad SDK and the export SDK; the export SDK's provider
 * (`/export/sdk/d`) then loads the SDK's config once and hands what was loaded to the callbacks set on it.
 */
@RunWith(RobolectricTestRunner::class)
class ExportSdkTest {

    @Test
    fun theStartUpCallbackStartsTheExportSdkWhoseProviderLoadsItsConfigOnce() {
        // Creating the application runs its start-up callbacks, app/startup3 among them.
        val app = RuntimeEnvironment.getApplication()
        val provider = ARouter.getInstance().build("/export/sdk/d").navigation(app) as ExportSdkProvider
        val loaded = CopyOnWriteArrayList<Pair<String, Int>>()
        provider.setCallback(object : ValueRegistry {
            override fun accept(name: String, code: Int) {
                loaded.add(name to code)
            }
        })
        // A callback added later hears of the load too.
        val added = CopyOnWriteArrayList<Pair<String, Int>>()
        provider.addCallback(object : ValueRegistry {
            override fun accept(name: String, code: Int) {
                added.add(name to code)
            }
        })

        // onCreate keeps the time of the first start.
        assertTrue(AdCallback.instance.dataStore().getLong(AppStartup().lastTimeKey(), 0L).blockingGet() > 0L)

        // attachBaseContext starts the SDKs on an IO thread, the export SDK last; it is then enabled.
        repeat(200) { if (!FlagHolder.isSet()) Thread.sleep(25) }
        assertTrue(provider.isEnabled())

        // The provider's onPause loads the export SDK's config, once: the callback hears of it one time.
        provider.onPause()
        provider.onPause()
        assertEquals(listOf("export" to 0), loaded.toList())
        assertEquals(listOf("export" to 0), added.toList())
    }
}
