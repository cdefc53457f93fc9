/*
 * Only the new vertical offset is forwarded. The horizontal offset and the previous values are
 * dropped, and any mapping to an opacity is left to the listener.
 */
package com.dalribex.mebikeapp.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * Scroll view that reports how far it is scrolled, so a toolbar can fade in with it.
 */
class ScrollViewHasChangeListener @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    interface OnScrollChangeListener {
        /** [alpha] is the vertical scroll offset in pixels. */
        fun onScrollAlphaChanged(alpha: Int)
    }

    private var scrollViewListener: OnScrollChangeListener? = null

    fun setScrollViewListener(listener: OnScrollChangeListener?) {
        // Passing null removes the listener, after which scrolls are reported to no one.
        scrollViewListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // super runs first, so the view's own scroll handling is done before the listener is told.
        super.onScrollChanged(l, t, oldl, oldt)
        scrollViewListener?.onScrollAlphaChanged(t)
    }
}
