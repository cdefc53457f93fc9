/*
 * The room reserved for each divider and the line drawn in it both go through one
 * RecycleViewDivider instance, so the space and the drawing always agree.
 */
package com.dalribex.mebikeapp.util.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import com.velnono.common.project.widget.RecycleViewDivider

/**
 * A [dividerHeight] px divider in the colour [colorRes] after each row; the drawing is the app's
 * RecycleViewDivider.
 */
class DividerItemDecoration(
    context: Context,
    orientation: Int,
    dividerHeight: Int,
    @ColorRes colorRes: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Built once per decoration, so orientation, height and colour cannot change afterwards; a new
     * look needs a new decoration.
     */
    private val divider = RecycleViewDivider(context, orientation, dividerHeight, colorRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        divider.getItemOffsets(outRect, view, parent, state)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        divider.onDraw(canvas, parent, state)
    }
}
