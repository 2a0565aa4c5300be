/*
 * Puts gaps between grid cells, dividing each row's spacing between neighbouring columns so that
 * edge columns get the full outer gap.
 */
package app.ui.decoration

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(spacing: Int) : RecyclerView.ItemDecoration() {
    private var spacing = 8
    private var includeEdge = true
    private lateinit var paint: Paint

    init {
        this.spacing = spacing
        initPaint()
    }

    private fun initPaint() {
        paint = Paint()
        paint.color = Color.WHITE
        paint.alpha = 153
        paint.style = Paint.Style.FILL
    }

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        // A null manager leaves offsets unset, while any non-grid manager makes this cast throw.
        val manager = parent.layoutManager as GridLayoutManager? ?: return
        val spanCount = manager.getSpanCount()
        val position = parent.getChildLayoutPosition(view)
        // The column is derived on the assumption that every item fills one span.
        val column = position % spanCount

        if (includeEdge) {
            // For example, with spacing 8 and 3 spans the left/right insets are 8/2, 6/5 and 3/8,
            // so each pair of neighbours shares 8.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
    }
}
