/*
 * Wraps NumberPicker so that a list is shown as its displayed values, with list positions used as
 * the picker's values.
 */
package com.velnono.common.widget.wheelpicker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/** Scrolling value picker; listeners of the pages receive the selected position. */
class WheelPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NumberPicker(context, attrs) {

    interface WheelListener {
        fun onItemSelected(position: Int)
    }

    interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }

    /**
     * Shows [data] (each item by its text) and selects the first one; a null or empty list shows
     * one empty row.
     */
    fun setData(data: List<*>?) {
        val values = data.orEmpty().map { it?.toString() ?: "" }
        // The displayed values must be cleared before the range shrinks below their count.
        displayedValues = null
        minValue = 0
        // A list of 3 gives the range 0 to 2 with 3 labels; an empty list gives 0 to 0 with one
        // empty label, because NumberPicker needs at least as many labels as values in its range.
        maxValue = maxOf(values.size - 1, 0)
        displayedValues = if (values.isEmpty()) arrayOf("") else values.toTypedArray()
        value = 0
    }
}
