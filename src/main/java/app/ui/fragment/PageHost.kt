/*
 * Declares the single call a page makes to have its hosting activity close it.
 */
package app.ui.fragment

/** An activity that hosts a page and closes it when the page is done. */
interface PageHost {
    fun closePage()
}
