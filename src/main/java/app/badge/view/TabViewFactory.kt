/*
 * Supplies the function that builds each tab's custom view. A factory set through setFactory takes
 * priority. Otherwise a lazily created default builds a BadgeView from the item's position and
 * title. The companion object holds one shared instance, created on first access.
 */
package app.badge.view

import android.content.Context
import android.view.View
import app.core.model.TriFunction
import ui.tabs.model.TabItem
import com.google.android.material.tabs.TabLayout

/**
 * Tab View 的工厂方法
 */
class TabViewFactory {
    var mFactory: TriFunction<Context, TabLayout.Tab, TabItem, View>? = null

    private val fallbackFactory = lazy<TriFunction<Context, TabLayout.Tab, TabItem, View>> {
        DefaultTabViewCreator
    }

    val defaultFactory: TriFunction<Context, TabLayout.Tab, TabItem, View>?
        get() = fallbackFactory.value

    fun getFactory(): TriFunction<Context, TabLayout.Tab, TabItem, View>? {
        // Until setFactory is called, mFactory is null, so this returns DefaultTabViewCreator.
        return mFactory ?: defaultFactory
    }

    fun setFactory(mFactory: TriFunction<Context, TabLayout.Tab, TabItem, View>) {
        this.mFactory = mFactory
    }

    /**
     * 默认Tab项的创建器，已经含有徽标
     */
    internal object DefaultTabViewCreator : TriFunction<Context, TabLayout.Tab, TabItem, View> {
        override fun apply(context: Context, tab: TabLayout.Tab, item: TabItem): View {
            return BadgeView(context).apply {
                // The item's position, not a resource, is what goes into mResId.
                mResId = item.getPosition()
                mName = item.title
            }
        }
    }

    companion object {
        /**
         * Created on the first read of instance or the companion getFactory, then reused.
         */
        private val defaultFactoryLazy = lazy<TabViewFactory> { TabViewFactory() }
        val instance: TabViewFactory
            get() = defaultFactoryLazy.value

        fun getFactory(): TabViewFactory {
            return instance
        }
    }
}
