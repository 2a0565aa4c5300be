package com.android.bbctsuwm.zictsapple

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.crypto.codec.ByteDecryptor
import app.list.ui.ListFragment
import app.recycler.adapter.AdManager
import app.storage.core.Preferences
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.google.gson.Gson
import app.session.model.SessionInfo
import com.bumptech.glide.request.Request
import app.core.model.ApiResult
import app.http.model.AppConfigManager
import app.session.model.AppConfig2
import app.shell.ui.screen.main.home.TabHostActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.running.module_redPacket.view.fragment.NewsLoaderFragment
import fragment.RequestConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.CoinsArea
import stubs.server.ConfigArea
import stubs.server.ReadRewardArea
import java.lang.reflect.Proxy
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.feed.detail.DetailAdapter
import org.robolectric.RuntimeEnvironment
import app.news.baidu.impl.News360Repository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import android.graphics.Typeface
import app.ad.view.AdInstance
import app.session.model.TokenPair

/**
 * The News tab's feed: the server's config names the News tab (type "4") and a feed tab (sdkType
 * "0", sdkCode "news"); the News tab's page asks the tab controller for the feed, which the app's
 * registered page source (FragmentBridge) builds: the news page, then, once the news config is
 * published, the channel pager of the news source (the Baidu content feed for this config) with one
 * list per channel. The content stand-in has no articles, so the first channel's list shows its
 * empty view. An article given to that list shows its picture through the image loader the start
 * hands on (a Glide request on the row's image view).
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class NewsFeedTest {

    private val config = ConfigArea()
    private val coins = CoinsArea()
    private val server = TestServer.serve(config, coins, ReadRewardArea(coins))
    private val newsConfig = RequestConfig.getInstance().listeners.value

    @After
    fun stopServer() {
        NativeCPUManager.CONTENT.clear()
        RequestConfig.getInstance().listeners.value = newsConfig
        TestServer.stop(server)
    }

    @Test
    fun theNewsTabShowsTheFeedsChannelPagerAndItsLists() {
        val newsPage = openNewsPage()

        // The news config, as the start publishes it: a news source other than the 360 feed.
        RequestConfig.getInstance().listeners.value = ApiResult.success(AppConfig2("feed"))

        val tabs = waitFor { find(newsPage!!.childFragmentManager, "app.news.multi.TabsFragment")?.takeIf { it.isResumed } }
        assertNotNull("the news page shows the channel pager", tabs)
        // The pager may be built again when the config arrives: look up the one shown each time.
        fun shownTabs() = find(newsPage!!.childFragmentManager, "app.news.multi.TabsFragment")?.takeIf { it.view != null }
        val tabLayout = waitFor { shownTabs()?.let { findView(it.requireView(), TabLayout::class.java) }?.takeIf { it.tabCount > 0 } }
        assertEquals("the pager shows the source's channels", 12, tabLayout!!.tabCount)

        val list = waitFor { shownTabs()?.let { find(it.childFragmentManager, "app.list.ui.ListFragment") }?.takeIf { it.isResumed } }
        assertNotNull("the first channel's list is shown", list)
        val empty = list!!.requireView().findViewById<View>(R.id.emptyView)
        runUntil(10_000) { empty.visibility == View.VISIBLE }
        assertEquals("the list has no articles from the content stand-in", View.VISIBLE, empty.visibility)

        // An article with one picture, as the feed's source answers a refresh: its row (SingleImageAdapter)
        // asks for the picture through ImageLoader.getInstance(), whose loader the start hands on.
        val article = SessionInfo().apply {
            name = "Article"
            nickname = "Source"
            tags = listOf(System.getProperty(app.network.http.HttpClientProvider.BASE_URL_PROPERTY) + "news/picture.png")
            type = 1
        }
        (list as ListFragment).viewModel.newsResult.value = ApiResult.success(listOf(article))
        val recycler = findView(list.requireView(), RecyclerView::class.java)!!
        val picture = waitFor { recycler.findViewById<ImageView>(R.id.imageView) }
        assertNotNull("the list shows the article's row", picture)
        assertTrue("the row's picture is loaded through Glide",
            picture!!.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) is Request)
    }

    /**
     * The first channel's list of the content feed (the news source when the news config names a
     * feed app): it loads the feed's first page, which the source keeps; scrolling to its end
     * appends the next page. When the feed fails, a pull to refresh falls back to the kept first
     * page; once the feed is back, a pull to refresh shows its fresh articles.
     */
    @Test
    fun aFailedRefreshFallsBackToTheKeptFirstPageAndALaterRefreshLoadsFreshArticles() {
        val newsPage = openNewsPage()
        // The feed's user id as an earlier request stored it (its key is hidden, see AdPagesTest).
        Preferences.put(ByteDecryptor.decryptBytes(byteArrayOf(), 249), "feeduser")
        feed("First", 20)
        RequestConfig.getInstance().listeners.value = ApiResult.success(AppConfig2("feed").apply {
            listener = Gson().fromJson("""{"appid": "feed-app"}""", AppConfig2.AppIdBox::class.java)
        })
        // A config an earlier test left may have built a pager already: let the news page replace it first.
        shadowOf(Looper.getMainLooper()).idle()
        val list = waitFor {
            find(newsPage.childFragmentManager, "app.news.multi.TabsFragment")?.takeIf { it.view != null }
                ?.let { find(it.childFragmentManager, "app.list.ui.ListFragment") as ListFragment? }?.takeIf { it.isResumed }
        }!!
        val recycler = findView(list.requireView(), RecyclerView::class.java)!!
        fun titles() = (recycler.adapter as AdManager?)?.getItems().orEmpty().filterIsInstance<SessionInfo>().map { it.name }
        val firstPage = (1..20).map { "First $it" }
        runUntil(10_000) { titles() == firstPage }
        assertEquals(firstPage, titles())

        feed("Second", 20)
        recycler.scrollBy(0, 100_000)
        runUntil(10_000) { titles().size > 20 }
        assertEquals("scrolling to the end appends the next page", firstPage + (1..20).map { "Second $it" }, titles())

        feed("None", 0)
        pullToRefresh(list, recycler)
        runUntil(10_000) { titles().size == 20 }
        assertEquals("the failed refresh shows the kept first page", firstPage, titles())

        feed("Fresh", 1)
        pullToRefresh(list, recycler)
        runUntil(10_000) { titles() == listOf("Fresh 1") }
        assertEquals(listOf("Fresh 1"), titles())
    }

    /** The News tab's page on the main screen, once the config names it, and the feed tab's news page in it. */
    private fun openNewsPage(): Fragment {
        config.setConfig("""{"interstitialConfig": {"tab1": {"type": "4"}, "tab2": {"sdkType": "0", "sdkCode": "news"}}}""")
        val request = CoroutineScope(Dispatchers.IO).async { AppConfigManager.getInstance().requestConfig(true) }
        runUntil(20_000) { request.isCompleted }
        assertTrue(request.getCompleted())

        val activity = Robolectric.buildActivity(TabHostActivity::class.java).setup().get()
        val index = activity.items.indexOfFirst { it.getType() == 4 }
        assertTrue("the News tab is shown", index >= 0)
        activity.tabLayout!!.getTabAt(index)!!.select()
        shadowOf(Looper.getMainLooper()).idle()

        val page = activity.supportFragmentManager.fragments.filterIsInstance<NewsLoaderFragment>().single()
        val newsPage = waitFor { find(page.childFragmentManager, "app.ui3.PageFragment") }
        assertNotNull("the feed tab's page is the news page", newsPage)
        return newsPage!!
    }

    /** What the content feed (the Baidu SDK's stand-in) answers from now on: [count] articles; none is a failure. */
    private fun feed(title: String, count: Int) {
        NativeCPUManager.CONTENT.clear()
        (1..count).forEach { n ->
            NativeCPUManager.CONTENT.add(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IBasicCPUData::class.java)) { _, method, _ ->
                when (method.name) {
                    "getType" -> "news"
                    "getTitle" -> "$title $n"
                    "getScore" -> 0.0
                    "isNeedDownloadApp" -> false
                    else -> null
                }
            } as IBasicCPUData)
        }
    }

    /** Pulls the list down from its top, as a finger does. */
    private fun pullToRefresh(list: ListFragment, recycler: RecyclerView) {
        recycler.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        val swipe = list.requireView().findViewById<View>(R.id.swipeRefresh)
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_UP to 300f).forEach { (action, y) ->
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0))
        }
    }

    private fun runUntil(millis: Long, done: () -> Boolean) {
        val until = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T> waitFor(get: () -> T?): T? {
        var value: T? = null
        runUntil(10_000) { get().also { value = it } != null }
        return value ?: get()
    }

    /** The first fragment of [manager] of the class named [name]. */
    private fun find(manager: FragmentManager, name: String): Fragment? =
        manager.fragments.firstOrNull { it.javaClass.name == name }

    private fun <T : View> findView(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) {
                findView(view.getChildAt(i), type)?.let { return it }
            }
        }
        return null
    }

    @Test
    fun aThreePictureRowWithOnePictureBinds() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = DetailAdapter("feed")
        val holder = adapter.onCreateViewHolder(LayoutInflater.from(context), FrameLayout(context))
        // A type-4 article (three-picture row) whose source gave one picture only.
        val article = SessionInfo().apply {
            name = "Article"
            nickname = "Source"
            tags = listOf("http://127.0.0.1/news/picture.png")
            type = 4
        }
        adapter.onBindViewHolder(holder, article)
        assertEquals(View.VISIBLE, (holder as DetailAdapter.ItemViewHolder).binding.tagsLayout.visibility)
    }

    /** Saving the news cache where its folder cannot be made (a plain file stands there) reports a failed save instead of throwing. */
    @Test
    fun savingTheNewsCacheWhereItsFolderCannotBeMadeReportsFailure() {
        val repository = News360Repository.getInstance()
        val folder = repository.cacheFile("blocked/news").parentFile!!
        folder.deleteRecursively()
        folder.parentFile!!.mkdirs()
        folder.writeText("")
        try {
            val saved = runBlocking { repository.writeToCache("blocked/news", emptyList<SessionInfo>()) }
            assertFalse("the save fails", saved)
        } finally {
            folder.delete()
        }
    }

    /** A channel tab's title turns bold while its tab is selected and back to normal once another tab is selected. */
    @Test
    fun aChannelTitleReturnsToNormalWhenItsTabIsDeselected() {
        val title = AdInstance.instance.createTitleView(RuntimeEnvironment.getApplication(), TokenPair("Channel", "channel"))
        title.isSelected = true
        assertEquals("the selected title is bold", Typeface.BOLD, title.typeface.style and Typeface.BOLD)
        title.isSelected = false
        assertEquals("the deselected title is normal again", 0, title.typeface.style and Typeface.BOLD)
    }
}
