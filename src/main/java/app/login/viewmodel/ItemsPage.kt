package app.login.viewmodel

import app.menu.state.ToggleState

data class ItemsPage(
    val total: Long,
    val items: List<ToggleState>,
    val page: Int,
)
