/*
 * A singleton event with no payload; BaseFragment answers it with onLoaded.
 */
package app.ui.base3

object ErrorMarker : BaseMarker()
