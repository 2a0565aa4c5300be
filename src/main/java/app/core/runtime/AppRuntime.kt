/*
 * AppContextHolder.context rereads AppContext.context on every access and keeps no copy here.
 */
package app.core.runtime

import android.content.Context
import app.storage.core.AppContext

/**
 * The running app: its application context.
 */
object AppRuntime {

    object AppContextHolder {
        val context: Context
            get() = AppContext.context
    }
}
