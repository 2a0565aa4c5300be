/*
 * Has one method, onClose, for the hosted page's end.
 */
package app.base.core.common.helper.fragment

/** An activity that hosts an ad page and closes when the page is done. */
interface AdHost {
    fun onClose()
}
