/*
 * Binds the row view once per holder; the view must be a data-binding layout root.
 */
package com.lib.ui.recycler.multitype.holder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** A list row whose views come from the binding of its layout. */
abstract class BindingHolder<T>(view: View) : ItemHolder<T>(view) {
    val binding: ViewDataBinding = DataBindingUtil.bind(view)!!
}
