package app.adapter.listener

import android.view.View
import com.drakeet.multitype.MultiTypeAdapter as o0OoO_2

/**
 * item 子控件长按回调，返回值作为长按事件是否被消费
 */
fun interface OnItemChildLongClickListener {
    fun onItemChildLongClick(adManager: o0OoO_2, view: View, position: Int): Boolean
}
