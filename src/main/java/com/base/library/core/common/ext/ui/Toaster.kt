/*
 * Hands off to the fragment toast extension, which needs the fragment attached to a context.
 */
package com.base.library.core.common.ext.ui

import androidx.fragment.app.Fragment
import com.basekit.core.android.ui.fragment.ext.toast

/**
 * Short toasts shown from a page.
 */
object Toaster {
    fun show(fragment: Fragment, message: String) {
        fragment.toast(message)
    }
}
