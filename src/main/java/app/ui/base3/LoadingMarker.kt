/*
 * A singleton event with no payload; BaseFragment answers it with onLoading.
 */
package app.ui.base3

object LoadingMarker : BaseMarker()
