/*
 * Adds 30px of top spacing to every item at adapter position 3 or later, which separates the rows
 * of the three-column grid. The first row gets no spacing.
 */
package com.mc.cpyr.rpg.main.ui.wallet

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class WalletItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)

        if (position >= 3) {
            outRect.top = 30
        }
    }
}
