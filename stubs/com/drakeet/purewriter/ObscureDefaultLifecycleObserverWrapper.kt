// Stand-in for PureWriter's lifecycle observer wrapper (com.drakeet.purewriter, no published
// artifact): hands each lifecycle callback to the wrapped observer. Equality is the wrapped
// observer's, so a new wrapper of the same observer removes the one that was added.
package com.drakeet.purewriter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.lifecycle.observer.OwnerLifecycle

class ObscureDefaultLifecycleObserverWrapper(private val observer: OwnerLifecycle) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) = observer.onCreate(owner)
    override fun onStart(owner: LifecycleOwner) = observer.onStart(owner)
    override fun onResume(owner: LifecycleOwner) = observer.onResume(owner)
    override fun onPause(owner: LifecycleOwner) = observer.onPause(owner)
    override fun onStop(owner: LifecycleOwner) = observer.onStop(owner)
    override fun onDestroy(owner: LifecycleOwner) = observer.onDestroy(owner)

    override fun equals(other: Any?): Boolean =
        other is ObscureDefaultLifecycleObserverWrapper && other.observer == observer

    override fun hashCode(): Int = observer.hashCode()
}
