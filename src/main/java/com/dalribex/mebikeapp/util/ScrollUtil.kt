/*
 * Wires a touch listener onto an EditText so that its enclosing ScrollView stops taking over
 * touches while a finger is on the input, and takes them over again on release or cancel. Both ids
 * must already resolve in the activity's current layout, because they are looked up with
 * findViewById at call time.
 */
package com.dalribex.mebikeapp.util

import android.annotation.SuppressLint
import android.app.Activity
import android.view.MotionEvent
import android.widget.EditText
import android.widget.ScrollView

/**
 * A multi-line input inside a scroll view: while the finger is on the input, the scroll view
 * leaves the touch to it, so the input's own text can scroll.
 */
object ScrollUtil {

    @JvmStatic
    @SuppressLint("ClickableViewAccessibility")
    fun setEditTextScrollable(activity: Activity, scrollViewId: Int, editTextId: Int) {
        val scrollView = activity.findViewById<ScrollView>(scrollViewId)
        val editText = activity.findViewById<EditText>(editTextId)
        editText.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> scrollView.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> scrollView.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves the event unconsumed, so the EditText still handles it as
            // usual: cursor, selection and its own scrolling.
            false
        }
    }
}
