package com.android.bbctsuwm.zictsapple

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import app.core.model.ApiResult
import app.session.model.AppConfig2
import app.storage.core.Preferences
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.google.gson.Gson
import fragment.RequestConfig
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.After
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.crypto.codec.ByteDecryptor
import app.hotnews.worker.HotNewsWorker
import app.hotnews.worker.HotTimeWorker
import app.list.ui2.KeywordListFragment
import android.widget.TextView
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import com.vellafen.apiimpl.news.ui.hot.HotNewsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The hot-news widget: the manifest receiver starts its refresh workers (the hot list and the clock)
 * when the first widget is placed and stops them when the last is removed; the hot list page that the
 * widget opens searches its keyword; the hot list worker gives the widget the feed's hot words. The
 * widget's own views can't be built here: HotNewsWidgetViews indexes its weekday names, a list the
 * hidden strings leave empty, so every update stops there.
 */
@RunWith(RobolectricTestRunner::class)
class HotNewsWidgetTest {

    private val app = RuntimeEnvironment.getApplication()
    private val newsConfig = RequestConfig.getInstance().listeners.value

    @After
    fun restore() {
        NativeCPUManager.CONTENT.clear()
        RequestConfig.getInstance().listeners.value = newsConfig
    }

    private fun states(worker: Class<*>): List<WorkInfo.State> =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork(worker.name).get().map { it.state }

    private fun toProvider(action: String) {
        app.sendBroadcast(Intent(action).setComponent(ComponentName(app, HotWidgetProvider::class.java)))
    }

    @Test
    fun placingTheWidgetStartsItsWorkersAndRemovingItStopsThem() {
        toProvider(AppWidgetManager.ACTION_APPWIDGET_ENABLED)
        // The clock worker runs at once and schedules its next tick; the hot list waits its 5 s.
        var settled = 0
        TestServer.idleUntil {
            val both = states(HotNewsWorker::class.java) + states(HotTimeWorker::class.java)
            settled = if (both == listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.ENQUEUED)) settled + 1 else 0
            settled >= 8
        }
        assertEquals(listOf(WorkInfo.State.ENQUEUED), states(HotNewsWorker::class.java))
        assertEquals(listOf(WorkInfo.State.ENQUEUED), states(HotTimeWorker::class.java))

        toProvider(AppWidgetManager.ACTION_APPWIDGET_DISABLED)
        TestServer.idleUntil {
            states(HotNewsWorker::class.java).all { it == WorkInfo.State.CANCELLED } &&
                states(HotTimeWorker::class.java).all { it == WorkInfo.State.CANCELLED }
        }
        assertEquals(listOf(WorkInfo.State.CANCELLED), states(HotNewsWorker::class.java))
        assertEquals(listOf(WorkInfo.State.CANCELLED), states(HotTimeWorker::class.java))
    }

    @Test
    fun theHotListPageTheWidgetOpensSearchesItsKeyword() {
        // The widget's intent for the hot list page, with the keyword under the key the widget writes.
        val intent = Intent(app, HotNewsActivity::class.java)
            .putExtra(ByteDecryptor.decode(byteArrayOf(), 23), "marathon")
        val activity = Robolectric.buildActivity(HotNewsActivity::class.java, intent).setup().get()
        TestServer.idle()
        val page = activity.supportFragmentManager.findFragmentById(android.R.id.content) as KeywordListFragment
        val view = page.requireView()
        assertEquals("marathon", view.findViewById<TextView>(R.id.keywordView).text.toString())

        // The search goes to the content feed, whose stand-in has no articles: the page stops
        // refreshing and shows its empty view.
        val refresh = view.findViewById<XSwipeRefreshLayout>(R.id.swipeRefresh)
        val empty = view.findViewById<View>(R.id.emptyView)
        TestServer.idleUntil { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)
        assertFalse(refresh.isRefreshing)
    }

    @Test
    fun theHotListWorkerGivesTheWidgetTheFeedsHotWords() {
        // One hot article of the content feed, with its picture.
        NativeCPUManager.CONTENT.add(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IBasicCPUData::class.java)) { _, method, _ ->
            when (method.name) {
                "getType" -> "news"
                "getHotWord" -> "marathon"
                "getImage" -> "a.jpg"
                "getScore" -> 0.0
                "isNeedDownloadApp" -> false
                else -> null
            }
        } as IBasicCPUData)
        // The news config the start publishes, and the feed's user id as an earlier request stored it
        // (its hidden key is the empty one under which the start keeps a number).
        RequestConfig.getInstance().listeners.value = ApiResult.success(AppConfig2("feed").apply {
            listener = Gson().fromJson("""{"appid": "feed-app"}""", AppConfig2.AppIdBox::class.java)
        })
        Preferences.put(ByteDecryptor.decryptBytes(byteArrayOf(), 249), "feeduser")

        // The worker's run (its widget update then stops at the weekday names, as said above).
        val run = CoroutineScope(Dispatchers.IO).async { runCatching { HotNewsWorker().awaitResult() } }
        TestServer.idleUntil { run.isCompleted }
        // The widget's summary, the keyword its hot list page searches, is the hot word.
        assertEquals("marathon", HotWidgetProvider.state.getSummary())
    }

    @Test
    fun theHotListPageStartedAgainSearchesTheNewKeyword() {
        val key = ByteDecryptor.decode(byteArrayOf(), 23)
        val controller = Robolectric.buildActivity(
            HotNewsActivity::class.java, Intent(app, HotNewsActivity::class.java).putExtra(key, "marathon")
        ).setup()
        TestServer.idle()

        // The running page is started again (single top) for another keyword.
        controller.newIntent(Intent(app, HotNewsActivity::class.java).putExtra(key, "cycling"))
        TestServer.idle()
        val page = controller.get().supportFragmentManager.findFragmentById(android.R.id.content) as KeywordListFragment
        assertEquals("cycling", page.requireView().findViewById<TextView>(R.id.keywordView).text.toString())
    }
}
