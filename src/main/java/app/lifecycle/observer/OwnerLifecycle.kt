package app.lifecycle.observer

import androidx.lifecycle.LifecycleOwner as o0o0O0o0

/**
 * All callbacks have empty defaults, so an implementer overrides only the events it needs.
 */
interface OwnerLifecycle {
    fun onCreate(owner: o0o0O0o0) {}
    fun onStart(owner: o0o0O0o0) {}
    fun onResume(owner: o0o0O0o0) {}
    fun onPause(owner: o0o0O0o0) {}
    fun onDestroy(owner: o0o0O0o0) {}
    fun onStop(owner: o0o0O0o0) {}
}
