/*
 * Each call to of wraps the given ViewGroup in a new ViewGroupContainer.
 */
package app.sdk.ad.core.manager

import android.view.ViewGroup
import app.ad.container.ViewGroupContainer
import app.ui.host.ViewHost

/** The place an ad is shown in. */
object AdContainer {
    fun of(view: ViewGroup): ViewHost = ViewGroupContainer(view)
}
