/*
 * Builds a bottom-anchored dialog entirely in code. onCreate stacks one 50dp text row per item,
 * each followed by a 1px divider, then adds a final cancel row and makes that column the content
 * view. Item rows hand their index to one shared callback object created with this dialog, and the
 * cancel row gets its own listener built from the dialog. Finally the window is pinned to the
 * bottom edge at full width and content height. The enter and exit look comes from the style
 * passed to the Dialog constructor.
 */
package com.dalribex.mebikeapp.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.camera2.internal.MultiKindCallback
import androidx.core.content.ContextCompat
import com.dalribex.appointment.ui.order.MultiActionClickListener
import com.mmuu.travel.client.R

/**
 * Bottom sheet listing [items] above a cancel row. Tapping a row reports its index to
 * [onItemClickListener] and dismisses the sheet; cancel only dismisses it.
 */
class CommonBottomSelectDialog(
    activity: Activity,
    private val items: List<String>
) : Dialog(activity, R.style.BottomAnimateDialog) {

    /** Receives the tapped row index (an Int). */
    @JvmField
    var onItemClickListener: ((Any?) -> Any?)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.setBackgroundColor(Color.WHITE)
        // One object serves every row, and rows are told apart only by the index each click lambda
        // captures.
        val rowClick = MultiKindCallback(16, this)
        // Rows follow list order, so index 0 is the top row. An empty list leaves only the cancel
        // row.
        items.forEachIndexed { index, item ->
            val row = createRow(item)
            row.setOnClickListener { rowClick.onItemClick(index) }
            content.addView(row)
            // A divider follows every item row, including the last, so one also separates the
            // items from the cancel row.
            content.addView(createDivider())
        }
        val cancel = createRow("取消")
        cancel.setOnClickListener(MultiActionClickListener(this, 1))
        content.addView(cancel)
        setContentView(content)

        // setLayout runs after setContentView and widens the window to the screen width with its
        // height following the rows. The call is skipped when there is no window.
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun createRow(text: String): TextView {
        val row = TextView(context)
        row.text = text
        row.gravity = Gravity.CENTER
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        row.setTextColor(Color.BLACK)
        // applyDimension converts 50dp to pixels for this screen, for example 150px at density
        // 3.0. toInt drops any fraction.
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, context.resources.displayMetrics)
        row.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height.toInt())
        return row
    }

    private fun createDivider(): View {
        val divider = View(context)
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.line_color))
        // The height is 1 pixel, not 1dp, so the line stays one pixel thin at every density.
        divider.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        return divider
    }
}
