package ui.tabs.model

import androidx.fragment.app.Fragment
import app.cache.clean.CacheCleaner
import router.core.fragment.provider.FragmentProvider

abstract class TabItem {
    var title: String = ""
    /**
     * 创建Tab下的Fragment
     *
     * @return Fragment 该Item 对应的Fragment
     */
    abstract fun createFragment(): Fragment?

    var fragment: Fragment? = null

    /**
     * Tab Key
     *
     * @return Key
     */
    abstract fun getKey(): String

    /**
     * 获取Tab类型
     *
     * @return Tab类型
     */
    abstract fun getType(): Int

    abstract fun getPosition(): Int
    open fun isEnabled(): Boolean {
        // default is Enabled
        return true
    }

    /**
     * 是否缓存Fragment实例
     *
     * @return boolean
     */
    open fun shouldCache(): Boolean {
        // default is true
        return true
    }

    /**
     * 将该 Tab 的 Key 交给 CacheCleaner 处理
     */
    open fun track() {
        CacheCleaner.clearByKey(getKey())
    }

    abstract fun fragment(): FragmentProvider<Fragment>?
}
