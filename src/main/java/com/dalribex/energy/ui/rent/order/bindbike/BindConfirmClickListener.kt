/*
 * Handles the submit tap on the bind screen. A one-second repeat guard runs first, then a
 * confirmation dialog opens. On confirm, it reads the phone field from the activity's binding and
 * the order and plate numbers held by the view model, and validates them. It then launches a
 * coroutine in the view model scope that calls the repository between showLoading and hideLoading.
 * The outcome goes out through stateLiveData, which the activity observes so that it can close
 * itself.
 */
package com.dalribex.energy.ui.rent.order.bindbike

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.velnono.base.R as BaseR
import com.velnono.common.CommonApplication
import com.velnono.common.R
import com.velnono.common.project.ui.dialog.CommonCenterTipsDialog
import com.velnono.network.retrofit.RetrofitHelper
import kotlinx.coroutines.launch
import util.reportResultMessage
import app.util2.AppUtils

class BindConfirmClickListener(
    private val view: TextView,
    private val activity: RentOrderBindingBikeActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // The tag holds the last accepted click time in milliseconds. Anything that is not a Long,
        // including no tag yet, counts as 0, so the first tap always passes.
        val lastClickTime = view.getTag(BaseR.id.view_click_tag).let { if (it is Long) it else 0L }
        // Taps within 1000 ms of the last accepted one are dropped. For example, a last click at
        // 5000 and a tap at 5800 gives 800, which is ignored.
        if (currentTime - lastClickTime > 1000L) {

            activity.run {
                CommonCenterTipsDialog.Builder(this).apply {
                    title = "确定要绑定车辆吗？"
                    content = "绑定成功后，将自动修改取车时间为当前时间，并开始租赁计时收费。"
                    contentGravity = Gravity.CENTER
                    cancelText = getString(R.string.cancel)
                    confirmText = getString(R.string.confirm)
                    confirmListener = confirm@{
                        val inputPhone = binding.etInputPhone.text.toString()
                        viewModel.run {
                            val tempOrderNo = orderNo
                            // With no order number the confirm button silently does nothing, and
                            // no toast is shown.
                            if (tempOrderNo.isNullOrEmpty()) {
                                return@confirm
                            }
                            if (inputPhone.isEmpty()) {
                                AppUtils.showToast("请输入手机号")
                                return@confirm
                            }
                            if (plateNo.isNullOrEmpty()) {
                                AppUtils.showToast("请扫描车辆二维码")
                                return@confirm
                            }
                            val tempPlateNo = plateNo!!
                            viewModelScope.launch {
                                showLoading()
                                val result = rentRepository.rentOrderBindBike(tempOrderNo, inputPhone, tempPlateNo)
                                hideLoading()
                                // Code 200 posts "bindSuccess". Code -3 reopens the start screen.
                                // Any other code reports the message only when it is non-empty,
                                // and otherwise nothing is shown.
                                if (result.code == 200) {
                                    stateLiveData.postValue("bindSuccess")
                                } else if (result.code == -3) {
                                    // Login expired
                                    CommonApplication.getInstance().openStartScreen()
                                } else if (!result.message.isNullOrEmpty()) {
                                    reportResultMessage(result, RetrofitHelper.getInstance().context)
                                }
                            }
                        }
                    }
                }.build().show(supportFragmentManager, "ConfirmBindBike")
                // The time is stamped only after the dialog is shown, so dropped taps never extend
                // the one-second window.
                view.setTag(BaseR.id.view_click_tag, currentTime)
            }
        }
    }
}
