/*
 * Callback for the company bike confirm dialog: confirming submits an order, and retrying resumes
 * scanning.
 */
package com.dalribex.mebikeapp.feature.scan.ui

import com.dalribex.mebikeapp.data.response.bike.BikeDetailsResponse
import listener.DialogActionListener

internal class CompanyBikeCallback(
    private val activity: ScanActivity,
    private val bikeData: BikeDetailsResponse.DataBean
) : DialogActionListener() {

    override fun onConfirm() {
        // An intentType of 3 is sent as 2, and every other value passes through unchanged, so 1
        // stays 1.
        activity.viewModel.companySubmitOrder(bikeData.bikeId.toString(), activity.intentType.let {
            when (it) {
                3 -> 2
                else -> it
            }
        })
    }

    override fun onRetry() {
        activity.resumeScan()
    }
}
