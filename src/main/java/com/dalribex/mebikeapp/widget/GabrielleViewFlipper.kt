/*
 * The interval and autostart are set in init, so ViewFlipper starts flipping by itself on attach,
 * with no further calls.
 */
package com.dalribex.mebikeapp.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper

/**
 * Flipper that keeps turning through its child views every three seconds once attached.
 */
class GabrielleViewFlipper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewFlipper(context, attrs) {

    init {
        flipInterval = 3000
        isAutoStart = true
    }
}
