/*
 * Splits the gap between grid cells so that every column loses the same width and the gaps between
 * columns are equal.
 */
package com.velnono.base.util.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Equal gaps of [spacing] px between the cells of a grid with [spanCount] columns. */
class GridSpacingItemDecoration(private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view without an adapter position, such as one being removed, gets no offsets.
        if (position < 0) return
        // spanCount must be positive. With spanCount 3 and spacing 30, columns get left/right of
        // 0/20, 10/10 and 20/0, so every cell loses 20 px and each gap is 30.
        val column = position % spanCount
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        // Only rows after the first get a top gap, so the grid has no space above its first row.
        if (position >= spanCount) {
            outRect.top = spacing
        }
    }
}
