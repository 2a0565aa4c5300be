/*
 * Pager adapter that returns each tab's already-built fragment from an item list that update
 * replaces as a whole. It discards saved state and reports every position as changed, so each
 * notifyDataSetChanged makes the pager rebuild all its pages.
 */
package ui.tabs.pager

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import ui.tabs.model.TabItem
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.FragmentManager

/**
 * Tab 对应的Pager Adapter
 *
 */
class TabPagerAdapter(container: FragmentManager) :
    FragmentStatePagerAdapter(container, 1) {
    val items: MutableList<TabItem>
    override fun getItem(position: Int): Fragment {
        val fragment = items[position].fragment
        // The item's fragment must be set before the pager asks for it; a null fragment throws
        // NullPointerException here.
        return fragment!!
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
    override fun saveState(): Parcelable? {
        return null
    }

    override fun getItemPosition(any: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    fun update(newItems: List<TabItem>?) {
        items.clear()
        // A null or empty list leaves the adapter with zero pages.
        if (!newItems.isNullOrEmpty()) {
            items.addAll(newItems)
        }
        notifyDataSetChanged()
    }

    init {
        items = ArrayList()
    }
}
