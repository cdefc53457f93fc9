package com.dalribex.appointment.ui.dialog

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
import androidx.fragment.app.FragmentActivity
import com.dalribex.appointment.R
import com.dalribex.appointment.data.entity.AppointmentDayData

/**
 * Picks the use-car day and time from the days in the "data" argument; "desc" is shown above the
 * pickers. The pick is reported to datePickerResultListener.
 */
class AreaAppointmentDatePickerDialog : DialogFragment() {

    interface DatePickerResultListener {
        fun onDatePicked(day: String, time: String, dateText: String)
    }

    var datePickerResultListener: DatePickerResultListener? = null

    /** The index of the selected day. */
    var selectedValue: Int = 0
        set(value) {
            field = value
            updateTimes()
        }

    private var days: List<AppointmentDayData> = emptyList()

    private var timePicker: NumberPicker? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        days = arguments?.getParcelableArrayList<AppointmentDayData>("data") ?: emptyList()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        val descView = TextView(context)
        descView.text = arguments?.getString("desc")
        root.addView(descView)
        val pickers = LinearLayout(context)
        pickers.orientation = LinearLayout.HORIZONTAL
        val dayPicker = NumberPicker(context)
        if (days.isNotEmpty()) {
            dayPicker.minValue = 0
            dayPicker.maxValue = days.size - 1
            dayPicker.displayedValues = days.map { it.dayDesc ?: it.day ?: "" }.toTypedArray()
        }
        dayPicker.setOnValueChangedListener { _, _, newValue -> selectedValue = newValue }
        pickers.addView(dayPicker)
        val times = NumberPicker(context)
        timePicker = times
        pickers.addView(times)
        root.addView(pickers)
        val confirm = Button(context)
        confirm.setText(R.string.confirm)
        confirm.setOnClickListener { confirm() }
        root.addView(confirm)
        updateTimes()
        return root
    }

    private fun updateTimes() {
        val picker = timePicker ?: return
        val times = days.getOrNull(selectedValue)?.times.orEmpty()
        // The displayed values must be cleared before the range shrinks below their count.
        picker.displayedValues = null
        picker.minValue = 0
        picker.maxValue = maxOf(times.size - 1, 0)
        picker.displayedValues = if (times.isEmpty()) arrayOf("") else times.toTypedArray()
        picker.value = 0
    }

    private fun confirm() {
        val day = days.getOrNull(selectedValue)
        val time = day?.times?.getOrNull(timePicker?.value ?: 0)
        if (day?.day != null && time != null) {
            datePickerResultListener?.onDatePicked(day.day, time, "${day.dayDesc ?: day.day} $time")
        }
        dismissAllowingStateLoss()
    }

    fun show(activity: FragmentActivity, tag: String) {
        show(activity.supportFragmentManager, tag)
    }
}
