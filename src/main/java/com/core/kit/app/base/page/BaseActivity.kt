package com.core.kit.app.base.page

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import core.resource.anim.AnimState

/**
 * 页面 Activity 的基类
 *
 * onCreate 时先 [onSetupContent],再 [ensureFragment];取不到页面内容时关闭。
 * [isRestoring] 表示本次创建是否由系统恢复。
 */
abstract class BaseActivity : AnimState() {

    private var restoring = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoring = savedInstanceState != null
        onSetupContent()
        if (!ensureFragment()) {
            finish()
        }
    }

    abstract fun onSetupContent()

    /** 准备页面的 Fragment,没有时返回 false */
    open fun ensureFragment(): Boolean = true

    fun isRestoring(): Boolean = restoring

    fun activityScope() = lifecycleScope
}
