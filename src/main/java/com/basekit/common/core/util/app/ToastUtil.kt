/*
 * Shows a short toast from any context. JvmStatic lets Java call ToastUtil.show directly.
 */
package com.basekit.common.core.util.app

import android.content.Context
import android.widget.Toast

object ToastUtil {
    @JvmStatic
    fun show(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
