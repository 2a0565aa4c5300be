/*
 * This interface declares per-event callbacks for a lifecycle owner. Each has an empty default
 * body, so an implementer overrides only the events it needs.
 */
package app.lifecycle.observer

import androidx.lifecycle.LifecycleOwner

interface OwnerLifecycle {
    fun onCreate(owner: LifecycleOwner) {}
    fun onStart(owner: LifecycleOwner) {}
    fun onResume(owner: LifecycleOwner) {}
    fun onPause(owner: LifecycleOwner) {}
    fun onDestroy(owner: LifecycleOwner) {}
    fun onStop(owner: LifecycleOwner) {}
}
