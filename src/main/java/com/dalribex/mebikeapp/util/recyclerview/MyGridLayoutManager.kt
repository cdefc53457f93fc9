/*
 * Provides a grid layout manager whose vertical scrolling can be switched off through
 * scrollEnabled, while horizontal scrolling and layout stay as in GridLayoutManager.
 */
package com.dalribex.mebikeapp.util.recyclerview

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager

class MyGridLayoutManager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : GridLayoutManager(context, attrs, defStyleAttr, defStyleRes) {
    var scrollEnabled = true
    override fun canScrollVertically(): Boolean {
        return scrollEnabled && super.canScrollVertically()
    }
}
