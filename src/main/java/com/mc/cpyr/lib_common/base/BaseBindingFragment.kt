/*
 * Wires a binding fragment to its view model. Every getEventSource call asks provideViewModel
 * again, and initDataBinding runs after the base's onViewCreated, so the view exists.
 */
package com.mc.cpyr.lib_common.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.ui.base3.BaseViewModel

/**
 * A binding page with a view model: [initDataBinding] runs once its view is there.
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : app.ui.base3.BaseBindingFragment<T>() {

    open fun initDataBinding() {}

    abstract fun provideViewModel(): BaseViewModel

    override fun getEventSource(): BaseViewModel = provideViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataBinding()
    }
}
