/*
 * Dialog callback whose confirm resumes scanning on the scan activity.
 */
package com.dalribex.mebikeapp.feature.scan.ui

import listener.DialogActionListener

internal class ScanCancelCallback(
    private val activity: ScanActivity,
) : DialogActionListener() {
    override fun onConfirm() {
        activity.resumeScan()
    }
}
