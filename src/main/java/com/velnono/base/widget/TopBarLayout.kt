/*
 * Wraps a TopBar in a vertical linear layout and exposes title text, colours and left buttons as
 * its own calls, so layouts need not reach into the bar. Every call passes straight through to the
 * bar's title view or button row.
 */
package com.velnono.base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.velnono.base.R

/**
 * Title bar container used by the layouts: holds a [TopBar] and forwards title and button calls
 * to it.
 */
class TopBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    @JvmField
    val topBar: TopBar = TopBar(context)

    init {
        orientation = VERTICAL
        // The bar fills the width and takes the 44dp height it forces on itself.
        addView(topBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Reads and writes the bar's title view directly; there is no separate copy of the title.
     */
    var title: CharSequence?
        get() = topBar.titleView.text
        set(value) {
            topBar.titleView.text = value
        }

    fun setTitle(title: String?) {
        topBar.titleView.text = title
    }

    fun setTitle(@StringRes resId: Int) {
        topBar.titleView.setText(resId)
    }

    fun setTitleTextColor(@ColorRes colorRes: Int) {
        // Takes a colour resource id and resolves it to a colour value before applying it.
        topBar.titleView.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    /** Colour value (not a resource id) of the bar background. */
    fun setTopBarBackgroundColor(color: Int) {
        topBar.setBackgroundColor(color)
    }

    /** Adds the standard back arrow on the left and returns it for a click listener. */
    fun addBackButton(): ImageView = topBar.addLeftImageButton(R.mipmap.back_black_icon)

    /**
     * Uses the bar's default 12dp padding.
     */
    fun addLeftImageButton(@DrawableRes resId: Int): ImageView = topBar.addLeftImageButton(resId)

    /**
     * Padding is in pixels, not dp.
     */
    fun addLeftImageButton(@DrawableRes resId: Int, padding: Int): ImageView = topBar.addLeftImageButton(resId, padding)
}
