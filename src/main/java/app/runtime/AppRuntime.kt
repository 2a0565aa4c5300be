/*
 * Returns AppContext.application each time it is asked, so it follows whatever start-up stored.
 */
package app.runtime

import android.app.Application
import app.storage.core.AppContext

/** The running Application, as start-up attached it to [AppContext]. */
object AppRuntime {
    fun getApplication(): Application = AppContext.application
}
