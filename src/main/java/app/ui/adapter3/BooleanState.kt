/*
 * Mutable state for one ToggleAdapter row, read each time that row binds.
 */
package app.ui.adapter3

data class BooleanState(
    var enabled: Boolean
)
