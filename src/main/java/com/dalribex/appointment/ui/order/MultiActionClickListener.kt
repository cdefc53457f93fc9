/*
 * Routes a click to one of many screens or dialogs chosen by the integer action code, casting
 * target to the type that code expects before closing it or running its callbacks. Activities,
 * dialogs and dialog fragments all implement View.OnCreateContextMenuListener, so one field can
 * hold any of them. Every branch uses an unchecked as cast, so the caller must pair each code with
 * an object of the matching type or the click throws ClassCastException.
 */
package com.dalribex.appointment.ui.order

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.dalribex.mebikeapp.dialog.CommonBottomSelectDialog
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.dialog.CloseWechatDialog
import com.dalribex.mebikeapp.dialog.FaceLoadingDialog
import com.dalribex.mebikeapp.feature.appstart.AdvertisementActivity
import com.dalribex.mebikeapp.feature.appstart.guide.GuideActivity
import com.dalribex.mebikeapp.feature.confirmbike.ConfirmMireBexActivity
import com.dalribex.mebikeapp.feature.join.details.JoinDetailsTisDialog
import com.dalribex.mebikeapp.feature.main.MainActivity540
import com.dalribex.mebikeapp.feature.mirebex.dialog.CannotReturnBikeDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.HelmetDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.HelmetOpenAlreadyDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.HelmetOpenDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.NoticeDialog
import com.dalribex.mebikeapp.feature.mirebex.dialog.WearHelmetCanDriveDialog
import com.dalribex.mebikeapp.feature.mirebex.exception.LockExceptionActivity
import com.dalribex.mebikeapp.feature.usercenter.certificate.other.OtherCertificateFinishActivity
import com.dalribex.mebikeapp.feature.usercenter.other.AboutUsActivity
import com.dalribex.mebikeapp.feature.usercenter.other.InputLocationDialog
import com.dalribex.mebikeapp.feature.usercenter.other.MireBexFunctionActivity
import com.dalribex.mebikeapp.feature.usercenter.wallet.main.returncash.ReturnCashDialog
import com.velnono.base.activity.MvvmActivity
import com.velnono.base.util.AppManager
import com.mmuu.travel.client.R
import app.navigation.ActivityNavigator
import prefs.SpUtils

internal class MultiActionClickListener(
    private val target: View.OnCreateContextMenuListener,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> (target as OrderProgressDetailsActivity).finish()

            1 -> {
                (target as CommonBottomSelectDialog).dismiss()
            }

            2 -> (target as BaseActivity).onToolbarReady()

            3 -> {
                (target as CloseWechatDialog).dismiss()
            }

            4 -> {
                (target as FaceLoadingDialog).dismiss()
            }

            5 -> {
                (target as AdvertisementActivity).let {
                    // The countdown may be unset; cancelling it and clearing every queued handler
                    // message keeps delayed work from firing after the page finishes.
                    val timer = it.countDownTimer
                    if (timer != null) {
                        timer.cancel()
                    }
                    it.getHandler().removeCallbacksAndMessages(null)
                    it.finish()
                    // Called after finish so the exit uses the anim_no and dialog_out animations
                    // instead of the default transition.
                    it.overridePendingTransition(R.anim.anim_no, R.anim.dialog_out);
                }
            }

            6 -> {
                (target as GuideActivity).let {
                    // commit writes synchronously, so the true FIRST_GUIDE value is stored before
                    // MainActivity540 starts; the guide then finishes so back does not return to
                    // it.
                    SpUtils.getSharedPreferences().edit().putBoolean("FIRST_GUIDE", true).commit()
                    Intent(it, MainActivity540::class.java).let { intent ->
                        it.startActivity(intent)
                        it.finish()
                    }
                }
            }

            7 -> {
                (target as ConfirmMireBexActivity).finish()
            }

            8 -> {
                (target as JoinDetailsTisDialog).dismiss()
            }

            9 -> {
                (target as CannotReturnBikeDialog).let {
                    // The dialog is dismissed before the optional confirm listener runs; with no
                    // listener set, the click only closes it.
                    it.dismiss()
                    it.confirmListener?.onConfirm()
                }
            }

            10 -> {
                (target as HelmetDialog).let {
                    // The optional top-click callback runs before dismissal;
                    // dismissAllowingStateLoss permits closing even after the host saved its
                    // state.
                    it.onTopClick?.invoke()
                    it.dismissAllowingStateLoss()
                }
            }

            11 -> {
                (target as HelmetOpenAlreadyDialog).dismissAllowingStateLoss()
            }

            12 -> {
                (target as HelmetOpenDialog).let {
                    // Same order as code 10: the optional close callback first, then the
                    // dismissal.
                    it.onCloseCallback?.invoke()
                    it.dismissAllowingStateLoss()
                }
            }

            13 -> {
                (target as NoticeDialog).dismissAllowingStateLoss()
            }

            14 -> {
                (target as WearHelmetCanDriveDialog).let {
                    // Navigation uses the fragment's activity before dismissing, while the dialog
                    // is still attached to it.
                    ActivityNavigator.openHelmetPage(it.activity)
                    it.dismissAllowingStateLoss()
                }
            }

            15 -> {
                (target as LockExceptionActivity).finish()
            }

            16 -> {
                (target as OtherCertificateFinishActivity).let {
                    when {
                        // If a UserCenterActivity is already in the stack, return to it rather
                        // than start a second copy; this branch does not call finish on the
                        // certificate page itself.
                        AppManager.instance.containsActivity("UserCenterActivity") -> {
                            AppManager.instance.backToActivity("UserCenterActivity")
                        }

                        else -> ActivityNavigator.startUserCenter(it)
                    }
                }
            }

            17 -> {
                (target as AboutUsActivity).let {
                    // PAGE_NO counts taps: starting from 0, nine taps raise it to 9, and the tenth
                    // opens InputLocationDialog and resets it to 0, so each opening takes ten
                    // taps.
                    if (it.PAGE_NO == 9) {
                        it.PAGE_NO = 0
                        InputLocationDialog().show(
                            it.supportFragmentManager,
                            "InputLocationDialog"
                        )
                    } else {
                        it.PAGE_NO++
                    }
                }
            }

            18 -> (target as MireBexFunctionActivity).finish()

            19 -> {
                (target as ReturnCashDialog).let {
                    it.onCancel?.invoke()
                    it.dismiss()
                }
            }

            // Code 20 accepts any plain Dialog, not a specific subclass; any code not listed falls
            // to the else branch and finishes target as an MvvmActivity.
            20 -> {
                (target as Dialog).dismiss()
            }

            else -> {
                (target as MvvmActivity<*, *>).finish()
            }
        }
    }
}
