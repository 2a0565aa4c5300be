package app.lifecycle.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner as o0o0O0o0

/**
 * As a fun interface, it can be passed as a lambda taking the owner and the event.
 */
fun interface LifecycleStateListener {
    fun onStateChanged(owner: o0o0O0o0, event: Lifecycle.Event)
}
