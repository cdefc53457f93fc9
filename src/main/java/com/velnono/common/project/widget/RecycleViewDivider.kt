/*
 * Reserves a gap after each item of a vertical or horizontal list and paints it with a colour
 * resource. getItemOffsets adds the gap below or to the right of each item, and onDraw fills the
 * same area. isLastItem lets both skip the final item when hideLastDivider is set. Only the
 * four-argument secondary constructor turns hideLastDivider on.
 */
package com.velnono.common.project.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A [dividerHeight] px divider in the colour [colorRes] after each row of a list laid out in
 * [orientation] (a colour id of 0 leaves the gap unpainted).
 */
class RecycleViewDivider(
    context: Context,
    private val orientation: Int,
    private val dividerHeight: Int,
    @ColorRes colorRes: Int
) : RecyclerView.ItemDecoration() {

    /** true: no divider after the last item. */
    private var hideLastDivider: Boolean = false

    constructor(context: Context, dividerHeight: Int, @ColorRes colorRes: Int) :
        this(context, LinearLayoutManager.VERTICAL, dividerHeight, colorRes)

    /**
     * The body runs after the primary constructor, so hideLastDivider becomes true only once the
     * object is built; it is read only at layout and draw time.
     */
    constructor(context: Context, dividerHeight: Int, @ColorRes colorRes: Int, hideLastDivider: Boolean) :
        this(context, LinearLayoutManager.VERTICAL, dividerHeight, colorRes) {
        this.hideLastDivider = hideLastDivider
    }

    private fun isLastItem(view: View, parent: RecyclerView): Boolean {
        val itemCount = parent.adapter?.itemCount ?: 0
        // With 10 items and hideLastDivider true, only the view at adapter position 9 counts as
        // last.
        return hideLastDivider && parent.getChildAdapterPosition(view) == itemCount - 1
    }

    /**
     * Without a paint, onDraw returns at once, yet getItemOffsets still reserves the gap.
     */
    private val paint: Paint? = if (colorRes != 0) {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, colorRes)
            style = Paint.Style.FILL
        }
    } else {
        null
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (isLastItem(view, parent)) {
            outRect.set(0, 0, 0, 0)
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight)
        } else {
            outRect.set(0, 0, dividerHeight, 0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val paint = paint ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLastItem(child, parent)) continue
            // The cast needs children laid out by a RecyclerView layout manager, whose params are
            // RecyclerView.LayoutParams.
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == LinearLayoutManager.VERTICAL) {
                val top = child.bottom + params.bottomMargin
                canvas.drawRect(parent.paddingLeft.toFloat(), top.toFloat(), (parent.width - parent.paddingRight).toFloat(), (top + dividerHeight).toFloat(), paint)
            } else {
                val left = child.right + params.rightMargin
                canvas.drawRect(left.toFloat(), parent.paddingTop.toFloat(), (left + dividerHeight).toFloat(), (parent.height - parent.paddingBottom).toFloat(), paint)
            }
        }
    }
}
