package app.movement.model

import lib.adapter.base.entity.Entity

/**
 * 记录的数据
 */
data class MovementHistoryEntity(
    override val itemType: Int,
    val content: String,
    val date: String
) : Entity
