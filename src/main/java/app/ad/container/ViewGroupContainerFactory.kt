/*
 * Builds a ViewGroupContainer for a ViewGroup, exposed statically to Java callers.
 */
package app.ad.container

import android.view.ViewGroup

object ViewGroupContainerFactory {
    @JvmStatic
    fun create(viewGroup: ViewGroup):ViewGroupContainer{
        return ViewGroupContainer(viewGroup);
    }

}
