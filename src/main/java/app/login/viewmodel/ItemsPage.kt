/*
 * Holds one page of toggle-state items with the overall total count.
 */
package app.login.viewmodel

import app.menu.state.ToggleState

data class ItemsPage(
    val total: Long,
    val items: MutableList<ToggleState>,
    val page: Int,
)
