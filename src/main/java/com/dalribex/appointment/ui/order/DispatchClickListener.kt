/*
 * Routes clicks from many unrelated screens and dialogs through one listener. clickType picks the
 * action, and target is cast to the class that action expects. Most branches finish an activity or
 * dismiss a dialog; a few forward to a callback held by the target, start another screen or send a
 * request. Pairing clickType with target's class is the caller's contract, because each `as` cast
 * throws ClassCastException on a mismatch at click time. Any clickType not listed, including
 * negatives or values above 17, falls to the TopBar branch.
 */
package com.dalribex.appointment.ui.order

import android.os.Bundle
import android.view.View
import app.net.ApiRequest
import tasks.SendEmailCallback
import app.util2.AppUtils
import com.dalribex.energy.ui.rent.order.details.OrderWriteOffDialog
import com.dalribex.mebikeapp.base.coupon.CouponDialog
import com.dalribex.mebikeapp.dialog.CloseWechatDialog
import com.dalribex.mebikeapp.feature.confirmbike.bike.BikeConfirmUseActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.buyResult.BuyResultActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.nearBike.NearBikeActivity
import com.dalribex.mebikeapp.feature.belletor.dialog.InputInviteCodeDialog
import com.dalribex.mebikeapp.feature.join.details.JoinSellDialog
import com.dalribex.mebikeapp.feature.main.MainDisagreePrivacyAgreementFragment
import com.dalribex.mebikeapp.feature.scan.mirebex.ConfirmMireBex580Activity
import com.dalribex.mebikeapp.feature.mirebex.dialog.HelmetOpenDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.NoticeDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.WearHelmetCanDriveDialog
import com.dalribex.mebikeapp.feature.usercenter.moreservice.MoreServiceActivity
import com.dalribex.mebikeapp.feature.usercenter.wallet.main.returncash.ReturnCashDialog
import com.dalribex.mebikeapp.feature.appeal.appeal_detail.AppealDetailActivity as AppealDetailsActivity
import com.velnono.base.fragment.MvvmFragment
import com.velnono.base.project.recyclerview.adapter.AdapterWrapper
import com.velnono.base.widget.TopBar
import com.velnono.network.data.BaseResponse
import java.util.HashMap

class DispatchClickListener(val clickType: Int, val target: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                val activity = target as OrderDetailsActivity
                activity.finish()
            }
            1 -> {
                val it = target as OrderWriteOffDialog
                it.dismiss()
            }
            2 -> {
                val it = target as CouponDialog
                // dismissAllowingStateLoss lets the dismissal go through even after the host's
                // state has been saved.
                it.dismissAllowingStateLoss()
            }
            3 -> {
                val it = target as CloseWechatDialog
                // The dialog's action runs before dismiss, and only when a listener is set. The
                // dialog closes either way.
                it.clickListener?.onAction()
                it.dismiss()
            }
            4 -> {
                val activity = target as BikeConfirmUseActivity
                activity.finish()
            }
            5 -> {
                val activity = target as BuyResultActivity
                val bundle = Bundle()
                // The next screen gets orderNo, a fixed orderStatus of 0 and goodsType. orderNo
                // must be non-null here, since the !! in the launcher call throws otherwise.
                bundle.putString("orderNo", activity.orderNo)
                bundle.putInt("orderStatus", 0)
                bundle.putInt("goodsType", activity.goodsType)
                NearBikeActivity.NearBikeLauncher.startWithDefaults(activity, activity.orderNo!!, bundle, 1)
            }
            6 -> {
                val it = target as InputInviteCodeDialog
                // With intentType 2 the dialog acts as an email form: the field text is posted as
                // an email address instead of being returned as an invite code.
                if (it.intentType == 2) {
                    // An empty field shows a toast and returns before any request is made.
                    if (it.inviteCodeEdit.text.toString().isEmpty()) {
                        AppUtils.showToast("请输入邮箱地址")
                        return
                    }
                    val map = HashMap<String, Any?>()
                    map["orderNo"] = it.orderNo
                    // type is sent only when nonzero, so a zero type leaves the key out of the
                    // request map.
                    if (it.type != 0) {
                        map["type"] = it.type
                    }
                    map["emailAddress"] = it.inviteCodeEdit.text
                            .toString().trim()
                    // The dialog's activity is the request context, and SendEmailCallback receives
                    // the dialog itself to handle the result.
                    ApiRequest.postWithDialog(it.activity, "/join/insert/sendEmail", map, true,
                            SendEmailCallback(it), BaseResponse::class.java)
                } else {
                    // With no listener or an empty field the tap does nothing and the dialog stays
                    // open.
                    if (it.listener != null && it.inviteCodeEdit.text
                                    .toString().isNotEmpty()) {
                        it.listener!!.onConfirm(it.inviteCodeEdit.text.toString())
                        it.dismiss()
                    }
                }
            }
            7 -> {
                val it = target as JoinSellDialog
                // sellInfo is invoked only if set, and the dialog is dismissed either way.
                it.sellInfo?.onAction()
                it.dismiss()
            }
            8 -> {
                // Delegates to a helper on the fragment's class, passing the fragment in.
                MainDisagreePrivacyAgreementFragment.showAgreementDialog(target as MainDisagreePrivacyAgreementFragment)
            }
            9 -> {
                val activity = target as ConfirmMireBex580Activity
                activity.finish()
            }
            // The order of branches in the when does not matter; 10 and 11 match by value.
            11 -> {
                val it = target as NoticeDialog
                it.dismissAllowingStateLoss()
            }
            10 -> {
                val it = target as HelmetOpenDialog
                it.dismissAllowingStateLoss()
            }
            12 -> {
                val it = target as WearHelmetCanDriveDialog
                it.dismissAllowingStateLoss()
            }
            13 -> {
                val it = target as MoreServiceActivity
                it.finish()
            }
            14 -> {
                val it = target as ReturnCashDialog
                // This branch does not dismiss the dialog itself, and a null onConfirm makes the
                // tap a no-op.
                it.onConfirm?.invoke()
            }
            15 -> {
                val it = target as AppealDetailsActivity
                it.finish()
            }
            16-> {
                val fragment = target as MvvmFragment<*, *>
                // A null mActivity makes the tap a no-op.
                fragment.mActivity?.finish()
            }
            17-> {
                // Passes both the wrapper and the clicked view to the static onItemClick helper.
                AdapterWrapper.onItemClick(target as AdapterWrapper<*, *>, view)
            }
            else -> {
                // This is the fallback for every unlisted clickType. A null onBackClick makes the
                // tap a no-op.
                val it = target as TopBar
                it.onBackClick?.invoke()
            }
        }
    }
}
