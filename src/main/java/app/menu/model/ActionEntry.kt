package app.menu.model

import androidx.annotation.DrawableRes

/**
 * 单条操作项。
 *
 * @param iconRes 显示在标题左侧的图标资源
 */
data class ActionEntry(
    @DrawableRes val iconRes: Int,
    val title: String,
    val subtitle: String?,
    val action: Runnable,
)
