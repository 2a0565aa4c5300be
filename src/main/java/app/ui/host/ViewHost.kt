package app.ui.host

import android.app.Activity
import android.view.ViewGroup

/**
 * Host container for views.
 */
interface ViewHost {


    /**
     * Attaches the given [target] object to this host.
     */
    fun attach(target: Any)

    /**
     * Checks whether the given [target] object is contained in this host.
     */
    fun contains(target: Any): Boolean

    /**
     * The [Activity] of this host.
     */
    fun getActivity(): Activity?

    /**
     * The parent [ViewGroup] of this host.
     */
    fun getParent(): ViewGroup?

    /**
     * Closes this host.
     */
    fun close()


}
