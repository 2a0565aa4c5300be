/*
 * Sets the view-tree lifecycle owner on this view, where child views that search upward for an
 * owner will find it.
 */
package common.lifecycle

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner

/** Gives this view (and the views that look it up from the tree) [owner] as its lifecycle owner. */
fun View.bindLifecycle(owner: LifecycleOwner) {
    setViewTreeLifecycleOwner(owner)
}
