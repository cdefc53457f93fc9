package com.dalribex.mebikeapp.feature.scan.ui

import listener.DialogActionListener

internal class RestartScanCallback(
    private val activity: ScanActivity,
) : DialogActionListener() {
    /**
     * The one button of the helmet dialog reports onCancel; only this event resumes scanning.
     */
    override fun onCancel() {
        activity.resumeScan()
    }
}
