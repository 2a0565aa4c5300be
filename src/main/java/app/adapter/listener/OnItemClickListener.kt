package app.adapter.listener

import android.view.View
import o0OoO0OO.oOooo0oO.ooOo0OoO.o0OoO_2

/**
 * item 点击回调
 */
fun interface OnItemClickListener {
    fun onItemClick(adManager: o0OoO_2, view: View, position: Int)
}
