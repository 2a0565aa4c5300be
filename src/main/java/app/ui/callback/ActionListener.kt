/*
 * Callback for confirm, text input and dismiss events.
 */
package app.ui.callback

interface ActionListener {
    fun onConfirm()
    fun onInput(input: String?)
    fun onDismiss()
}
