/*
 * JvmStatic lets Java call Kits.getContext() without going through INSTANCE.
 */
package com.basekit.common.core.util.app

import android.content.Context
import app.storage.core.AppContext

object Kits {
    @JvmStatic
    fun getContext(): Context = AppContext.context
}
