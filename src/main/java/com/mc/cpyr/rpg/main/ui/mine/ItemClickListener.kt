/*
 * One callback per row click, given the adapter, the tapped view and its position.
 */
package com.mc.cpyr.rpg.main.ui.mine

import android.view.View
import com.drakeet.multitype.MultiTypeAdapter

/** A click on a row of a MultiType list. */
interface ItemClickListener {
    fun onItemClick(adapter: MultiTypeAdapter, view: View, position: Int)
}
