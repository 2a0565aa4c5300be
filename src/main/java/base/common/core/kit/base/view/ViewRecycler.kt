/*
 * Recurses into each child group before emptying it, so inner levels clear first. The container
 * passed in keeps its own direct children.
 */
package base.common.core.kit.base.view

import android.view.ViewGroup

/**
 * Lets go of the views under a container: each nested group is emptied, deepest first.
 */
object ViewRecycler {

    fun recycle(group: ViewGroup) {
        for (index in 0 until group.childCount) {
            val child = group.getChildAt(index)
            if (child is ViewGroup) {
                recycle(child)
                child.removeAllViews()
            }
        }
    }
}
