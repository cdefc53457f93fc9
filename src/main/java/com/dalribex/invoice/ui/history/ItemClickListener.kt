/*
 * One click listener serves four separate call sites, and `kind` decides how `target` and
 * `payload` are cast. Kind 0 passes an invoice to the history adapter's callback. Kind 1 may
 * navigate, then closes a coupon dialog. Kind 2 opens a product link from a fragment. Any other
 * kind passes a write-off entity to an adapter callback. Arguments that do not match the kind fail
 * with ClassCastException when clicked.
 */
package com.dalribex.invoice.ui.history

import android.view.View
import app.navigation.ActivityNavigator
import com.dalribex.invoice.data.entity.InvoiceBo
import com.dalribex.mebikeapp.base.coupon.CouponDialog
import com.dalribex.mebikeapp.feature.mirebex.MireBexFragment
import com.dalribex.mebikeapp.feature.usercenter.douinwriteoff.adapter.WriteOffOrderAdapter
import com.dalribex.mebikeapp.feature.usercenter.douinwriteoff.entity.DouinWriteOffEntity
import com.velnono.common.project.data.entity.coupon.CardMallCouponEntity

class ItemClickListener(private val kind: Int, private val target: Any?, private val payload: Any?) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as InvoiceHistoryAdapter).onItemClickListener?.invoke(payload as InvoiceBo)
            1 -> {
                val type = target as Int?
                val couponDialog = payload as CouponDialog
                // Only type 3 navigates, but the dialog is dismissed every time, even if its state
                // is already saved.
                if (type == 3) {
                    ActivityNavigator.openTarget(0, couponDialog.activity)
                }
                couponDialog.dismissAllowingStateLoss()
            }
            2 -> {
                val fragment = target as MireBexFragment
                val data = payload as CardMallCouponEntity.CardMallCouponProductItemData
                ActivityNavigator.openWebPage(fragment.activity, "", data.hrefUrl)
            }
            else -> (target as WriteOffOrderAdapter).callback?.invoke(payload as DouinWriteOffEntity)
        }
    }
}
