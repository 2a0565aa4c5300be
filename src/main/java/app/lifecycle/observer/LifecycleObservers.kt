/*
 * These Lifecycle extensions wrap an app listener in a library wrapper class, then add that
 * wrapper to the lifecycle or remove it.
 */
package app.lifecycle.observer

import androidx.lifecycle.Lifecycle
import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper
import com.drakeet.purewriter.ObscureLifecycleEventObserverWrapper

fun Lifecycle.addObscureEventObserver(observer: LifecycleStateListener) {
    addObserver(ObscureLifecycleEventObserverWrapper(observer))
}

/**
 * Removal builds a new wrapper, and Lifecycle.removeObserver looks up observers by equality. This
 * detaches the wrapper added earlier only if two wrappers of the same observer compare equal.
 */
fun Lifecycle.removeObscureDefaultObserver(observer: OwnerLifecycle) {
    removeObserver(ObscureDefaultLifecycleObserverWrapper(observer))
}

fun Lifecycle.addObscureDefaultObserver(observer: OwnerLifecycle) {
    addObserver(ObscureDefaultLifecycleObserverWrapper(observer))
}
