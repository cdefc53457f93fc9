/*
 * The day list comes from the arguments, and the three wheels are chained. A day change loads that
 * day's hours and jumps to the first hour. An hour change loads that hour's minutes, and a minute
 * change only stores its index. The indexes and lists at that moment form the result that confirm
 * sends, and the dialog then closes.
 */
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
import com.dalribex.appointment.data.entity.AppointmentHourData

/**
 * Picks the use-car day, hour and minute from the days in the "data" argument; "desc" is shown
 * above the pickers. The pick is reported to datePickerResultListener as "yyyy-MM-dd" and "HH:mm".
 */
class AreaAppointmentDatePickerDialog : DialogFragment() {

    /**
     * dateText is the day's description (or its day when that is null), a space, then the time.
     */
    interface DatePickerResultListener {
        fun onDatePicked(day: String, time: String, dateText: String)
    }

    var datePickerResultListener: DatePickerResultListener? = null

    var dayList: ArrayList<AppointmentDayData>? = null

    /**
     * Index into dayList; onCreateView shows the hours of this day.
     */
    var selectedDayIndex: Int = 0

    /** The hours of the selected day. */
    var hourList: List<AppointmentHourData>? = null

    var hourIndex: Int = 0

    /** The minutes of the selected hour. */
    var minuteList: List<String>? = null

    /**
     * Kept across hour changes while the new minute list is long enough.
     */
    var minuteIndex: Int = 0

    /** The value the day wheel last reported; it selects that day. */
    var selectedValue: Int = 0
        set(value) {
            // Setting it also reloads the hours, so the setter must stay after the pickers exist.
            field = value
            selectDay(value)
        }

    private var hourPicker: NumberPicker? = null

    private var minutePicker: NumberPicker? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        dayList = arguments?.getParcelableArrayList("data")
        val days = dayList.orEmpty()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        val descView = TextView(context)
        descView.text = arguments?.getString("desc")
        root.addView(descView)
        val pickers = LinearLayout(context)
        pickers.orientation = LinearLayout.HORIZONTAL
        val dayPicker = NumberPicker(context)
        // With no days the wheel keeps its default range and shows no labels.
        if (days.isNotEmpty()) {
            dayPicker.minValue = 0
            dayPicker.maxValue = days.size - 1
            // Each label is dayDesc, else day, else an empty string.
            dayPicker.displayedValues = days.map { it.dayDesc ?: it.day ?: "" }.toTypedArray()
        }
        dayPicker.setOnValueChangedListener { _, _, newValue -> selectedValue = newValue }
        pickers.addView(dayPicker)
        // Hours and minutes are created before selectDay runs, because showValues does nothing for
        // a null picker.
        hourPicker = NumberPicker(context).also { picker ->
            picker.setOnValueChangedListener { _, _, newValue -> selectHour(newValue) }
            pickers.addView(picker)
        }
        minutePicker = NumberPicker(context).also { picker ->
            picker.setOnValueChangedListener { _, _, newValue -> minuteIndex = newValue }
            pickers.addView(picker)
        }
        root.addView(pickers)
        val confirm = Button(context)
        confirm.setText(R.string.confirm)
        confirm.setOnClickListener { confirm() }
        root.addView(confirm)
        // Fills the hour and minute wheels for the starting day; the day wheel itself is not moved
        // to it.
        selectDay(selectedDayIndex)
        return root
    }

    /**
     * A missing day gives a null hourList, so the hour wheel shows one blank entry.
     */
    private fun selectDay(index: Int) {
        selectedDayIndex = index
        hourList = dayList?.getOrNull(index)?.hourList
        showValues(hourPicker, hourList.orEmpty().map { it.hour ?: "" })
        // Resets the hour to the first one, matching the wheel, which showValues set to 0.
        selectHour(0)
    }

    private fun selectHour(index: Int) {
        hourIndex = index
        minuteList = hourList?.getOrNull(index)?.minuteList
        // The selected minute is kept within the new list.
        if (minuteIndex > (minuteList?.size ?: 0) - 1) {
            minuteIndex = 0
        }
        showValues(minutePicker, minuteList.orEmpty())
        // showValues set the wheel to 0, so the kept minute is shown again: index 3 stays if the
        // new hour has 6 minutes, but becomes 0 if it has only 2.
        minutePicker?.value = minuteIndex
    }

    private fun showValues(picker: NumberPicker?, values: List<String>) {
        picker ?: return
        // The displayed values must be cleared before the range shrinks below their count.
        picker.displayedValues = null
        picker.minValue = 0
        // Range 0 to size minus 1, at least 0; five values give 0 to 4.
        picker.maxValue = maxOf(values.size - 1, 0)
        // An empty list still shows one blank entry, so the labels match the single-value range.
        picker.displayedValues = if (values.isEmpty()) arrayOf("") else values.toTypedArray()
        picker.value = 0
    }

    private fun confirm() {
        val day = dayList?.getOrNull(selectedDayIndex)
        val hour = hourList?.getOrNull(hourIndex)?.hour
        val minute = minuteList?.getOrNull(minuteIndex)
        // If the day, hour or minute is missing, nothing is reported, but the dialog still closes.
        if (day?.day != null && hour != null && minute != null) {
            // Example: hour "09" and minute "30" give "09:30".
            val time = "$hour:$minute"
            datePickerResultListener?.onDatePicked(day.day, time, "${day.dayDesc ?: day.day} $time")
        }
        // Closes even if the activity state has already been saved.
        dismissAllowingStateLoss()
    }

    fun show(activity: FragmentActivity, tag: String) {
        show(activity.supportFragmentManager, tag)
    }
}
