/*
 * This is a single-method callback that receives the owner and each lifecycle event; as a fun
 * interface, it accepts a Kotlin lambda.
 */
package app.lifecycle.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

fun interface LifecycleStateListener {
    fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event)
}
