/*
 * Builds a day picker and an hour picker in code, with a title chosen by the isTake argument that
 * Factory.create stores. The days are computed once per view creation as Calendar copies of now,
 * shifted by whole days, and the picker index selects from that list. On confirm the chosen day
 * and hour are formatted together and passed to dateSelectCallback if it is set, and then the
 * dialog closes.
 */
package com.dalribex.energy.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dalribex.energy.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Picks the day and hour a rental bike is taken ("isTake") or delivered, from now on: the next 7
 * days, whole hours. The pick is reported as "yyyy-MM-dd HH:00".
 */
class RentOrderDateSelectDialog : DialogFragment() {

    fun interface DateSelectCallback {
        fun onDateSelected(date: String)
    }

    var dateSelectCallback: DateSelectCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Without arguments, e.g. when the dialog is built other than through Factory.create, the
        // take title is used.
        val isTake = arguments?.getBoolean("isTake") ?: true
        val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Offsets 0 to 6 give today and the six days after it; Calendar.add rolls over month and
        // year ends.
        val days = (0 until DAY_COUNT).map { offset ->
            Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offset) }
        }
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        val titleView = TextView(context)
        titleView.setText(if (isTake) R.string.take_bike_time else R.string.send_bike_time)
        root.addView(titleView)
        val pickers = LinearLayout(context)
        pickers.orientation = LinearLayout.HORIZONTAL
        val dayPicker = NumberPicker(context)
        dayPicker.minValue = 0
        dayPicker.maxValue = days.size - 1
        // The labels line up with indices 0 to days.size - 1, so the picker value indexes days
        // directly.
        dayPicker.displayedValues = days.map { dayFormat.format(it.time) }.toTypedArray()
        pickers.addView(dayPicker)
        val hourPicker = NumberPicker(context)
        hourPicker.minValue = 0
        hourPicker.maxValue = 23
        // Preselects the next hour, e.g. at 14:35 it is 15; at 23:xx the sum 24 is capped to 23,
        // the picker's maximum.
        hourPicker.value = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1).coerceAtMost(23)
        pickers.addView(hourPicker)
        root.addView(pickers)
        val confirm = Button(context)
        confirm.setText(R.string.confirm)
        confirm.setOnClickListener {
            val day = dayFormat.format(days[dayPicker.value].time)
            // The hour is zero-padded, e.g. value 9 gives 09:00 after the day.
            dateSelectCallback?.onDateSelected(String.format(Locale.getDefault(), "%s %02d:00", day, hourPicker.value))
            dismissAllowingStateLoss()
        }
        root.addView(confirm)
        return root
    }

    object Factory {
        /** Shows the picker; the caller sets dateSelectCallback on the returned dialog. */
        fun create(fragmentManager: FragmentManager, isTake: Boolean): RentOrderDateSelectDialog {
            val dialog = RentOrderDateSelectDialog()
            dialog.arguments = Bundle().apply { putBoolean("isTake", isTake) }
            // The dialog is shown before the caller sets the callback, which works because the
            // callback is read only when confirm is tapped.
            dialog.show(fragmentManager, "RentOrderDateSelectDialog")
            return dialog
        }
    }

    companion object {
        private const val DAY_COUNT = 7
    }
}
