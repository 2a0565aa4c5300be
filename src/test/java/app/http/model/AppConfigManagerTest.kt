/*
 * Runs AppConfigManager.requestConfig against the test server, which serves a config set through
 * ConfigArea. It checks that the parsed response is stored as autoConfigValue and is also the last
 * value posted to autoConfigLiveData.
 */
package app.http.model

import com.android.bbctsuwm.zictsapple.TestServer
import android.os.Looper
import app.config.remote.RemoteConfig2
import app.net.model.ApiResponse
import app.storage.core.AppContext
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.ConfigArea

@RunWith(RobolectricTestRunner::class)
class AppConfigManagerTest {

    private val configs = ConfigArea()
    /**
     * Started when JUnit builds the test instance, so once for each test, and stopped in
     * stopServer.
     */
    private val server = TestServer.serve(configs)

    @Before
    fun pointAtServer() {
        AppContext.attach(RuntimeEnvironment.getApplication())
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        TestServer.stop(server)
    }

    @Test
    fun requestConfigFetchesTheServersConfigIntoTheLiveData() {
        configs.setConfig("""{"params":{"greeting":"hello"},"msgCfg":{}}""")
        val manager = AppConfigManager.getInstance()
        val seen = mutableListOf<ApiResponse<RemoteConfig2>?>()
        // observeForever has no lifecycle, so this observer receives every value posted during the
        // test.
        manager.autoConfigLiveData.observeForever { seen.add(it) }

        val call = GlobalScope.async(Dispatchers.IO) { manager.requestConfig(true) }
        // Polled rather than awaited, so the main looper keeps draining while the call runs on an
        // IO thread. The idle after the loop delivers anything posted just before the call
        // completed.
        while (!call.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(call.getCompleted())
        val response = manager.autoConfigValue!!
        assertTrue(response.toString(), response.isSuccess)
        assertEquals("hello", response.data?.params?.get("greeting"))
        assertEquals(response, seen.last())
    }
}
