/*
 * The view never reads the bottom sheet's behaviour itself: its owner must push each new state
 * through setBottomSheetState. Until then it treats the sheet as collapsed.
 */
package com.dalribex.mebikeapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The scrolling content of the home screen's bottom sheet. It scrolls on its own only while the
 * sheet is fully expanded; in any other sheet state touches move the sheet.
 */
class MainScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    private var bottomSheetState = BottomSheetBehavior.STATE_COLLAPSED

    fun setBottomSheetState(state: Int) {
        bottomSheetState = state
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (bottomSheetState != BottomSheetBehavior.STATE_EXPANDED) {
            // Returning false leaves the gesture to the child views and the enclosing sheet
            // instead of starting a scroll here.
            return false
        }
        return super.onInterceptTouchEvent(ev)
    }
}
