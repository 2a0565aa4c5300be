/*
 * Returns silently when the context is not a TabContainer or its tab layout is null. Otherwise
 * TabController gets the layout, the container's items, the type and the count.
 */
package com.analytics.core.notify.badge

import android.content.Context
import app.tabs.pager.TabContainer
import app.tabs.pager.TabController

/** Shows a count on the badge of the main screen's tab of the given type. */
object BadgeHelper {

    fun updateBadge(context: Context, type: Int, count: Int) {
        val container = context as? TabContainer ?: return
        val tabLayout = container.tabLayout ?: return
        TabController.setBadgeCount(tabLayout, container.items, type, count)
    }
}
