/*
 * Confirms a bike ride: it shows the area introduction until a preference says otherwise, then
 * reacts to string events from ConfirmMireBexViewModel. A true value on the LiveDataBus
 * "FaceAuthentication" channel triggers viewModel.submit(), and the outcome comes back as an
 * actionEvent string. Success routes by the entity's orderStatus, and failure routes by
 * submitErrorCode to dialogs, auth pages or a toast. Other events open the price rule page, the
 * stop-bike page or the unpaid-order dialog. The bus channel is removed in onDestroy.
 */
package com.dalribex.mebikeapp.feature.confirmbike

import app.util.CommonUtils
import app.util.toast
import android.os.Bundle
import bus.LiveDataBus
import com.dalribex.appointment.ui.order.MultiActionClickListener
import com.dalribex.mebikeapp.databinding.ActivityConfirmMireBexBinding
import com.dalribex.mebikeapp.dialog.areaintroduce.AreaIntroduceDialog
import com.dalribex.mebikeapp.feature.main.dialog.HaveNoPayDialog
import com.velnono.common.dialog.DoubleButtonTipsDialog
import com.velnono.common.project.data.dateenum.RequestResultCodeEnum
import com.velnono.common.project.ui.BaseActivity
import com.mmuu.travel.client.R
import session.AppSession
import screen.ScreenUtils
import prefs.SpUtils
import app.face.FaceVerifyController
import app.navigation.ActivityNavigator

