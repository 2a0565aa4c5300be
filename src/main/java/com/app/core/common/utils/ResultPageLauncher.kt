/*
 * A caller may pass any context; it is neither read nor kept.
 */
package com.app.core.common.utils

import android.content.Context

/**
 * The page a scratch card's result would open. The code names no page for it (no route, activity or
 * ad reaches it), so there is nothing to open: [open] does nothing.
 */
object ResultPageLauncher {
    fun open(context: Context) {
    }
}
