/*
 * Adapts three callback interfaces onto one object, casting target to whatever type each callback
 * needs. onReasonSelected is where AppealClickListener's reason clicks arrive. Reason id 1 on an
 * existing order opens the fault report page. Any other reason is stored on the activity and
 * refreshes the submit button.
 */
package com.dalribex.mebikeapp.feature.appeal

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.dalribex.mebikeapp.feature.main.fault.ReportFaultActivity
import listener.ClickListener

class AppealListener(val target: Any): ClickListener,
    AppealSucceedDialog.SucceedDialogListener, AppealAdapter.ReasonSelectListener {
    /**
     * target must be an AppealSucceedDialog, and closing the dialog is forwarded as its listener's
     * confirm.
     */
    fun onSucceedDialogClosed(dialog: Any?) {
        (target as AppealSucceedDialog).listener?.onConfirm()
    }

    /**
     * Here target must be an AppealActivityVb, so one instance cannot serve both this and
     * onReasonSelected.
     */
    override fun onConfirm() {
        (target as AppealActivityVb).finish()
    }

    override fun onReasonSelected(reasonId: Int, reason: String?) {
        (target as AppealActivity).run {
            // With an empty or null order number, id 1 falls through to the else branch and is
            // stored like any other reason.
            if (reasonId == 1 && !TextUtils.isEmpty(orderNo)) {
                if (reasonParams != null) {
                    //进入车辆故障上报页面
                    val bikeId = reasonParams!!.bikeId
                    val bikeType = reasonParams!!.carType
                    val bundle = Bundle()
                    bundle.putString("order_no", orderNo)
                    bundle.putInt("bike_type", bikeType)
                    bundle.putInt("bikeId", bikeId)
                    val intent = Intent(this, ReportFaultActivity::class.java)
                    intent.putExtras(bundle)
                    ContextCompat.startActivity(this, intent, null)
                } else {
                    // Without reasonParams, the presenter is asked for them and no page is opened.
                    // The selection is not recorded.
                    presenter.requestAppealParams(true)
                }
            } else {
                // This stores the reason id, not a list index. For example, choosing reason id 3
                // sets selectedReasonIndex to 3.
                selectedReasonIndex = reasonId
                this.reasonText = reason
                reasons.size
                // Called after both fields are set, so the button state reflects the new reason.
                updateSubmitButton()
            }
        }
    }
}
