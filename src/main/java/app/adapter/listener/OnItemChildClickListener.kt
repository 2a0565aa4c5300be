package app.adapter.listener

import android.view.View
import com.drakeet.multitype.MultiTypeAdapter as o0OoO_2

/**
 * item 子控件点击回调
 */
fun interface OnItemChildClickListener {
    fun onItemChildClick(adManager: o0OoO_2, view: View, position: Int)
}
