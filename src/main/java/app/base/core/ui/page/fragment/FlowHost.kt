/*
 * Lets a page end its flow through close without knowing its activity's type.
 */
package app.base.core.ui.page.fragment

/** An activity that hosts a flow step's page and closes when the page is done. */
interface FlowHost {
    fun close()
}
