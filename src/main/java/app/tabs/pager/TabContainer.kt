/*
 * Contract for a holder of a pager, a tab strip and tab items, with replacement by position and a
 * refresh.
 */
package app.tabs.pager

import androidx.viewpager.widget.ViewPager
import ui.tabs.model.TabItem
import com.google.android.material.tabs.TabLayout

interface TabContainer {
    val viewPager: ViewPager?
    val tabLayout: TabLayout?
    val items: List<TabItem>
    fun setItem(position: Int, item: TabItem)
    fun refresh()
}
