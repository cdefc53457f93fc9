/*
 * One click listener class shared by many screens and dialogs: `kind` selects the action, and
 * `target` is cast to the class that action expects. Most branches close an activity or dismiss a
 * dialog. A few instead navigate, step through a guide, save a flag, or route a dialog's server
 * result to its presenter. Every cast is unchecked, so a kind paired with a target of another type
 * fails with ClassCastException when the view is clicked.
 */
package com.dalribex.appointment.ui.main

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.dalribex.appointment.ui.order.OrderListActivity
import com.dalribex.appointment.ui.selectaddress.SelectTakeCarAddressActivity
import com.dalribex.join.ui.JoinInputAlipayAccountActivity
import com.dalribex.mebikeapp.base.App
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.dialog.FaceAuthNoneDialog
import com.dalribex.mebikeapp.feature.cyvitro.yesterdayincome.dialog.RenewalDialog
import com.dalribex.mebikeapp.feature.belletor.dialog.InputInviteCodeDialog
import com.dalribex.mebikeapp.feature.join.details.JoinSellDialog
import com.dalribex.mebikeapp.feature.login.LoginNewActivity
import com.dalribex.mebikeapp.feature.main.dialog.NewUserDialog
import com.dalribex.mebikeapp.feature.main.teasing.TeasingSuccessActivity
import com.dalribex.mebikeapp.feature.pay.succeed.CompanyFinishActivity
import com.dalribex.mebikeapp.feature.pay.succeed.PayFinishActivity
import com.dalribex.mebikeapp.feature.mirebex.MireBexActivity
import com.dalribex.mebikeapp.feature.mirebex.dialog.HelmetDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.HelmetOpenAlreadyDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.HelmetOpenDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.LockRemindDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.WearHelmetCanDriveDialog
import com.dalribex.mebikeapp.feature.mirebex.exception.finish.BicycleOrderFinishActivity
import com.dalribex.mebikeapp.feature.usercenter.certificate.other.input.TopPictureDialog
import com.dalribex.mebikeapp.feature.usercenter.mycards.CardDetailsActivity
import com.dalribex.mebikeapp.feature.usercenter.mycards.ExchangeResultDialog
import com.mmuu.travel.client.R
import app.navigation.ActivityNavigator
import app.navigation.AndroidUtils
import app.navigation.ContextHelper
import prefs.SpUtils
import app.util2.AppUtils

class MultiClickListener(
    val kind: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as AreaAppointmentMainActivity).finish()
            1 -> (target as OrderListActivity).finish()
            2 -> (target as SelectTakeCarAddressActivity).finish()
            3 -> (target as JoinInputAlipayAccountActivity).finish()
            // This is back navigation through onBackClick for any BaseActivity, except that on a
            // PayFinishActivity the tap does nothing.
            4 -> {
                val activity = target as BaseActivity
                if (activity !is PayFinishActivity) {
                    activity.onBackClick()
                }
            }
            5 -> {
                val dialog = target as FaceAuthNoneDialog
                // Certification is started from the dialog's host activity before the dialog is
                // dismissed, while that activity reference is still read from the dialog.
                ActivityNavigator.startCertify(3, "", dialog.activity)
                dialog.dismiss()
            }
            6 -> (target as RenewalDialog).dismiss()
            7 -> (target as InputInviteCodeDialog).dismiss()
            8 -> (target as JoinSellDialog).dismiss()
            // This is a two-stage back action. The first tap shows the phone layout; once it is
            // shown, a tap hides the phone field's keyboard and finishes the activity.
            9 -> {
                val activity = target as LoginNewActivity
                if (!activity.isPhoneLayoutShown) {
                    activity.showPhoneLayout()
                } else {
                    AndroidUtils.hideKeyboard(activity.phoneEditText, activity)
                    activity.finish()
                }
            }
            // dismissAllowingStateLoss dismisses without throwing even after the host's state has
            // been saved; kinds 14, 15, 16 and 18 use it too.
            10 -> (target as NewUserDialog).dismissAllowingStateLoss()
            11 -> (target as TeasingSuccessActivity).finish()
            12 -> {
                val activity = target as CompanyFinishActivity
                // Kinds 12 and 19 both leave their finish screen by returning home through
                // ActivityNavigator.
                ActivityNavigator.backToHome(activity)
            }
            13 -> {
                val activity = target as MireBexActivity
                // Steps through the guide pages, then closes the guide
                when (activity.status) {
                    0 -> {
                        activity.status++
                        activity.guideImageView.setImageResource(R.drawable.use_bike_guide_2)
                        activity.guideLayout.setBackgroundColor(Color.parseColor("#737373"))
                    }
                    1 -> {
                        activity.status++
                        activity.guideImageView.setImageResource(R.drawable.use_bike_guide_3)
                        activity.nextButton.text = activity.getString(R.string.i_know_button)
                    }
                    else -> {
                        activity.guideLayout.visibility = View.GONE
                        // After the guide closes, a non-empty realNameWarnStr shows the warning
                        // dialog instead of hiding the ride view.
                        if (!TextUtils.isEmpty(activity.realNameWarnStr)) {
                            activity.showWarningDialog()
                        } else {
                            activity.mireBexFragment.mireBexView?.setRideVisible(false)
                        }
                    }
                }
            }
            14 -> (target as HelmetDialog).dismissAllowingStateLoss()
            15 -> (target as HelmetOpenAlreadyDialog).dismissAllowingStateLoss()
            16 -> (target as HelmetOpenDialog).dismissAllowingStateLoss()
            17 -> {
                val dialog = target as LockRemindDialog
                // The LOCK_REMIND flag is saved only when the checkbox is ticked. AppUtils.sp, a
                // shared field, is set again just before the save. The dialog is dismissed either
                // way.
                if (dialog.checkBox.isChecked) {
                    AppUtils.sp = ContextHelper.getSpInstance(App.instance)
                    SpUtils.saveFlag(AppUtils.sp, "LOCK_REMIND")
                }
                dialog.dismiss()
            }
            18 -> (target as WearHelmetCanDriveDialog).dismissAllowingStateLoss()
            19 -> {
                val activity = target as BicycleOrderFinishActivity
                ActivityNavigator.backToHome(activity)
            }
            20 -> (target as TopPictureDialog).dismiss()
            21 -> (target as CardDetailsActivity).finish()
            else -> {
                // The dialog is dismissed first, then the response is routed. Code 200 with data
                // calls onConfirm when isCard is 0 and onAction otherwise. Code 200 with null data
                // calls nothing. Any other code, or a null response, calls onCancel.
                val dialog = target as ExchangeResultDialog
                dialog.dismiss()
                if (dialog.response?.code == 200) {
                    if (dialog.response?.data != null) {
                        if (dialog.response!!.data.isCard == 0) {
                            dialog.presenter?.onConfirm()
                        } else {
                            dialog.presenter?.onAction()
                        }
                    }
                } else {
                    dialog.presenter?.onCancel()
                }
            }
        }
    }
}
