/*
 * Adds pixel gaps between the rows of a linear RecyclerView. The layout and position of each child
 * decide its offsets.
 */
package app.ui.adapter2

import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration : RecyclerView.ItemDecoration() {

    private val spacing = 2
    private val spanCount = 1
    private val orientation = LinearLayout.VERTICAL // VERTICAL or HORIZONTAL

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val layoutManager = parent.layoutManager
        // Holds the index of the last item, not the count.
        val itemCount = state.itemCount - 1
        val position = parent.getChildLayoutPosition(view)
        if (position == RecyclerView.NO_POSITION) return

        // GridLayoutManager subclasses LinearLayoutManager, so it is excluded explicitly, and any
        // other layout manager gets no offsets.
        if (layoutManager is LinearLayoutManager && layoutManager !is GridLayoutManager) {
            if (orientation == LinearLayout.VERTICAL) {
                outRect.set(0, 0, 0, spacing)
                // With 3 items: position 0 gets top 2 and bottom 2, position 1 gets bottom 2, and
                // position 2 gets nothing. A single item matches this branch first, so it gets no
                // gap.
                if (position == itemCount) {
                    outRect.set(0, 0, 0, 0)
                } else if (position == 0) {
                    outRect.set(0, spacing, 0, spacing)
                } else {
                    outRect.set(0, 0, 0, spacing)
                }
            } else {
                // Horizontal lists put the gap on the right edge and skip it after the last item.
                if (position == itemCount) {
                    outRect.set(0, 0, 0, 0)
                } else {
                    outRect.set(0, 0, spacing, 0)
                }
            }
        }
    }

}
