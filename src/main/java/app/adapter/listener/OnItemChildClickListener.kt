/*
 * Receives the adapter, the clicked child view and its holder's adapter position.
 */
package app.adapter.listener

import android.view.View
import com.drakeet.multitype.MultiTypeAdapter

/**
 * item 子控件点击回调
 */
fun interface OnItemChildClickListener {
    fun onItemChildClick(adManager: MultiTypeAdapter, view: View, position: Int)
}
