/*
 * Receives the adapter, the clicked item view and its holder's adapter position.
 */
package app.adapter.listener

import android.view.View
import com.drakeet.multitype.MultiTypeAdapter

/**
 * item 点击回调
 */
fun interface OnItemClickListener {
    fun onItemClick(adManager: MultiTypeAdapter, view: View, position: Int)
}
