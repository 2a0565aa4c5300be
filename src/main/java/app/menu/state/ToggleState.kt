package app.menu.state

/**
 * 两个可变的开关状态。
 */
data class ToggleState(
    var selected: Boolean,
    var locked: Boolean,
)
