package com.common.base.core.kit.ext.toast

import androidx.fragment.app.Fragment
import com.basekit.core.android.ui.fragment.ext.toast

/** Shows [message] to the user in a short toast. */
fun Fragment.showTip(message: String) {
    toast(message)
}
