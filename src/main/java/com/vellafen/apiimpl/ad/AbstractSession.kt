package com.vellafen.apiimpl.ad

import app.ui.host.ItemMatcher
import app.ui.host.ViewHost

/**
 * 一次广告展示会话：在宿主中展示，可关闭，可按宿主匹配
 */
abstract class AbstractSession : ItemMatcher {

    /** 宿主 */
    var anchor: ViewHost? = null
        protected set

    /** 开始在 [anchor] 中展示，无法开始时返回 false */
    abstract fun show(anchor: ViewHost): Boolean

    override fun matches(host: ViewHost): Boolean = anchor === host
}
