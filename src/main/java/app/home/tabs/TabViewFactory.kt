/*
 * Builds a TabItemView for a tab item, setting its icon from getPosition and its text from title.
 * Only items whose getType returns 1306 also have their tag shown.
 */
package app.home.tabs

import android.content.Context
import android.view.View
import ui.tabs.model.TabItem
import app.core.model.TriFunction
import app.main.tabs.view.TabItemView
import com.google.android.material.tabs.TabLayout

object TabViewFactory : TriFunction<Context, TabLayout.Tab, TabItem, View> {
    override fun apply(context: Context, tab: TabLayout.Tab, tabItem: TabItem) =
        TabItemView(context).also { v ->
            v.setIcon(tabItem.getPosition())
            v.setTitle(tabItem.title)
            if (tabItem.getType() == 1306) v.showTabTag()
        }
}
