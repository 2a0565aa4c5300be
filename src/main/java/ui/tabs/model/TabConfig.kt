/*
 * Shared tab-layout settings set to defaults at first use; only this object can change tabPadding.
 */
package ui.tabs.model

import app.ui.widget.common.TabDefaults

/**
 * 标签布局配置
 */
object TabConfig {
    var tabMode: Int
    var tabPadding: Int
        private set
    var textSize: Float

    init {
        tabMode = TabDefaults.DEFAULT_MODE
        tabPadding = 0
        textSize = 14.0f
    }
}
