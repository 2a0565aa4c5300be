package app.tabs.pager

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.proxy.core.timing.DeviceInfo
import app.config.remote.RemoteConfig
import app.ads.config.model.TabConfig
import app.fragment.routing.FragmentRouter
import app.fragment.routing.FragmentSource
import ui.tabs.model.TabItem
import app.badge.view.Badgeable
import app.log.facade.AppLog2 as AppLog
import app.crypto.codec.ByteDecryptor
import app.crypto.codec.ByteDecryptor as StringDecoder
import app.shell.ui.screen.main.home.TabHostActivity
import com.google.android.material.tabs.TabLayout
import lib.async.task.core.Task

/**
 * Tab控制器
 *
 * 负责Tab相关的控制逻辑
 */
object TabController {
    val instance get() = this

    init {
        // Decoded once when the object is initialised; the result is not used.
        StringDecoder.decode(byteArrayOf(), 65)
    }

    /**
     * Retrieves a tab item from the configuration by its type.
     *
     * Searches through the list of tab items in RemoteConfig and returns the first one
     * matching the specified type string, or null if no match is found.
     *
     * @param type the string identifier of the tab type to retrieve
     * @return the matching TabItem, or null if not found
     */
    fun getItemByType(type: String): TabConfig.TabItem? {
        return findItemByType(getTabItems(), type)
    }

    /**
     * Returns the first non-null item of [items] whose type equals [type], or null if there is none.
     */
    fun findItemByType(items: List<TabConfig.TabItem?>, type: String): TabConfig.TabItem? {
        return items.find { it?.type == type }
    }

