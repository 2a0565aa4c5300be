/*
 * Registers the observer through the addObscureDefaultObserver extension rather than
 * Lifecycle.addObserver, so every page goes through the same wrapper.
 */
package app.arch.lifecycle

import androidx.lifecycle.Lifecycle
import app.lifecycle.observer.OwnerLifecycle
import app.lifecycle.observer.addObscureDefaultObserver

/** Adds a page's observer to a lifecycle, wrapped as the app's lifecycle observers are. */
object LifecycleHelper {
    fun addObserver(lifecycle: Lifecycle, observer: OwnerLifecycle) {
        lifecycle.addObscureDefaultObserver(observer)
    }
}
