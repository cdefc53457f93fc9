/*
 * Handles the result of a trouble-repair report. A ReportPostResponse, or an event code of 1 or 2,
 * opens a CouponDialog2 built from that code and message. Code 20 on a horseshoe-lock order opens
 * BicycleResultActivity with the order number instead, and any other event shows a toast. Verbose
 * notices go through onEvent with code -1, so they end as a toast.
 */
package app.repair

import android.content.Intent
import app.util2.AppUtils
import app.util.CommonUtils
import com.dalribex.mebikeapp.data.dataenum.BikeLockTypeEnum
import com.dalribex.mebikeapp.data.response.repair.mainrepair.ReportPostResponse
import com.dalribex.mebikeapp.dialog.CouponDialog2
import com.dalribex.mebikeapp.feature.mirebex.troublerepair.TroubleRepairActivity
import com.dalribex.mebikeapp.feature.mirebex.troublerepair.result.BicycleResultActivity

class RepairResultCallback(private val presenter: TroubleRepairPresenter) : CommonUtils() {
    override fun onResult(response: Any?) {
        if (response is ReportPostResponse) {
            val tipsType = response.code
            val title = response.message
            showCouponDialog(tipsType, title)
        }
    }

    override fun onEvent(code: Int, message: String?) {
        // Code 20 is only diverted for horseshoe locks; for other lock types it falls through to
        // the toast, since 20 is neither 1 nor 2.
        if (code == 20 && (presenter.view as TroubleRepairActivity).lockType == BikeLockTypeEnum.HORSESHOE_LOCK.getLockType()) {
            val context = presenter.activity
            val orderNo = (presenter.view as TroubleRepairActivity).orderNo
            val intent = Intent(context, BicycleResultActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            context.startActivity(intent)
            return
        }
        if (code == 1 || code == 2) {
            val tipsType = code
            val title = message
            showCouponDialog(tipsType, title)
        } else {
            AppUtils.showToastMessage(message)
        }
    }

    override fun onVerbose(code: Int, message: String?) {
        onEvent(-1, message)
    }

    private fun showCouponDialog(tipsType: Int, title: String?) {
        // Assumes the presenter's view is a TroubleRepairActivity; the cast throws for any other
        // view.
        val view = presenter.view as TroubleRepairActivity
        val couponDialog = CouponDialog2(tipsType, title, view)
        couponDialog.show()
        couponDialog.listener = TroubleRepairDialogListener(view)
    }
}