    /**
     * 广播当前Tab位置
     */
    fun broadcastTabPosition(context: Context, position: Int, total: Int) {
        AppLog.logDebug(ByteDecryptor.decryptBytes(byteArrayOf(), 33), StringDecoder.decode(byteArrayOf(), 167) + position + StringDecoder.decode(byteArrayOf(), 125) + total)

        val intent = Intent(ByteDecryptor.decryptBytes(byteArrayOf(), 224))
        intent.putExtra(ByteDecryptor.decryptBytes(byteArrayOf(), 112), position)
        intent.putExtra(StringDecoder.decode(byteArrayOf(), 136), total)

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Searches a list of tabs for the first item matching the given type.
     *
     * @param tabs the list of tab items to search
     * @param type the tab type to match
     * @return the zero-based index of the first tab with the given type, or -1 if no match is found
     */
    fun indexOfType(tabs: List<TabItem>, type: Int): Int {
        return tabs.indexOfFirst { it.getType() == type }
    }

    /**
     * 广播TabLayout状态
     */
    fun broadcastTabState(context: Context, totalTabs: Int, showTabLayout: Boolean) {
        AppLog.logDebug(StringDecoder.decode(byteArrayOf(), 146), ByteDecryptor.decryptBytes(byteArrayOf(), 200) + totalTabs + ByteDecryptor.decryptBytes(byteArrayOf(), 191) + showTabLayout)

        val intent = android.content.Intent(ByteDecryptor.decryptBytes(byteArrayOf(), 8))
        intent.putExtra(StringDecoder.decode(byteArrayOf(), 95), totalTabs)
        intent.putExtra(ByteDecryptor.decryptBytes(byteArrayOf(), 83), showTabLayout)

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Creates a Fragment for the given tab configuration based on its type.
     *
     * One type is loaded through a FragmentSource and requires a TabHostActivity host,
     * the other is resolved through a FragmentRouter unless DeviceInfo.isAgreed() is true.
     *
     * @param activity the hosting activity
     * @param tabConfig the tab configuration describing the fragment to create
     * @param showTabLayout whether to show the tab layout
     * @return a Task that resolves to the created Fragment, or a failed Task if:
     * - the tab type is unsupported
     * - the FragmentSource type is used with a host that is not a TabHostActivity
     * - the FragmentRouter type is used while DeviceInfo.isAgreed() is true
     */
    fun createTabFragment(
        activity: FragmentActivity,
        tabConfig: TabConfig.TabItem,
        showTabLayout: Boolean = true
    ): Task<Fragment> {
        return when (tabConfig.type) {
            ByteDecryptor.decryptBytes(byteArrayOf(), 28) -> {
                if (activity is TabHostActivity) {
                    FragmentSource(activity, tabConfig).loadFragment()
                } else {
                    Task.forError(IllegalStateException(ByteDecryptor.decryptBytes(byteArrayOf(), 217)))
                }
            }
            ByteDecryptor.decryptBytes(byteArrayOf(), 181) -> {
                if (DeviceInfo.isAgreed()) {
                    Task.forError(IllegalStateException(ByteDecryptor.decryptBytes(byteArrayOf(), 225)))
                } else {
                    FragmentRouter(
                        tabConfig,
                        activity,
                        showTabLayout,
                        isAgree = false,
                    ).resolveFragment()
                }
            }
            else -> {
                Task.forError(IllegalStateException(ByteDecryptor.decryptBytes(byteArrayOf(), 246)))
            }
        }
    }

    /**
     * Finds a TabLayout tab by its type, computed by its index in the tabs list.
     *
     * @param tabLayout the TabLayout to search
     * @param tabs the list of tab configurations
     * @param type the tab type identifier to find
     * @return the matching Tab, or null if no tab has the type or the tab layout has no tab at the computed index
     */
    fun findTabByType(tabLayout: TabLayout, tabs: List<TabItem>, type: Int): TabLayout.Tab? {
        val index = indexOfType(tabs, type)
        return if (index >= 0) {
            tabLayout.getTabAt(index)
        } else {
            AppLog.logDebug(ByteDecryptor.decryptBytes(byteArrayOf(), 14), StringDecoder.decode(byteArrayOf(), 10) + type)
            null
        }
    }

    /**
     * 加载Fragment实例
     *
     * 为需要缓存且尚无Fragment的Tab预先创建Fragment实例
     */
    fun loadFragments(tabs: List<TabItem>) {
        AppLog.logDebug(StringDecoder.decode(byteArrayOf(), 139), StringDecoder.decode(byteArrayOf(), 29))

        tabs.forEach { tab ->
            // 检查是否需要缓存
            if (!tab.shouldCache()) {
                AppLog.logDebug(StringDecoder.decode(byteArrayOf(), 19), StringDecoder.decode(byteArrayOf(), 222) + tab.title + StringDecoder.decode(byteArrayOf(), 143))
                return@forEach
            }

            if (tab.fragment == null) {
                // 预先创建Fragment
                val fragment = try {
                    tab.createFragment()
                        ?: tab.fragment()?.getResult()
                } catch (t: Throwable) {
                    t.printStackTrace()
                    null
                }
                tab.fragment = fragment
            }
        }

        AppLog.logDebug(StringDecoder.decode(byteArrayOf(), 237), StringDecoder.decode(byteArrayOf(), 48))
    }

    /**
     * Collects the four configured tab items from the remote config; a missing entry is null.
     */
    fun getTabItems(): List<TabConfig.TabItem?> {
        val tabItems = mutableListOf<TabConfig.TabItem?>()
        tabItems.add(RemoteConfig.loadConfig()?.interstitialConfig?.firstTab)
        tabItems.add(RemoteConfig.loadConfig()?.interstitialConfig?.secondTab)
        tabItems.add(RemoteConfig.loadConfig()?.interstitialConfig?.thirdTab)
        tabItems.add(RemoteConfig.loadConfig()?.interstitialConfig?.fourthTab)
        return tabItems
    }

    /**
     * Returns only tabs whose fragments are cached and successfully created.
     *
     * Filters out tabs that should not be cached, or whose fragment instance
     * is null, so the result list contains only valid, ready-to-display tabs.
     *
     * @param tabs the full list of tab configurations
     * @return a filtered list containing only cached tabs with non-null fragments
     */
    fun filterValidTabs(tabs: List<TabItem>): List<TabItem> {
        return tabs.filter { tab ->
            tab.shouldCache() && tab.fragment != null
        }
    }

    /**
     * Sets a tab's badge visibility by tab type.
     *
     * Finds the tab by its type identifier, then updates its badge view
     * if the associated view implements Badgeable.
     *
     * @param tabLayout the TabLayout containing the tab
     * @param tabs the list of tab configurations
     * @param type the tab type identifier to find
     * @param show true to show the badge, false to hide it
     */
    fun setBadgeVisible(tabLayout: TabLayout, tabs: List<TabItem>, type: Int, show: Boolean) {
        val tab = findTabByType(tabLayout, tabs, type)
        if (tab != null) {
            val customView = tab.customView
            if (customView is Badgeable) {
                customView.setBadge(show)
            }
        } else {
            AppLog.logDebug(ByteDecryptor.decryptBytes(byteArrayOf(), 45), ByteDecryptor.decryptBytes(byteArrayOf(), 164) + type)
        }
    }

    /**
     * 设置Tab的message数量
     */
    fun setBadgeCount(tabLayout: TabLayout, tabs: List<TabItem>, type: Int, count: Int) {
        val tab = findTabByType(tabLayout, tabs, type)
        if (tab != null) {
            val customView = tab.customView
            if (customView is Badgeable) {
                customView.setBadge(count)
            }
        } else {
            AppLog.logDebug(StringDecoder.decode(byteArrayOf(), 235), StringDecoder.decode(byteArrayOf(), 196) + type)
        }
    }
}
