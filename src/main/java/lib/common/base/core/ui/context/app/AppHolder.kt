/*
 * Gives the Application held by AppContext.
 */
package lib.common.base.core.ui.context.app

import android.app.Application
import app.storage.core.AppContext

/**
 * The running application.
 */
object AppHolder {

    fun getApp(): Application = AppContext.application
}
