/*
 * Casts AppContext's application context, which throws if that context is not an Application.
 */
package com.base.core.util.app.context

import android.app.Application
import app.storage.core.AppContext

/** The running application. */
object AppGlobals {

    fun application(): Application = AppContext.context.applicationContext as Application
}
