/*
 * A singleton (Int) -> Unit that takes any dialog result and does nothing with it.
 */
package lib.ads.sdk.helper.status

/** A dialog result callback for dialogs whose result nothing follows: it ignores the result. */
object DefaultDialogCallback : (Int) -> Unit {
    override fun invoke(result: Int) {}
}
