package app.adapter.listener

import android.view.View
import o0OoO0OO.oOooo0oO.ooOo0OoO.o0OoO_2

/**
 * item 子控件点击回调
 */
fun interface OnItemChildClickListener {
    fun onItemChildClick(adManager: o0OoO_2, view: View, position: Int)
}
