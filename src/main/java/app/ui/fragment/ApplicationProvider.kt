package app.ui.fragment

import android.app.Application
import base.AppHolder

/**
 * Implements a function type so it can be passed straight to lazy.
 */
object ApplicationProvider : () -> Application {

    override fun invoke(): Application = AppHolder.getApplication()

}
