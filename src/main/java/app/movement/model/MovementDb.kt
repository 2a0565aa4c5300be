/*
 * Models the check-in store as a list of timed history entries, each holding items whose done flag
 * and check-in time can change in place; objects are compared by history alone.
 */
package app.movement.model

import app.cache.json.Stamped

/**
 * 微动管理数据库
 */
class MovementDb(
    val history: ArrayList<MovementHistory>
) : Stamped() {

    override fun refresh() {
        super.refresh()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MovementDb) return false

        // Only history decides equality, so any state inherited from Stamped is ignored, and
        // hashCode below uses the same list to stay consistent.
        if (history != other.history) return false

        return true
    }

    override fun hashCode(): Int {
        return history.hashCode()
    }

    override fun toString(): String {
        return "MovementDB(history=$history)"
    }

    data class MovementHistory(
        val time: Long,
        val items: ArrayList<MovementItem>
    ) {
        data class MovementItem(
            val imgIds: Int,
            val title: String,
            val subTitle: String,
            var isDone: Boolean,              //是否打卡
            var time: Long = 0L               //打卡时间
        )
    }
}
