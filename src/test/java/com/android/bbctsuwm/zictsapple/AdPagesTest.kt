package com.android.bbctsuwm.zictsapple

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ad.overlay.AdOverlayActivity
import app.core.model.ApiResult
import app.crypto.codec.ByteDecryptor
import app.list.ui2.KeywordListFragment
import app.session.model.AppConfig2
import app.storage.core.Preferences
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.google.gson.Gson
import com.vellafen.apiimpl.news.ui.hot.HotNewsActivity
import fragment.RequestConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.ad.flow.ui.AdFragment
import app.core.model.Consumer
import android.graphics.Bitmap
import app.ad.display.AdDisplayInfo
import app.ad.display.AdPresenter
import app.ad.view.AdInstance
import app.pages.list.PageAdapter
import app.recycler.adapter.AdManager

/**
 * Ad pages: the Baidu content feed that the hot list page loads through CpuAdLoader, and the H5 ad
 * page (AdOverlayActivity).
 */
@RunWith(RobolectricTestRunner::class)
class AdPagesTest {

    private val app = RuntimeEnvironment.getApplication()
    private val newsConfig = RequestConfig.getInstance().listeners.value

    @After
    fun restore() {
        NativeCPUManager.CONTENT.clear()
        RequestConfig.getInstance().listeners.value = newsConfig
    }

    @Test
    fun theHotListPageShowsTheContentFeedsArticles() {
        // One article of the content feed; the row that shows it registers its views with the SDK.
        var registered: View? = null
        NativeCPUManager.CONTENT.add(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IBasicCPUData::class.java)) { _, method, args ->
            when (method.name) {
                "getType" -> "news"
                "getTitle" -> "Marathon results"
                "getScore" -> 0.0
                "isNeedDownloadApp" -> false
                "registerViewForInteraction" -> { registered = args[0] as View; null }
                else -> null
            }
        } as IBasicCPUData)
        // The news config as the start publishes it from the server's answer: the feed's app id.
        RequestConfig.getInstance().listeners.value = ApiResult.success(AppConfig2("feed").apply {
            listener = Gson().fromJson("""{"appid": "feed-app"}""", AppConfig2.AppIdBox::class.java)
        })

        // The feed's user id as an earlier request stored it. (Its key is hidden: here it is the same
        // empty key under which the start stores a number, which the feed's read would not take.)
        Preferences.put(ByteDecryptor.decryptBytes(byteArrayOf(), 249), "feeduser")

        // The hot list page for a keyword, as its launcher starts it.
        HotNewsActivity.startActivity(app, "marathon")
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(HotNewsActivity::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.findFragmentById(android.R.id.content) as KeywordListFragment
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        TestServer.idleUntil { list.findViewById<TextView>(R.id.nameText) != null }
        assertEquals("Marathon results", list.findViewById<TextView>(R.id.nameText)?.text?.toString())
        assertNotNull("the row's views are registered for the article's clicks", registered)
    }

    @Test
    fun theH5AdPageIsAManifestActivityThatClosesWithItsDrawPage() {
        // Nothing in the app starts it; its intent as the manifest declares it.
        val intent = Intent(app, AdOverlayActivity::class.java)
        assertNotNull(app.packageManager.resolveActivity(intent, 0))
        val controller = Robolectric.buildActivity(AdOverlayActivity::class.java, intent).setup()
        // The H5 draw page (the SDK stand-in has no web content) reports closed: the page finishes.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun aFlowAdPageRestoredByTheSystemKeepsItsPlacement() {
        // Added while the page is only created, so the ad is not yet loaded.
        val first = Robolectric.buildActivity(FragmentActivity::class.java).create()
        first.get().supportFragmentManager.beginTransaction()
            .add(AdFragment.newInstance("flow_slot", Consumer { }), "ad").commitNow()
        val saved = Bundle()
        first.saveInstanceState(saved)
        val second = Robolectric.buildActivity(FragmentActivity::class.java).create(saved)
        val restored = second.get().supportFragmentManager.findFragmentByTag("ad")
        assertTrue(restored is AdFragment)
        // The placement travels in the arguments the system restores (it was a plain field, lost here).
        assertEquals("flow_slot", restored!!.requireArguments().getString("placement"))
    }

    @Test
    fun aFeedAdRowReboundToAnAdWithoutALogoNoLongerShowsThePreviousAdsLogo() {
        // A feed list with the ad rows' binders, joined as the news lists join them.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val rows = AdManager().also { AdInstance.bindAdCallbacks(activity, it, null) }
        val list = FrameLayout(activity)
        fun ad(logo: Bitmap?) = object : AdPresenter() { override fun render() = Unit }.apply {
            info = AdDisplayInfo(adType = 1, title = "Ad", description = "", view = View(activity), layoutId = 0,
                items = null, subtitle = "", actionText = "", image = logo)
        }

        // The first ad (a card row, position 0) has a logo: its badge shows it.
        rows.setItems(listOf(ad(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))))
        val row = rows.createViewHolder(list, rows.getItemViewType(0)) as PageAdapter.PageViewHolder
        rows.bindViewHolder(row, 0)
        val badge = row.binding.badgeImage
        assertEquals(View.VISIBLE, badge.visibility)

        // The list is refreshed with an ad that has no logo: the same row is bound to it again.
        rows.setItems(listOf(ad(null)))
        rows.bindViewHolder(row, 0)
        assertTrue("the previous ad's logo is not shown on the new ad", badge.visibility != View.VISIBLE || badge.drawable == null)
    }
}
