/*
 * Checks under Robolectric that each container activity puts the requested fragment on screen,
 * resumed. Before every test, a route group maps PAGE to PageFragment. routeTo navigates to a
 * container path with PAGE as an extra and returns the recorded intent, which the test then starts
 * with buildActivity and setup. shownPage asserts that the view id holds a resumed PageFragment.
 * The base container tests skip routing and hand their fragment over through DepositRegistry.
 */
package app.container3

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.container.FullContainerActivity
import app.container2.ContainerTitleActivity
import app.crypto.codec.ByteDecryptor
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.core.kit.app.base.helper.DepositRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.page.container.ContainerActivity as PageContainerActivity

@RunWith(RobolectricTestRunner::class)
class ContainerActivityTest {

    /** The page a caller routes into a container. */
    class PageFragment : Fragment() {
        override fun onCreateView(inflater: android.view.LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)
    }

    @Before
    fun addPageRoute() {
        // The group name containertest matches the first segment of PAGE, so navigating to PAGE
        // resolves to PageFragment as a FRAGMENT route.
        ARouter.getInstance().addRouteGroup(IRouteGroup { atlas ->
            atlas[PAGE] = RouteMeta.build(RouteType.FRAGMENT, PageFragment::class.java, PAGE, "containertest", null, -1, Int.MIN_VALUE)
        })
    }

    /** Routes to [containerPath] with the page's path in the container's (hidden) extra and returns the started intent. */
    private fun routeTo(containerPath: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        // Navigating from the application context does not launch anything under Robolectric. The
        // start is recorded, and nextStartedActivity removes that intent from the queue and
        // returns it.
        ARouter.getInstance().build(containerPath)
            .withString(ByteDecryptor.decode(byteArrayOf(), 140), PAGE)
            .withString("from", "test")
            .navigation(app)
        return shadowOf(app).nextStartedActivity
    }

    private fun shownPage(activity: FragmentActivity, containerId: Int): Fragment {
        val fragment = activity.supportFragmentManager.findFragmentById(containerId)
        assertTrue(fragment is PageFragment)
        // The is check fails on null before the !! runs. isResumed shows that the fragment went
        // through the activity's lifecycle rather than only being added.
        assertTrue(fragment!!.isResumed)
        return fragment
    }

    @Test
    fun theContainerShowsTheRoutedFragmentWithTheCallersExtras() {
        val intent = routeTo("/open/activity/container")
        // This assertion only proves the route picks the right activity class. The test then
        // builds that class itself with the recorded intent.
        assertEquals(ContainerActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        val page = shownPage(activity, android.R.id.content)
        // The caller set "from" on the route, so reading it back from the fragment's arguments
        // shows the container passes its intent extras on to the page.
        assertEquals("test", page.requireArguments().getString("from"))
    }

    @Test
    fun theFullScreenContainerShowsTheRoutedFragment() {
        val intent = routeTo("/open/activity/container_full")
        assertEquals(FullContainerActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(FullContainerActivity::class.java, intent).setup().get()
        shownPage(activity, android.R.id.content)
    }

    @Test
    fun theTitledContainerShowsTheRoutedFragmentUnderItsToolbar() {
        val intent = routeTo("/open/activity/container_title")
        assertEquals(ContainerTitleActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(ContainerTitleActivity::class.java, intent).setup().get()
        // The titled container hosts the page in containerFrame rather than android.R.id.content,
        // and setting the activity's title reaches the included toolbar.
        shownPage(activity, activity.binding.containerFrame.id)
        activity.title = "Page"
        assertEquals("Page", activity.binding.toolbarBinding.toolbar.title.toString())
    }

    @Test
    fun theBaseContainerShowsTheDepositedFragment() {
        val page = PageFragment()
        // No route or extra is used here: the base container must take its page from
        // DepositRegistry under this key, and assertSame shows that the very instance deposited is
        // the one shown.
        DepositRegistry.instance.put("Contain:Fragment", page)
        val intent = Intent(RuntimeEnvironment.getApplication(), PageContainerActivity::class.java)
        val activity = Robolectric.buildActivity(PageContainerActivity::class.java, intent).setup().get()
        assertSame(page, shownPage(activity, android.R.id.content))
    }

    @Test
    fun theBaseContainerKeepsOnePageWhenRecreated() {
        DepositRegistry.instance.put("Contain:Fragment", PageFragment())
        val intent = Intent(RuntimeEnvironment.getApplication(), PageContainerActivity::class.java)
        val controller = Robolectric.buildActivity(PageContainerActivity::class.java, intent).setup()
        // After recreate, exactly one fragment shows that the restored page is not added a second
        // time on top of itself.
        controller.recreate()
        assertEquals(1, controller.get().supportFragmentManager.fragments.size)
        shownPage(controller.get(), android.R.id.content)
    }

    companion object {
        /**
         * PAGE serves both as the route path and as the extra's value, so the route group and
         * routeTo must use the same string.
         */
        const val PAGE = "/containertest/page"
    }
}
