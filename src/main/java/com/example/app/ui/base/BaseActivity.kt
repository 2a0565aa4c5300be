/*
 * Runs four abstract setup hooks once per onCreate, after the superclass call: presenter, bundle
 * parsing, views, then listeners.
 */
package com.example.app.ui.base

import android.os.Bundle
import com.qq.e.base.IBase
import core.resource.anim.AnimState

abstract class BaseActivity : AnimState(), IBase {
    abstract fun initPresenter()
    abstract fun parseIntent(bundle: Bundle?)
    abstract fun initViews()
    abstract fun initListeners()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        initPresenter()
        // Gets onCreate's saved-state bundle, which is null on a fresh start.
        parseIntent(bundle)
        initViews()
        initListeners()
    }
}
