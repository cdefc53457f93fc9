/*
 * Shows the bike's voice volume on a 0..100 slider with a percentage label, and hands the final
 * value to progressCallback, which the caller sets.
 */
package com.dalribex.mebikeapp.feature.personal.company.mirebex

import android.widget.SeekBar
import android.widget.TextView
import com.velnono.common.dialog.BaseCompatDialogFragment
import com.mmuu.travel.client.R

/**
 * Voice volume of the bike: a 0..100 slider starting at the "progress" argument. The value is
 * reported through [progressCallback] when the user lets go of the slider.
 */
class VolumeChangeDialog : BaseCompatDialogFragment() {

    var progressCallback: ((Int) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_volume_change

    override fun initViews() {
        val seekBar = rootView.findViewById<SeekBar>(R.id.volumeSeekBar)
        val valueText = rootView.findViewById<TextView>(R.id.volumeValueTextView)
        // Falls back to 10 when the argument is absent or there are no arguments.
        val progress = arguments?.getInt("progress", 10) ?: 10
        seekBar.max = 100
        seekBar.progress = progress
        valueText.text = "$progress%"
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, value: Int, fromUser: Boolean) {
                // The label follows every change, but nothing is reported until the touch ends.
                valueText.text = "$value%"
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {
            }

            override fun onStopTrackingTouch(bar: SeekBar?) {
                // A null progressCallback drops the value, and a null bar reports 0.
                progressCallback?.invoke(bar?.progress ?: 0)
            }
        })
        rootView.findViewById<TextView>(R.id.closeButton).setOnClickListener { dismiss() }
    }
}
