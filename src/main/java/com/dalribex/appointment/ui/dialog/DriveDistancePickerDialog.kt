package com.dalribex.appointment.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.dalribex.appointment.R
import com.dalribex.appointment.data.entity.TripDistanceData

/**
 * Picks the trip distance from the "data" argument and reports it to driveDistanceResultListener.
 */
class DriveDistancePickerDialog : DialogFragment() {

    interface DriveDistanceResultListener {
        fun onDriveDistancePicked(data: TripDistanceData)
    }

    var driveDistanceResultListener: DriveDistanceResultListener? = null

    /** The index of the distance the picker shows. */
    var selectedIndex: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val distances = arguments?.getParcelableArrayList<TripDistanceData>("data") ?: arrayListOf()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        val picker = NumberPicker(context)
        if (distances.isNotEmpty()) {
            picker.minValue = 0
            picker.maxValue = distances.size - 1
            picker.displayedValues = distances.map { it.desc ?: it.distance.toString() }.toTypedArray()
        }
        picker.value = selectedIndex.coerceIn(picker.minValue, picker.maxValue)
        picker.setOnValueChangedListener { _, _, newValue -> selectedIndex = newValue }
        root.addView(picker)
        val confirm = Button(context)
        confirm.setText(R.string.confirm)
        confirm.setOnClickListener {
            distances.getOrNull(selectedIndex)?.let { driveDistanceResultListener?.onDriveDistancePicked(it) }
            dismissAllowingStateLoss()
        }
        root.addView(confirm)
        return root
    }

    fun show(activity: FragmentActivity, tag: String) {
        show(activity.supportFragmentManager, tag)
    }
}
