/*
 * Names the two wallet cell layouts as Int resource ids: the grid cell and the list row.
 */
package app.redpacket.module

import com.android.bbctsuwm.zictsapple.R

/**
 * The layouts of the wallet's entry cells: the balance grid and the entry list.
 */
object LayoutRes {
    val gridItem = R.layout.purse_grid_item
    val listItem = R.layout.purse_list_item
}
