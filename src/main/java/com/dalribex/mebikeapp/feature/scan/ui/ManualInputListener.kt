/*
 * Handles the result of the manual input dialog: submitted text is handled the same way as a
 * scanned code, and cancel resumes scanning.
 */
package com.dalribex.mebikeapp.feature.scan.ui

import app.callback.InputDialog
import analytics.EventTracker

internal class ManualInputListener(
    private val activity: ScanActivity
) : InputDialog.InputCallback {

    override fun onInputSubmitted(inputText: String?) {
        EventTracker.track("scanVCManualInput", null)
        // A null input does nothing beyond the tracking event.
        inputText?.let {
            activity.viewModel.apply {
                //手动输入
                pageNo = 2
                activity.handleScanResult(it)
            }
        }
    }

    override fun cancel() {
        // 继续扫码
        activity.resumeScan()
    }
}
