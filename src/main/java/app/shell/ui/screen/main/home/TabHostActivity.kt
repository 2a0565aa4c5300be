/*
 * Hosts the bottom tabs and their pager. onCreate wires the pager to a lazily created adapter and
 * links the tab layout to it. refresh lists the slots, asks TabController to build their fragments
 * and keep the valid tabs, and then showItems pushes items into the adapter and dresses every tab
 * with its view. Selecting a tab moves the pager, activates that slot and broadcasts the new
 * position. items is shared state: refresh replaces all of it, and setItem changes one entry.
 */
package app.shell.ui.screen.main.home

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import app.badge.view.TabViewFactory as TabFactory
import app.inventory.slot.SlotRegistry
import app.tabs.pager.TabContainer
import app.tabs.pager.TabController
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.bbctsuwm.zictsapple.R
import com.google.android.material.tabs.TabLayout
import core.resource.anim.AnimState
import ui.tabs.model.TabItem
import ui.tabs.pager.TabPagerAdapter

/**
 * The main screen: the bottom tabs that [SlotRegistry] lists for this device, each showing its
 * page in the pager. A tab whose page can't be made is left out.
 */
@Route(path = "/app/main")
class TabHostActivity : AnimState(), TabContainer {

    /**
     * Lazy because supportFragmentManager can be used only once the activity exists, not while its
     * fields are initialised.
     */
    private val pagerAdapter by lazy { TabPagerAdapter(supportFragmentManager) }

    /**
     * Looked up on every read, so it is null before setContentView and can't be cached in a field.
     */
    override val viewPager: ViewPager? get() = findViewById(R.id.viewPager)

    override val tabLayout: TabLayout? get() = findViewById(R.id.tabLayout)

    override val items = mutableListOf<TabItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tab_host)
        // The !! throws if activity_tab_host lacks these ids, so the layout must define both.
        val pager = viewPager!!
        val tabs = tabLayout!!
        pager.adapter = pagerAdapter
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                // getOrNull ignores a selected tab with no matching item, e.g. while items is
                // being rebuilt.
                val item = items.getOrNull(position) ?: return
                pager.currentItem = position
                SlotRegistry.instance.activateSlot(item.getType())
                TabController.broadcastTabPosition(this@TabHostActivity, position, items.size)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Linked after the listener is added, so the selection events the linking triggers already
        // reach it.
        tabs.setupWithViewPager(pager)
        refresh()
    }

    /** Lists the slots again, makes their pages and shows the tabs that have one. */
    override fun refresh() {
        val slots = SlotRegistry.instance.getSlots().orEmpty()
        // The fragments are built before the tabs are filtered, following the same slot list.
        TabController.loadFragments(slots)
        items.clear()
        items.addAll(TabController.filterValidTabs(slots))
        showItems()
    }

    override fun setItem(position: Int, item: TabItem) {
        // position must be within items, or this throws before any tab is changed.
        items[position] = item
        showItems()
    }

    private fun showItems() {
        // The adapter is updated first, so the tab layout linked to the pager has its tabs for the
        // new pages before the loop below.
        pagerAdapter.update(items)
        val tabs = tabLayout ?: return
        for (i in 0 until tabs.tabCount) {
            val tab = tabs.getTabAt(i) ?: continue
            // A null factory gives a null customView, which keeps the tab's default look.
            tab.customView = TabFactory.getFactory().getFactory()?.apply(this, tab, items[i])
        }
    }
}
