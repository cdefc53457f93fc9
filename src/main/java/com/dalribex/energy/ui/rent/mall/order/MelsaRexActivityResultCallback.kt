/*
 * Receives an activity result and writes it into the host screen. For type 0, a chosen address is
 * copied into the confirm-order view model, but only on RESULT_OK. Otherwise, a scanned string
 * becomes the fault description and the presenter refreshes. Each branch does nothing when its
 * expected extra is absent.
 */
package com.dalribex.energy.ui.rent.mall.order

import android.app.Activity
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import com.dalribex.energy.data.entity.mall.address.SearchAddressPoiEntity
import com.dalribex.mebikeapp.feature.main.fault.ReportFaultActivity

/**
 * Handles one activity result; type picks the branch and fixes the host: 0 needs a
 * MelsaRexConfirmOrderActivity, anything else a ReportFaultActivity, or the cast throws
 * ClassCastException.
 */
class MelsaRexActivityResultCallback(private val activity: AppCompatActivity, private val type: Int) :
    ActivityResultCallback<ActivityResult> {

    /**
     * The host cast runs inside each branch, so a mismatched host fails only when a result
     * arrives, not at construction.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> {
                val activityHelper = activity as MelsaRexConfirmOrderActivity
                val data = result.data
                // A cancelled result, a null intent or a missing "address" extra all skip the
                // update and leave the earlier delivery fields as they were.
                if (result.resultCode == Activity.RESULT_OK) {
                    val address = data?.getParcelableExtra<SearchAddressPoiEntity>("address")
                    // The four address parts are joined with no separator, so parts A, B, C, D
                    // give ABCD. priceLoaded is set only after all three delivery fields are
                    // filled.
                    address?.let {
                        //门店送车地址
                        (activityHelper.viewModel).deliveryDoorAddress = it.provinceName + it.cityName + it.adName + it.address
                        //门店送车联系人
                        (activityHelper.viewModel).deliveryDoorContact = it.userName + "，" + it.mobile
                        //门店送车地址id
                        (activityHelper.viewModel).deliveryDoorAddressId = it.addressId
                        (activityHelper.viewModel).priceLoaded.value = true
                    }
                }
            }
            else -> {
                // Unlike type 0, this branch ignores resultCode and acts only on a non-empty
                // SCAN_RESULT extra.
                val activityHelper = activity as ReportFaultActivity
                val data = result.data
                val faultCodeString = data?.getStringExtra("SCAN_RESULT")
                if (!TextUtils.isEmpty(faultCodeString)) {
                    // The !! cannot throw here, because TextUtils.isEmpty returns true for null.
                    activityHelper.faultDesc = faultCodeString!!
                    activityHelper.presenter?.refresh()
                }
            }
        }
    }
}
