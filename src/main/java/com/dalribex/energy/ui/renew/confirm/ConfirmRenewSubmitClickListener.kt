/*
 * Decides on a submit tap whether to call the view model's submit or to hold it back, using the
 * initialized flag that the agree listener toggles.
 */
package com.dalribex.energy.ui.renew.confirm

import android.view.View
import android.widget.TextView
import app.util2.AppUtils
import com.velnono.base.R

class ConfirmRenewSubmitClickListener(val view: TextView, val activity: ConfirmRenewActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val viewId = R.id.view_click_tag
        val lastClickTime = (view.getTag(viewId) as? Long) ?: 0L
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 1000) {
            (activity.viewModel as ConfirmRenewViewModel).apply {
                // When rentType is 1 and agreeResult holds false, submit runs without any
                // agreement check. A null agreeResult does not match false and falls through to
                // the else branch.
                if (rentType == 1 && agreeResult.value == false) {
                    submit()
                } else {
                    //判断是否是选中的状态
                    if (!activity.initialized) {
                        // A hidden agreement row lets the submit go ahead even though initialized
                        // is false. A visible row shows a toast instead.
                        if (activity.binding.llRentAgree.visibility == View.VISIBLE) {
                            AppUtils.showToast("\u8bf7\u5148\u9605\u8bfb\u5e76\u540c\u610f\u534f\u8bae")
                        } else {
                            submit()
                        }
                    } else {
                        submit()
                    }
                }
            }

            view.setTag(viewId, currentTime)
        }
    }
}
