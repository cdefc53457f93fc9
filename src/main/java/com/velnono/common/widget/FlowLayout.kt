/*
 * Measures children into wrapped rows and records each visible child's offset in placements, which
 * onLayout then applies. onMeasure walks the children in order and starts a new row when the next
 * child would pass the available width. It stops placing once the line limit is reached or the
 * ellipsis image would no longer fit on the last line. Children left out of placements, including
 * the ellipsis when nothing is cut, are laid out with zero size.
 */
package com.velnono.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes

/**
 * Lays its children out left to right, wrapping to a new line when a row is full. With a
 * maximum line count, children that do not fit are hidden and the ellipsis image is shown at the
 * end of the last line.
 */
class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    private var maxLinesCount = Int.MAX_VALUE

    private var ellipsisView: ImageView? = null

    fun setMaxLinesCount(count: Int) {
        maxLinesCount = count
        requestLayout()
    }

    fun setEllipsisImageResId(@DrawableRes resId: Int) {
        val view = ellipsisView ?: ImageView(context).also {
            ellipsisView = it
            // The ellipsis is added through super.addView as an ordinary last child, so onMeasure
            // must skip it in the normal flow.
            super.addView(it, -1, generateDefaultLayoutParams())
        }
        view.setImageResource(resId)
        requestLayout()
    }

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams

    /** Positions of the visible children, in layout order; computed by onMeasure. */
    private val placements = mutableListOf<Pair<View, IntArray>>()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val ellipsis = ellipsisView
        ellipsis?.let { measureChildWithMargins(it, widthMeasureSpec, 0, heightMeasureSpec, 0) }
        // The ellipsis is measured first so that its width can be reserved on the last line.
        val ellipsisWidth = ellipsis?.let { it.measuredWidth + margins(it)[0] } ?: 0
        placements.clear()
        var x = 0
        var y = 0
        var lineHeight = 0
        var line = 1
        var truncated = false
        var usedWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child === ellipsis || child.visibility == View.GONE) continue
            // Once truncated, later children are neither measured nor placed.
            if (truncated) {
                continue
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val (horizontal, vertical) = margins(child)
            val childWidth = child.measuredWidth + horizontal
            val childHeight = child.measuredHeight + vertical
            // x > 0 keeps at least one child per row, so a child wider than maxWidth still gets a
            // row of its own.
            if (x > 0 && x + childWidth > maxWidth) {
                if (line >= maxLinesCount) {
                    truncated = true
                    continue
                }
                line++
                y += lineHeight
                x = 0
                lineHeight = 0
            }
            // Example with maxWidth 300, ellipsis 40, maxLinesCount 1 and children 100 wide: the
            // first two fit with room for the ellipsis (140 and 240), but the third would reach
            // 340. If another visible child follows it, the row is cut and the ellipsis is placed
            // at x 200; if the third child is the last one, it is placed and no ellipsis is shown.
            if (line == maxLinesCount && ellipsis != null && x + childWidth + ellipsisWidth > maxWidth && hasMoreAfter(i)) {
                truncated = true
                continue
            }
            placements.add(child to intArrayOf(x, y))
            x += childWidth
            usedWidth = maxOf(usedWidth, x)
            lineHeight = maxOf(lineHeight, childHeight)
        }
        if (truncated && ellipsis != null) {
            // The ellipsis goes where the last placed child ended on the current row.
            placements.add(ellipsis to intArrayOf(x, y))
            x += ellipsisWidth
            usedWidth = maxOf(usedWidth, x)
            lineHeight = maxOf(lineHeight, ellipsis.measuredHeight + margins(ellipsis)[1])
        }
        val width = resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec)
        // y is the top of the last row, so adding that row's height gives the content height.
        val height = resolveSize(y + lineHeight + paddingTop + paddingBottom, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Children that were not placed get zero bounds, so they take no space on screen.
            if (placements.none { it.first === child }) {
                child.layout(0, 0, 0, 0)
            }
        }
        for ((child, position) in placements) {
            val params = child.layoutParams as MarginLayoutParams
            // placements hold offsets of margin boxes, so padding and the leading margins are
            // added here.
            val left = paddingLeft + position[0] + params.leftMargin
            val top = paddingTop + position[1] + params.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }

    private fun hasMoreAfter(index: Int): Boolean =
        (index + 1 until childCount).any { getChildAt(it).let { child -> child !== ellipsisView && child.visibility != View.GONE } }

    private fun margins(child: View): IntArray {
        // Returns the horizontal and vertical margin sums; other params count as no margins.
        val params = child.layoutParams as? MarginLayoutParams ?: return intArrayOf(0, 0)
        return intArrayOf(params.leftMargin + params.rightMargin, params.topMargin + params.bottomMargin)
    }
}
