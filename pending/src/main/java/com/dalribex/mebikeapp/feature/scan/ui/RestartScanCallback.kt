package com.dalribex.mebikeapp.feature.scan.ui

import listener.DialogActionListener

internal class RestartScanCallback(
    private val activity: ScanActivity,
) : DialogActionListener() {
    /**
     * Only this event resumes scanning; no other DialogActionListener event is overridden here.
     */
    override fun onCancelScan() {
        activity.resumeScan()
    }
}
