/*
 * Three pass-through calls to AppContext, two of which return the same context.
 */
package app.ui.fragment

import android.content.Context
import app.storage.core.AppContext

object AppContextHolder {
    fun appContext(): Context = AppContext.context

    fun getContext(): Context = AppContext.context

    fun getString(resId: Int): String = AppContext.getString(resId)
}
