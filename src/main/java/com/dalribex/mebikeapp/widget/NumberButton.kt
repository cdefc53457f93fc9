/*
 * Three TextView cells are built in code. The count cell only shows the value of number, and both
 * buttons change it through the setter, so the lower bound of 1 holds for clicks and for outside
 * assignments alike. There is no upper bound.
 */
package com.dalribex.mebikeapp.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Quantity stepper: minus, the count, plus. The count starts at 1 and never goes below 1.
 */
class NumberButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val minusView = createCell("-")
    /**
     * The initial text "1" matches number's initial value, which does not pass through the setter.
     */
    private val countView = createCell("1")
    private val plusView = createCell("+")

    var number: Int = 1
        set(value) {
            // Example: assigning 0 or -5 stores and shows 1; minus on 1 yields 0, which becomes 1
            // again.
            field = if (value < 1) 1 else value
            countView.text = field.toString()
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(minusView)
        addView(countView)
        addView(plusView)
        minusView.setOnClickListener { number -= 1 }
        plusView.setOnClickListener { number += 1 }
    }

    private fun createCell(text: String): TextView {
        val cell = TextView(context)
        cell.text = text
        cell.gravity = Gravity.CENTER
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        // 32 dp converted to pixels for this screen's density.
        val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, resources.displayMetrics).toInt()
        cell.layoutParams = LayoutParams(width, LayoutParams.WRAP_CONTENT)
        return cell
    }
}
