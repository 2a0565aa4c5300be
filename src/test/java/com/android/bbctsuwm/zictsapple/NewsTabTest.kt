/*
 * Checks the News tab's reading reward. The server config names a type-4 tab. The test builds
 * TabHostActivity, selects that tab and drags on the GestureLayoutView inside NewsLoaderFragment.
 * Reading progress is read through RedPacketComponent.getBalance, and the reward area counts
 * rounds collected from the server. idleFor moves Robolectric's clock to advance the reading
 * timer, while real sleeps wait for server replies handled on other threads.
 */
package com.android.bbctsuwm.zictsapple

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.http.model.AppConfigManager
import app.shell.ui.screen.main.home.TabHostActivity
import com.mc.cpyr.running.module_redPacket.BaseBindingFragment as RedPacketComponent
import com.mc.cpyr.running.module_redPacket.view.fragment.NewsLoaderFragment
import com.mc.cpyr.running.module_redPacket.view.widgets.CircleProgressView
import com.mc.cpyr.running.module_redPacket.view.widgets.GestureLayoutView
import java.time.Duration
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

/**
 * The News tab: the server's config names a type "4" tab, so the main screen shows the News tab,
 * whose page (routed at /redpacket/news/loader) lays the gesture layer over the feed; scrolling
 * it shows the reading ring and fills it, and a full ring collects the reading reward.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class NewsTabTest {

    private val config = ConfigArea()
    private val coins = CoinsArea()
    private val reward = ReadRewardArea(coins)
    /**
     * The reward area is built on the same coins area the server is given, so both share one coin
     * account.
     */
    private val server = TestServer.serve(config, coins, reward)

    @After
    fun stopServer() {
        TestServer.stop(server)
    }

    @Test
    fun theNewsTabShowsTheNewsPageUnderTheGestureLayer() {
        config.setConfig("""{"interstitialConfig": {"tab1": {"type": "4"}}}""")
        // requestConfig publishes on the main thread, so the main looper runs while it works.
        val request = CoroutineScope(Dispatchers.IO).async { AppConfigManager.getInstance().requestConfig(true) }
        // Polls every 20 ms for up to 20 s.
        val until = System.currentTimeMillis() + 20_000
        while (!request.isCompleted && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(request.getCompleted())
        shadowOf(Looper.getMainLooper()).idle()

        val activity = Robolectric.buildActivity(TabHostActivity::class.java).setup().get()
        // indexOfFirst gives -1 when no item has type 4.
        val index = activity.items.indexOfFirst { it.getType() == 4 }
        assertTrue("the News tab is shown", index >= 0)
        activity.tabLayout!!.getTabAt(index)!!.select()
        shadowOf(Looper.getMainLooper()).idle()

        val page = activity.supportFragmentManager.fragments.filterIsInstance<NewsLoaderFragment>().single()
        // Null when the page has no gesture layer, which the assertion reports.
        val gesture = find(page.requireView(), GestureLayoutView::class.java)
        assertNotNull("the gesture layer is laid over the feed", gesture)
        val ring = find(gesture!!, CircleProgressView::class.java)!!
        // Progress starts at 0 before any reading.
        assertEquals(0, RedPacketComponent.getBalance())

        // Scrolling the page shows the ring, and reading for a while fills it.
        val t = SystemClock.uptimeMillis()
        // A press at y 800 followed 50 ms later by a move to y 500 is a 300 px upward drag, which
        // the layer takes as scrolling.
        gesture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 800f, 0))
        gesture.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100f, 500f, 0))
        assertEquals(View.VISIBLE, ring.visibility)
        // idleFor advances the main looper's clock by 5 s and runs every task that falls due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue("the reading progress grows", RedPacketComponent.getBalance() > 0)

        // A full ring collects the reading reward from the server, and the ring starts over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        // One 10 s deadline covers both waits below.
        val deadline = System.currentTimeMillis() + 10_000
        while (reward.rounds("news") == 0 && System.currentTimeMillis() < deadline) Thread.sleep(50)
        // Exactly one round: the full ring collected once.
        assertEquals(1, reward.rounds("news"))
        // The reset arrives after the server's answer, so the main looper is drained while
        // waiting.
        while (RedPacketComponent.getBalance() != 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(0, RedPacketComponent.getBalance())
    }

    /**
     * Depth-first search that includes the view itself and returns the first match in child order.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                find(view.getChildAt(i), type)?.let { return it }
            }
        }
        return null
    }
}
