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
}
