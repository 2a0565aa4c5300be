package app.adapter.listener

import android.view.View
import com.drakeet.multitype.MultiTypeAdapter as o0OoO_2

/**
 * item 点击回调
 */
fun interface OnItemClickListener {
    fun onItemClick(adManager: o0OoO_2, view: View, position: Int)
}
