/*
 * Builds a title bar in code: a horizontal row of icon buttons pinned to the left and a
 * single-line title centred over the whole bar. Every button added sends its clicks to one shared
 * action. Callers reach the bar through the public row and title views or through the button
 * helpers.
 */
package com.velnono.base.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.velnono.base.util.DensityUtil

/**
 * The bar itself: image buttons on the left, a centred title. Built in code, 44dp high.
 */
class TopBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** Run by the back button that [addLeftImageButton] adds, when set. */
    var onBackClick: (() -> Unit)? = null

    /**
     * Buttons from addLeftImageButton are appended here in call order, left to right.
     */
    val leftLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    val titleView = TextView(context).apply {
        setTextColor(Color.parseColor("#333333"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        gravity = Gravity.CENTER
        maxLines = 1
    }

    init {
        // The title is centred on the full width of the bar, not on the space right of the
        // buttons, and both children share the same frame.
        addView(leftLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is forced to exactly 44dp whatever the parent allows, so a height set on the
        // bar from outside has no effect.
        val height = DensityUtil.dp2px(context, 44f)
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    /** Adds an image button on the left; [padding] px of padding around the icon. */
    fun addLeftImageButton(@DrawableRes resId: Int, padding: Int = DensityUtil.dp2px(context, 12f)): ImageView {
        val button = ImageView(context).apply {
            setImageResource(resId)
            setPadding(padding, padding, padding, padding)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            // Every button added here, not only a back arrow, calls onBackClick. The lambda is
            // read at click time, so setting it after adding buttons still works, and a null value
            // makes the tap do nothing.
            setOnClickListener { onBackClick?.invoke() }
        }
        // Each button is a 44dp square to match the bar height; the default 12dp padding on each
        // side leaves a 20dp icon area.
        val size = DensityUtil.dp2px(context, 44f)
        leftLayout.addView(button, LinearLayout.LayoutParams(size, size))
        return button
    }

    /** Replaces the left buttons by a single icon button. */
    fun setLeftIcon(@DrawableRes resId: Int, padding: Int): ImageView {
        // Clearing first leaves the new button as the only one in the row.
        leftLayout.removeAllViews()
        return addLeftImageButton(resId, padding)
    }
}
