/*
 * Draws a horizontal divider under every list row except the last. getItemOffsets reserves
 * dividerHeight pixels beneath each such row, and onDraw paints a rectangle into that gap. Both
 * use the adapter item count to find the last position.
 */
package com.velnono.common.project.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * A [dividerHeight] px line of colour [color] (a colour value) below each row but the last,
 * inset by [marginLeft] and [marginRight] px.
 */
class DividerItemDecoration @JvmOverloads constructor(
    context: Context,
    private val dividerHeight: Int,
    @ColorInt color: Int,
    private val marginLeft: Int,
    private val marginRight: Int = marginLeft
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // NO_POSITION (-1), as for a view being removed, falls outside 0 until last and gets no
        // gap. With 5 items, rows 0 to 3 get the gap and row 4 does not.
        outRect.set(0, 0, 0, if (position in 0 until last) dividerHeight else 0)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) !in 0 until last) continue
            // The rectangle starts at the child's bottom edge, inside the gap reserved by
            // getItemOffsets.
            val top = child.bottom.toFloat()
            canvas.drawRect(
                (parent.paddingLeft + marginLeft).toFloat(), top,
                (parent.width - parent.paddingRight - marginRight).toFloat(), top + dividerHeight, paint
            )
        }
    }
}
