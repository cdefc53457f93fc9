/*
 * Callback for plate confirmation: retry resumes scanning, and confirm takes or changes the bike
 * for the activity's orderNo.
 */
package com.dalribex.mebikeapp.feature.scan.ui

import listener.DialogActionListener
import kotlin.jvm.internal.Ref

internal class PlateConfirmCallback(
    private val activity: ScanActivity,
    private val plateNoRef: Ref.ObjectRef<String>,
) : DialogActionListener() {

    //重新扫码
    override fun onRetry() {
        activity.resumeScan()
    }

    //确认取车
    override fun onConfirm() {
        with(activity) {
            if (intentType == 5) {
                // The plate is read from the ref at click time, so any later writes to it are
                // seen. An intentType of 5 changes the bike, and any other value takes it.
                viewModel.personalMallChangeBike(orderNo, plateNoRef.element)
            } else {
                viewModel.personalMallConfirmTakeBike(orderNo, plateNoRef.element)
            }
        }
    }
}
