/*
 * Adds spacing after each item of a linear RecyclerView and uses edgeOffset on the outer edges,
 * falling back to spacing when edgeOffset is -1; grid managers keep the zero offsets set by super.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearSpacingItemDecoration(
    private val orientation: Int,
    private val spacing: Int,
    private val edgeOffset: Int = -1,
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val layoutManager = parent.layoutManager
        // This index comes from the adapter count, not from the visible children.
        val last = state.getItemCount() - 1
        val position = parent.getChildLayoutPosition(view)
        // A view without a layout position, such as one being removed, keeps the zero offsets.
        if (position == RecyclerView.NO_POSITION) return

        when (layoutManager) {
            is GridLayoutManager -> {
                // grids keep their offsets unchanged
            }
            is LinearLayoutManager -> {
                if (orientation == RecyclerView.VERTICAL) {
                    outRect.set(0, 0, 0, spacing)
                    // For example, with spacing 8, edgeOffset 16 and 3 items, the offsets are top
                    // 16/bottom 8, bottom 8, then bottom 16. A lone item is also last, so it gets
                    // no top edge.
                    if (position == last) outRect.set(0, 0, 0, if (edgeOffset == -1) spacing else edgeOffset)
                    else if (position == 0) outRect.set(0, if (edgeOffset == -1) spacing else edgeOffset, 0, spacing)
                    else outRect.set(0, 0, 0, spacing)
                } else {
                    // Horizontal edges depend on includeEdge: without it the last item gets no
                    // trailing gap, and the first item gets only spacing on its right.
                    if (position == last) {
                        if (includeEdge) outRect.set(0, 0, if (edgeOffset == -1) spacing else edgeOffset, 0)
                        else outRect.set(0, 0, 0, 0)
                    } else if (position == 0 && includeEdge) outRect.set(
                        if (edgeOffset == -1) spacing else edgeOffset, 0, spacing, 0
                    )
                    else outRect.set(0, 0, spacing, 0)
                }
            }
        }
    }
}
