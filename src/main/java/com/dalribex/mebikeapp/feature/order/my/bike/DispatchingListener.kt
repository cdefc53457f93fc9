/*
 * Sends callbacks from many screens and dialogs through one listener object: list item taps, tab
 * titles, pay confirmation, code resend, input confirmation and one-key-login status. Each
 * instance is built with a target and an integer kind. Handlers that switch on kind cast target to
 * the class that kind expects, so a mismatched pair fails with a ClassCastException at the first
 * callback. onConfigureTab, onResendCode, onPayConfirm and getOpenLoginAuthStatus ignore kind and
 * assume one fixed target type. The listener keeps no state of its own; it reads and writes fields
 * on the target and on shared holders such as AppUtils.carType.
 */
package com.dalribex.mebikeapp.feature.order.my.bike

import com.dalribex.mebikeapp.data.response.area.AreaResponse
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.dispatch.BundleUtils
import bus.MessageBus
import callback.SelectionListener
import listener.ClickListener
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.data.response.center.StrokeResponse
import com.dalribex.mebikeapp.data.response.center.UserCenterResponse
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.dialog.LeftRightButtonTipsDialog
import com.dalribex.mebikeapp.feature.exclusive.personalChangeBattery.PersonalChangeBatteryActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.sendprogress.SendProgressActivity
import com.dalribex.mebikeapp.feature.belletor.dialog.BuyBelleTorDialog
import com.dalribex.mebikeapp.feature.login.VercodeDialog
import com.dalribex.mebikeapp.feature.pay.payment.PayMethodFragment
import com.dalribex.mebikeapp.feature.pay.payment840.Payment840Activity
import com.dalribex.mebikeapp.feature.pay.payment840.PaymentViewModel
import com.dalribex.mebikeapp.feature.peoplego.map.CheckNearBikeActivity
import com.dalribex.mebikeapp.feature.personal.company.rescue_describe.RescueDescribeActivity
import com.dalribex.mebikeapp.feature.personal.company.mirebex.ChangeBatteryListener
import com.dalribex.mebikeapp.feature.personal.company.mirebex.ChangeBikeDialog
import com.dalribex.mebikeapp.feature.personal.company.mirebex.PersonalMireBexFragment
import com.dalribex.mebikeapp.feature.personal.main.bike.car_buy_select.CalraNoSelectActivity
import com.dalribex.mebikeapp.feature.personal.main.bike.car_mall.MireBexTypeDialog
import com.dalribex.mebikeapp.feature.mirebex.ui.MireBexActivity
import com.dalribex.mebikeapp.feature.usercenter.UserCenterFragment
import com.dalribex.mebikeapp.feature.usercenter.certificate.CertificateChangePhoneDialog
import com.dalribex.mebikeapp.feature.usercenter.certificate.CertificateFailedDialog
import com.dalribex.mebikeapp.feature.usercenter.certificate.ChangePhoneDialogCallback
import com.dalribex.mebikeapp.feature.usercenter.changephone.InputVerificationCodeFragment
import com.dalribex.mebikeapp.feature.usercenter.invoice.history.InvoiceHistoryActivity
import com.dalribex.mebikeapp.feature.usercenter.invoice.history.details.InvoiceHistoryDetailsActivity
import com.dalribex.mebikeapp.feature.usercenter.mycards.coupons.CouponsDetailsActivity
import com.dalribex.mebikeapp.feature.usercenter.mycards.coupons.CouponsFragment
import com.dalribex.mebikeapp.feature.usercenter.stroke.StrokeListFragment
import com.dalribex.mebikeapp.feature.usercenter.wallet.WarningReturnCashDialog
import com.dalribex.mebikeapp.feature.usercenter.wallet.main.returncash.ReturnCashActivity
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.velnono.network.data.BaseResponse
import com.mmuu.travel.client.R
import app.navigation.ContextHelper
import screen.ScreenUtils
import image.ImageUtils
import app.callback.InputDialog
import app.net.ApiRequest
import rescue.PrePayCallback
import app.navigation.ActivityNavigator
import app.navigation.ResourceUtils
import app.util2.AppUtils
import app.util.CommonUtils
import app.callbacks.CallbackRouter

/**
 * Shared listener whose behaviour is chosen by [kind]; [target] is the screen or dialog it acts on.
 */