class ConfirmMireBexActivity :
    BaseActivity<ConfirmMireBexViewModel, ActivityConfirmMireBexBinding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun getLayoutId(): Int = R.layout.activity_confirm_use_bike

    override fun initView(savedInstanceState: Bundle?) {
        binding.mTopBarLayout.addBackButton()
            ?.setOnClickListener(
                MultiActionClickListener(
                    this,
                    7
                )
            )

        // The introduction dialog is shown whenever this preference flag is not true.
        if (!SpUtils.getBoolean("CONFIRM_USE_BIKE_AREA_INTRODUCE_TIP_KEY")) {
            AreaIntroduceDialog.Launcher.show(this, true)
        }

        val mLiveEvent =
            LiveDataBus.Holder.instance.with<Boolean>("FaceAuthentication")
        // Observed with this activity as owner. Only an explicit true submits; false or null does
        // nothing.
        mLiveEvent.observe(this, {
            if (it == true) {
                viewModel.submit()
            }
        })
    }

    override fun initObserve() {
        viewModel.apply {
            // Null events are dropped, and strings matching no branch are ignored.
            actionEvent.observe(this@ConfirmMireBexActivity, {
                it ?: return@observe
                when (it) {
                    "PRICE_RULE_CLICK_LISTENER" -> {
                        val activity = this@ConfirmMireBexActivity
                        ActivityNavigator.toWebPage(
                            activity,
                            activity.resources.getString(R.string.price_rule),
                            priceRuleUrl
                        )
                    }

                    "SUBMIT_ORDER_SUCCESS" -> {
                        // A null submitOrderEntity ends handling, and orderStatus values other
                        // than 200 and 300 do nothing.
                        val values = submitOrderEntity ?: return@observe
                        when (values.orderStatus) {
                            200 -> ActivityNavigator.toBikeUse(
                                values.bikeId,
                                values.bikeLockType, values.carType,
                                this@ConfirmMireBexActivity,
                                values.orderNo,
                                values.realNameWarnStr,
                                values.specialMsg
                            )

                            300 -> {
                                // orderNo is assigned on the dialog after show() has been called.
                                HaveNoPayDialog(this@ConfirmMireBexActivity).apply {
                                    show()
                                    orderNo = values.orderNo
                                }
                            }
                        }
                    }

                    "SUBMIT_ORDER_FAIL" -> {
                        // Codes not listed here fall to else and toast errorMessage.
                        when (submitErrorCode) {
                            RequestResultCodeEnum.CODE_421.code -> {
                                // A single-button dialog that cannot be cancelled and shows
                                // errorMessage; createDialog runs before show.
                                DoubleButtonTipsDialog.TipsDialogBuilder(supportFragmentManager).run {
                                    buttonType = DoubleButtonTipsDialog.TipsDialogBuilder.ONE_BUTTON
                                    cancelable = false
                                    confirmText = getString(R.string.i_know_button)
                                    content = errorMessage
                                    iconRes = R.mipmap.icon_tips_warning
                                    createDialog()
                                    show()
                                }
                            }
                            RequestResultCodeEnum.CODE_416.code,
                            RequestResultCodeEnum.CODE_404.code -> {
                                ActivityNavigator.toAuthPage(this@ConfirmMireBexActivity)
                            }
                            // Opens the same page as 416 and 404, but sets
                            // ScreenUtils.redirectFlag to 1 first.
                            RequestResultCodeEnum.CODE_418.code,
                            RequestResultCodeEnum.CODE_417.code -> {

                                ScreenUtils.redirectFlag = 1
                                ActivityNavigator.toAuthPage(this@ConfirmMireBexActivity)
                            }

                            // Sets the same flag before opening the real-name page instead.
                            RequestResultCodeEnum.CODE_473.code -> {
                                ScreenUtils.redirectFlag = 1
                                ActivityNavigator.toRealNameAuth(this@ConfirmMireBexActivity)
                            }
                            // A two-button dialog whose cancel button uses the
                            // contact_customer_service text with main-colour styling. The dialog's
                            // listener is ConfirmMireBexHelper.
                            RequestResultCodeEnum.CODE_407.code -> {
                                DoubleButtonTipsDialog.TipsDialogBuilder(supportFragmentManager).run {
                                    buttonType = DoubleButtonTipsDialog.TipsDialogBuilder.TWO_BUTTON
                                    cancelText = getString(R.string.contact_customer_service)
                                    cancelBackgroundRes = R.drawable.round_main_color_storke_bg
                                    cancelTextColorRes = R.color.main_color
                                    confirmText = getString(R.string.i_know_button)
                                    content = errorMessage
                                    iconRes = R.mipmap.icon_tips_warning
                                    listener =
                                        ConfirmMireBexHelper(this@ConfirmMireBexActivity)
                                    createDialog()
                                    show()
                                }
                            }

                            // Both 600 and 601 set CommonUtils.sdkVersion to 5 first. 600 then
                            // opens the bike status page with 3 and an empty string, and 601
                            // constructs a FaceVerifyController.
                            RequestResultCodeEnum.CODE_600.code -> {
                                CommonUtils.sdkVersion = 5
                                ActivityNavigator.toBikeStatus(
                                    3,
                                    "",
                                    this@ConfirmMireBexActivity
                                )
                            }

                            RequestResultCodeEnum.CODE_601.code -> {
                                CommonUtils.sdkVersion = 5
                                FaceVerifyController(this@ConfirmMireBexActivity)
                            }

                            else -> {
                                errorMessage.toast()
                            }
                        }
                    }

                    "STOP_BIKE_BUTTON_CLICK_LISTENER" -> {
                        // Location, city and mode come from AppSession, not from this screen.
                        ActivityNavigator.toStopBike(
                            this@ConfirmMireBexActivity, 3,
                            AppSession.defaultLatitude,
                            AppSession.defaultLongitude,
                            AppSession.cityId,
                            AppSession.mode
                        )
                    }

                    "SUBMIT_ORDER_PAY" -> {
                        // The order number comes from the view model's orderNo, not from
                        // submitOrderEntity as in the success path.
                        HaveNoPayDialog(this@ConfirmMireBexActivity).apply {
                            show()
                            orderNo = this@ConfirmMireBexActivity.viewModel.orderNo
                        }
                    }
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes, by key, the channel observed in initView.
        LiveDataBus.Holder.instance.remove("FaceAuthentication")
    }
}
