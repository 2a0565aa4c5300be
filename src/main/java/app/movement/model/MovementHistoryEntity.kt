package app.movement.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 记录的数据
 */
data class MovementHistoryEntity(
    override val itemType: Int,
    val content: String,
    val date: String
) : MultiItemEntity
