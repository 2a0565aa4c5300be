/*
 * Shows a short toast through AppContext's context, so no Activity is needed.
 */
package com.mc.cpyr.lib_common.helper

import android.widget.Toast
import app.storage.core.AppContext

object ToastHelper {
    fun show(message: String) {
        Toast.makeText(AppContext.context, message, Toast.LENGTH_SHORT).show()
    }
}
