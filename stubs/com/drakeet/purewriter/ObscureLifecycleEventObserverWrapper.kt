// Stand-in for PureWriter's lifecycle event observer wrapper (com.drakeet.purewriter, no
// published artifact): hands each lifecycle event to the wrapped listener. Equality is the
// wrapped listener's, so a new wrapper of the same listener removes the one that was added.
package com.drakeet.purewriter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.observer.LifecycleStateListener

class ObscureLifecycleEventObserverWrapper(private val observer: LifecycleStateListener) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) =
        observer.onStateChanged(source, event)

    override fun equals(other: Any?): Boolean =
        other is ObscureLifecycleEventObserverWrapper && other.observer == observer

    override fun hashCode(): Int = observer.hashCode()
}
