package com.dalribex.appointment.ui.order

import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The appeal of an appointment order. The appeal form is the app's appeal page ("/app/appeal"),
 * opened for the order with intentType 1, as from the order details.
 */
class AppAppealOrderActivity {

    object Navigator {
        fun toAppAppealOrder(context: Context, orderNo: String) {
            val bundle = Bundle()
            bundle.putString("orderNo", orderNo)
            bundle.putInt("intentType", 1)
            try {
                ARouter.getInstance().build("/app/appeal").with(bundle).navigation(context)
            } catch (e: Exception) {
            }
        }
    }
}