class DispatchingListener(
    val target: View.OnCreateContextMenuListener,
    val kind: Int
) : BaseCommonAdapter.OnItemClickListener,
    TabLayoutMediator.TabConfigurationStrategy,
    SelectionListener,
    BuyBelleTorDialog.OnPayConfirmListener,
    ClickListener,
    VercodeDialog.VercodeConfirmListener,
    WarningReturnCashDialog.OnLeftClickListener,
    OpenLoginAuthListener,
    io.reactivex.functions.Consumer<Any?> {

    /**
     * Area results are not drawn here; they are forwarded so that map drawing stays in
     * onListReady.
     */
    override fun onAreasLoaded(areas: List<*>) {
        onListReady(areas)
    }

    /**
     * A null list is passed through to drawForbiddenAreas unchanged. If the map presenter or
     * controller is null, the safe call skips drawing and nothing is reported.
     */
    fun onListReady(list: List<*>?) {
        // Kind 3 draws onto the nearby-bike map. Every other kind, including ones meant for
        // unrelated callbacks, expects a MireBexActivity.
        when (kind) {
            3 -> {
                val activity = target as CheckNearBikeActivity
                // The unchecked cast does not inspect the elements, so a list of another element
                // type only fails later, when the drawing code reads an element.
                @Suppress("UNCHECKED_CAST")
                activity.mapPresenter?.drawForbiddenAreas(list as List<AreaResponse.DataBean.AreaVosBean>)
            }
            else -> {
                val activity = target as MireBexActivity
                @Suppress("UNCHECKED_CAST")
                activity.mapController?.drawForbiddenAreas(list as List<AreaResponse.DataBean.AreaVosBean>)
            }
        }
    }

    /**
     * The meaning of position depends on kind: it indexes whichever list the cast target exposes,
     * so it must be in range for that list.
     */
    override fun onItemClick(position: Int) {
        when (kind) {
            // Returns silently when the adapter or its data is null. Otherwise every row is
            // treated as a TripsBean.
            0 -> {
                val fragment = target as MireBexOrderListFragment
                val adapter = fragment.mAdapter
                if (adapter == null) return
                val trips = adapter.data
                if (trips == null) return
                // carType is stored in the shared AppUtils field before either navigation, so it
                // is set for both branches.
                AppUtils.carType = (trips[position] as StrokeResponse.DataBean.TripsBean).carType
                // A payStatus of -1 opens payment with the order, bike and lock details. Any other
                // status opens the order detail page by orderNo alone.
                if ((trips[position] as StrokeResponse.DataBean.TripsBean).payStatus == -1) {
                    ActivityNavigator.navigateToPayment(fragment.activity,
                        (trips[position] as StrokeResponse.DataBean.TripsBean).orderNo,
                        (trips[position] as StrokeResponse.DataBean.TripsBean).bikeId,
                        (trips[position] as StrokeResponse.DataBean.TripsBean).bikeLockType,
                        (trips[position] as StrokeResponse.DataBean.TripsBean).carType)
                } else {
                    ActivityNavigator.navigateToOrderDetail(fragment.activity, (trips[position] as StrokeResponse.DataBean.TripsBean).orderNo)
                }
            }
            // Single-choice selection over payDataList. It acts only when the tapped row has no
            // micoinType entries and is not already selected; tapping the selected row again
            // changes nothing.
            1 -> {
                val fragment = target as PayMethodFragment
                val payDataList = fragment.payDataList
                if (CommonUtils.isCollectionEmpty(payDataList[position].micoinType) && payDataList[position].selectStatus == 0) {
                    // Every row is cleared before the tapped one is set to 1, so exactly one row
                    // stays selected.
                    for (bean in payDataList) {
                        bean.selectStatus = 0
                    }
                    payDataList[position].selectStatus = 1
                    // Only the first row's micoinType entries are checked. Each selected entry
                    // with isMiCoinRecharge == 1 is deselected, and -1 is posted on the
                    // "miCoinType" bus channel so that listeners drop the coin choice.
                    val clearSelectMiCoin = payDataList[0].micoinType
                    clearSelectMiCoin?.forEach { selectMicoin ->
                        if (selectMicoin.isMiCoinRecharge == 1) {
                            if (selectMicoin.isSelected) {
                                selectMicoin.isSelected = false
                                MessageBus.Holder.INSTANCE.with<Int>("miCoinType").post(-1)
                            }
                        }
                    }
                    val adapter = fragment.adapter
                    adapter?.notifyDataSetChanged()
                }
            }
            // The position goes to the dialog's listener as a String, for example "2" for the
            // third row. The dialog closes even when no listener is set.
            5 -> {
                val dialog = target as ChangeBikeDialog
                val selectListener = dialog.selectListener
                if (selectListener != null) {
                    selectListener.onSelected(position.toString())
                }
                dialog.dismiss()
            }
            6 -> {
                val fragment = target as PersonalMireBexFragment
                // operateMode is reset to 0 before any branch, including item ids that match no
                // case.
                fragment.operateMode = 0
                val operateList = fragment.energyItems
                // The branch is chosen by the item's id, not by its position. Ids 1, 2 and 4 open
                // the exchange dialog, with mode 1 for id 1 and mode 2 for ids 2 and 4; ids with
                // no case do nothing apart from the reset above.
                when (operateList[position].id) {
                    1 -> fragment.showExchangeDialog(position, 1)
                    2, 4 -> {
                        fragment.showExchangeDialog(position, 2)
                    }
                    3 -> {
                        if (fragment.activity == null) return
                        val isExistChangeBattery = fragment.energyItem?.isExistChangeBattery
                        // The nested checks resolve isExistChangeBattery as follows: 1 shows the
                        // upgrade tips dialog, 2 shows the toast and opens SendProgressActivity, 3
                        // only shows the toast, and null or any other value opens the exchange
                        // dialog in mode 2.
                        if (isExistChangeBattery == null || isExistChangeBattery != 1) {
                            if (isExistChangeBattery == null || isExistChangeBattery != 2) {
                                if (isExistChangeBattery == null || isExistChangeBattery != 3) {
                                    fragment.showExchangeDialog(position, 2)
                                } else {
                                    AppUtils.showToast(operateList[position].toastDesc)
                                }
                            } else {
                                AppUtils.showToast(operateList[position].toastDesc)
                                val energyItem = fragment.energyItem
                                // This path is reached only when isExistChangeBattery is 2, so the
                                // last argument evaluates to 2. For example,
                                // energyItem.isExistChangeBattery = 2 is not 1, so the expression
                                // gives 2.
                                SendProgressActivity.start(fragment.activity!!, 1, fragment.presenter42?.orderNo,
                                    fragment.energyItem?.changeBatteryId,
                                    if (energyItem == null || energyItem.isExistChangeBattery != 1) 2 else 1)
                            }
                        } else {
                            // The returned dialog gets a ChangeBatteryListener bound to this
                            // fragment and position, so the dialog's answer is handled outside
                            // this class.
                            LeftRightButtonTipsDialog.showWithDefaults(fragment.childFragmentManager,
                                "您发起一个免费上门换电\n是否要升级为紧急上门换电", 2, R.mipmap.change_battery_update_icon).listener =
                                ChangeBatteryListener(fragment, position)
                        }
                    }
                    // The non-null assertions require an attached activity and a non-null
                    // energyItem.isElectricLock; otherwise this throws a NullPointerException.
                    5 -> {
                        PersonalChangeBatteryActivity.launch(fragment.activity!!,
                            fragment.bikeId,
                            fragment.energyItem?.isElectricLock!!,
                            fragment.energyItem?.lockDesc
                        )
                    }
                }
            }
            // The bike image changes to the tapped colour, and colorId records the choice for
            // later use by the activity.
            7 -> {
                val activity = target as CalraNoSelectActivity
                val binding = activity.mBinding
                ImageUtils.loadImage(binding.bikeImageIv, activity.colors[position].bikeImgUrl)
                // All isClick flags are cleared before the tapped one is set, so exactly one
                // colour is marked. notifyDataSetChanged then redraws every row.
                for (recommendColors in activity.colors) {
                    recommendColors.isClick = false
                }
                activity.colors[position].isClick = true
                activity.colorId = activity.colors[position].colorId
                activity.colorAdapter?.notifyDataSetChanged()
            }
            // Opens the tapped entry's link page with its title and URL. dismissAllowingStateLoss
            // lets the dialog close even after the host has saved its state.
            8 -> {
                val dialog = target as MireBexTypeDialog
                ActivityNavigator.navigateToWebPage(dialog.activity, dialog.dataList[position].herfTitle, dialog.dataList[position].herfUrl)
                dialog.dismissAllowingStateLoss()
            }
            // Each service item is cast to ServiceBean, so the list must hold only that type.
            11 -> {
                val fragment = target as UserCenterFragment
                fragment.onServiceItemClick(fragment.serviceItems[position] as UserCenterResponse.DataBean.ServiceBean)
            }
            14 -> {
                val activity = target as InvoiceHistoryActivity
                val invoiceRecordsList = activity.invoiceRecordsList
                val invoiceId = invoiceRecordsList[position].invoiceId
                val invoiceStatus = invoiceRecordsList[position].invoiceStatus
                // The details screen receives the invoice id and status as the extras "invoiceId"
                // and "invoiceStatus".
                val intent = Intent(activity, InvoiceHistoryDetailsActivity::class.java)
                intent.putExtra("invoiceId", invoiceId)
                intent.putExtra("invoiceStatus", invoiceStatus)
                activity.startActivity(intent)
            }
            15 -> {
                val fragment = target as CouponsFragment
                // requireActivity throws IllegalStateException if the fragment is not attached.
                // The coupon id travels under the key "couponId".
                val activity = fragment.requireActivity()
                val bundle = BundleUtils.createBundle("couponId", fragment.userCoupons[position].id)
                val intent = Intent(activity, CouponsDetailsActivity::class.java)
                intent.putExtras(bundle)
                ContextHelper.Launcher.startActivity(activity, intent, null)
            }
            else -> {
                // Unlike kind 0, this checks for an empty trip list, where nothing happens. In
                // both branches carType is still written to AppUtils before navigating.
                val fragment = target as StrokeListFragment
                val trips = fragment.trips
                if (!CommonUtils.isCollectionEmpty(trips)) {
                    if ((trips[position] as StrokeResponse.DataBean.TripsBean).payStatus == -1) {
                        AppUtils.carType = (trips[position] as StrokeResponse.DataBean.TripsBean).carType
                        // The "" + concatenation passes orderNo on as a String.
                        ActivityNavigator.navigateToPayment(fragment.activity,
                            "" + (trips[position] as StrokeResponse.DataBean.TripsBean).orderNo,
                            (trips[position] as StrokeResponse.DataBean.TripsBean).bikeId,
                            (trips[position] as StrokeResponse.DataBean.TripsBean).bikeLockType,
                            (trips[position] as StrokeResponse.DataBean.TripsBean).carType)
                    } else {
                        AppUtils.carType = (trips[position] as StrokeResponse.DataBean.TripsBean).carType
                        ActivityNavigator.navigateToOrderDetail(fragment.activity, (trips[position] as StrokeResponse.DataBean.TripsBean).orderNo)
                    }
                }
            }
        }
    }

    /**
     * Tab titles come from the view model's payList at the same position. When the LiveData has no
     * value yet, the tab gets empty text.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val activity = target as Payment840Activity
        val viewModel = activity.viewModel as PaymentViewModel
        val bean = viewModel.payList.value?.get(position)
        tab.setText(bean?.payTitle ?: "")
    }

    override fun onResendCode() {
        val fragment = target as InputVerificationCodeFragment
        // Asks the user-center presenter to send a code to the fragment's phone with the first
        // argument 2.
        fragment.userCenterPresenter.sendVerificationCode(2, fragment.phone)
    }

    /**
     * The pay type and invite code are forwarded unchanged, with the invite code taking the
     * message parameter.
     */
    override fun onConfirm3(payType: Int, inviteCode: String?) {
        onPayConfirm(payType, inviteCode)
    }

    /**
     * The purchase dialog is dismissed and the chosen type is stored on the activity before the
     * pre-pay request is built. With no presenter, only those two steps happen.
     */
    fun onPayConfirm(type: Int, message: String?) {
        val activity = target as RescueDescribeActivity
        if (activity.belleTorDialog != null) {
            activity.belleTorDialog!!.dismiss()
        }
        activity.type = type
        val presenter = activity.rescuePresenter
        if (presenter != null) {
            val host = presenter.host
            // The request is sent only when the presenter has a host. Otherwise disposable is
            // null.
            val disposable = if (host != null) {
                val view = presenter.view
                // Emergency rescue pre-pay request
                val params = hashMapOf<String, Any?>(
                    "bikeId" to view.getBikeId(),
                    "pmallOrderMainId" to view.getPmallOrderMainId(),
                    "pmallSubOrderNo" to view.getPmallSubOrderNo(),
                    "rescueLongitude" to view.getRescueLongitude(),
                    "rescueLatitude" to view.getRescueLatitude(),
                    "rescueAddress" to view.getRescueAddress(),
                    "description" to view.getDescription(),
                    "imagesURL" to view.getImagesURL(),
                    "payMethod" to view.getPayMethod(),
                    "paymentType" to 24
                )
                // All request fields are read from the presenter's view at call time. The response
                // is parsed as PayByOtherResponse and handled by PrePayCallback.
                ApiRequest.postRequest(host.context, "/pmall/emergency/createPrePay", params, true,
                    PrePayCallback(presenter), PayByOtherResponse::class.java)
            } else {
                null
            }
            // Whatever the branch produced, including null, is handed to the presenter's
            // disposable tracking.
            presenter.addDisposable(disposable)
        }
    }

    /** Clicks of the InputDialog confirm button (kind 9), through ClickObservable. */
    override fun accept(value: Any?) {
        // Forwards to onConfirm, which switches on kind, so the same consumer also serves kind 12
        // and the return-cash dialog.
        onConfirm(value)
    }

    fun onConfirm(value: Any?) {
        when (kind) {
            // Empty input does nothing, and the dialog stays open. For non-empty input, the
            // keyboard is hidden, the dialog closes and the callback gets the text.
            9 -> {
                val inputDialog = target as InputDialog
                val input = inputDialog.inputEditText.text.toString()
                if (!TextUtils.isEmpty(input)) {
                    // The dialog's context is cast to Activity, so the dialog must be built with
                    // an Activity context.
                    ResourceUtils.hideKeyboard(inputDialog.context as Activity)
                    inputDialog.dismiss()
                    if (inputDialog.callback != null) {
                        inputDialog.callback!!.onInputSubmitted(input)
                    }
                }
            }
            // Throttled by ScreenUtils.lastSendTime, which this code only reads. For example, a
            // send 45,000 ms ago gives a difference below 60,000, so the change-phone dialog opens
            // instead of a new request.
            12 -> {
                val certificateFailedDialog = target as CertificateFailedDialog
                // A new code may be requested once a minute
                if (System.currentTimeMillis() - ScreenUtils.lastSendTime >= 60000L) {
                    // The code is requested for ScreenUtils.mobileNumber, and
                    // ChangePhoneDialogCallback handles the reply for this dialog.
                    val params = hashMapOf<String, Any?>()
                    params["mobile"] = ScreenUtils.mobileNumber
                    ApiRequest.postRequest(certificateFailedDialog.ownerActivity, "/bike/login/send/message", params, true,
                        ChangePhoneDialogCallback(certificateFailedDialog), BaseResponse::class.java)
                } else {
                    // The new dialog needs the failed dialog's owner activity to be set; the !!
                    // throws if it is null. The failed dialog is dismissed after the new one is
                    // shown.
                    val dialog: Dialog = CertificateChangePhoneDialog(certificateFailedDialog.context)
                    dialog.setOwnerActivity(certificateFailedDialog.ownerActivity!!)
                    dialog.show()
                    certificateFailedDialog.dismiss()
                }
            }
            else -> {
                val warningReturnCashDialog = target as WarningReturnCashDialog
                // Return cash runs only when a right-click listener exists. That listener must be
                // a CallbackRouter whose target is the ReturnCashActivity, or the casts throw.
                if (warningReturnCashDialog.rightClickListener != null) {
                    val returnCashActivity = (warningReturnCashDialog.rightClickListener as CallbackRouter).target as ReturnCashActivity
                    returnCashActivity.returnCashPresenter.returnCash()
                }
            }
        }
    }

    /**
     * Called with the result of opening the one-key-login screen. The loading dialog is closed
     * first, whatever the result.
     */
    override fun getOpenLoginAuthStatus(code: Int, result: String?) {
        val loadingDialog = ActivityNavigator.loadingDialog
        if (loadingDialog != null) {
            loadingDialog.dismiss()
            app.util.CommonUtils.loadingDialog = null
        }
        // Any code other than 1000 shows the fetch-failed toast and closes the auth screen through
        // OneKeyLoginManager.
        if (code != 1000) {
            AppUtils.showToast(ResourceUtils.getString(R.string.get_mobile_fail))
            OneKeyLoginManager.getInstance().finishAuthActivity()
        }
    }
}
