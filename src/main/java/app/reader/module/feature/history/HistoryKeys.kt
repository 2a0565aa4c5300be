/*
 * Gives the seven exercise drawables, numbered 1 to 7, fixed names as Int resource ids so callers
 * need not reach into R.
 */
package app.reader.module.feature.history

import com.android.bbctsuwm.zictsapple.R

/**
 * The pictures of the seven exercises of the movement check-in.
 */
object HistoryKeys {
    val ITEM_1 = R.drawable.movement_item_1
    val ITEM_2 = R.drawable.movement_item_2
    val ITEM_3 = R.drawable.movement_item_3
    val ITEM_4 = R.drawable.movement_item_4
    val ITEM_5 = R.drawable.movement_item_5
    val ITEM_6 = R.drawable.movement_item_6
    val ITEM_7 = R.drawable.movement_item_7
}
