/*
 * Checks the confirm-order form before calling submitRentOrder and shows a toast for the first
 * failed check. The order is consent first, then pick-up time and delivery address when storeId is
 * 1, or only pick-up time for any other store.
 */
package com.dalribex.energy.ui.rent.mall.order

import android.view.View
import android.widget.TextView
import com.velnono.base.R
import app.util2.AppUtils

class MelsaRexSubmitOrderClickListener(private val view: TextView, private val activity: MelsaRexConfirmOrderActivity) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // 使用一个唯一的 key 来关联点击的时间, 避免和其他的 View 冲突
        val lastClickTime = view.getTag(R.id.view_click_tag) as? Long ?: 0L
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > 1000) {
            if (!activity.isAgreed) {
                AppUtils.showToast("请先阅读并同意《电动车租赁用户协议》")
            } else if (activity.viewModel.storeId == 1 &&
                activity.viewModel.pickUpTime.isNullOrEmpty()
            ) {
                AppUtils.showToast("请选择送车上门时间")
            } else if (activity.viewModel.storeId == 1 &&
                activity.viewModel.deliveryDoorAddress.isNullOrEmpty()) {
                AppUtils.showToast("请选择送车上门地址")
            } else if (activity.viewModel.storeId != 1 &&
                activity.viewModel.pickUpTime.isNullOrEmpty()) {
                AppUtils.showToast("请选择取车时间")
            } else {
                // Example: agreed, storeId 2 and pickUpTime set means no check fails and the order
                // is submitted.
                activity.viewModel.submitRentOrder()
            }
            // The click time is stored whether the form passed or a toast was shown.
            view.setTag(R.id.view_click_tag, currentTimeMillis)
        }
    }
}
