/*
 * Receives the adapter, the long-pressed item view and the holder position; true consumes the
 * press.
 */
package app.adapter.listener

import android.view.View
import com.drakeet.multitype.MultiTypeAdapter

/**
 * item 长按回调，返回值作为长按事件是否被消费
 */
fun interface OnItemLongClickListener {
    fun onItemLongClick(adManager: MultiTypeAdapter, view: View, position: Int): Boolean
}
