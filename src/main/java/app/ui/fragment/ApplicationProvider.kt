/*
 * Supplies the Application held by AppHolder through a plain no-argument function call.
 */
package app.ui.fragment

import android.app.Application
import app.storage.core.AppContext as AppHolder

object ApplicationProvider : () -> Application {

    override fun invoke(): Application = AppHolder.application

}
