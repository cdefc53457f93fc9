/*
 * Routes callbacks from many screens, dialogs, SDK listeners and camera futures to one stored
 * object, casting `target` to the type each callback expects. For callbacks that several screens
 * share, `kind` picks the branch and so the cast. Callbacks with no `kind` check always cast to
 * one fixed type. A callback reached with a `target` of another type fails with a
 * `ClassCastException`. The router keeps no state of its own beyond these two values: every
 * handler reads and writes fields on the target, or on the presenter or view it exposes.
 */
package app.dispatch

import android.hardware.camera2.CameraCharacteristics
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.LiveDataObservable
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.bike.area.AreaPresenter
import app.face.FaceResultCallback
import app.face.FaceVerifyController
import app.keyorder.AccessoryOrderResult
import app.keyorder.AccessoryPrePayCallback
import app.keyorder.BluetoothOrderResult
import app.keyorder.BluetoothPrePayCallback
import app.navigation.ActivityNavigator
import app.navigation.ResourceUtils
import app.net.ApiRequest
import app.repair.MaintainCallback
import app.util2.AppUtils
import listener.DismissListener
import callback.SelectionListener
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import camera.quirk.CharacteristicsReader
import com.dalribex.appointment.ui.dialog.AreaAppointmentDatePickerDialog
import com.dalribex.mebikeapp.base.BaseCommonAdapter.OnItemChildClickListener
import com.dalribex.mebikeapp.base.BaseCommonAdapter.OnItemClickListener
import com.dalribex.mebikeapp.data.response.FaceEntity
import com.dalribex.mebikeapp.data.response.order.PayByOtherResponse
import com.dalribex.mebikeapp.dialog.SelectPayTypeDialog
import com.dalribex.mebikeapp.dialog.ServiceDialog
import com.dalribex.mebikeapp.feature.cyvitro.yesterdayincome.dialog.RenewalDialog
import com.dalribex.mebikeapp.feature.cyvitro.yesterdayincome.fragment.ProductOrderFragment
import com.dalribex.mebikeapp.feature.appeal.AppealActivityVb
import com.dalribex.mebikeapp.feature.appeal.AppealAdapter
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.AboutExclusiveFragment
import com.dalribex.mebikeapp.feature.exclusive.shopping.myorders.PersonalOrdersFragment
import com.dalribex.mebikeapp.feature.exclusive.shopping.orderdetails.ShoppingOrderDetailsActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.renewalfee.order_confirm_bluetoothkey.OrderConfirmBluetoothKeyActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.repairlist.RepairListActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.select_coupon.SelectCouponActivity
import com.dalribex.mebikeapp.feature.belletor.buycard.BuyBelleTorActivity
import com.dalribex.mebikeapp.feature.belletor.buycashdeposit.BuyCashDepositActivity
import com.dalribex.mebikeapp.feature.belletor.dialog.BuyBelleTorDialog
import com.dalribex.mebikeapp.feature.belletor.share.OtherShareActivity
import com.dalribex.mebikeapp.feature.join.plant.JoinPlantActivity
import com.dalribex.mebikeapp.feature.main.dialog.CancelFeedbackDialog
import com.dalribex.mebikeapp.feature.pay.succeed.EvaluationDialogAdapter
import com.dalribex.mebikeapp.feature.scan.ScanActivity
import com.dalribex.mebikeapp.widget.ScrollViewHasChangeListener
import com.velnono.network.data.BaseResponse
import com.velnono.common.widget.wheelpicker.WheelPicker
import com.mmuu.travel.client.R
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import com.google.common.util.concurrent.ListenableFuture
import facelog.FaceLogger
import futures.FutureUtils
import listener.ClickListener
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.camera2.interop.InteropAccess
import androidx.camera.core.imagecapture.ImageCaptureAccess
import androidx.camera.core.impl.CoreImplAccess
import androidx.camera.core.processing.ProcessingAccess
import androidx.camera.view.ViewAccess

/**
 * Callback shared by several screens: [kind] picks the handler and [target] is the object it acts on.
 */
class ViewEventRouter(
    val kind: Int,
    val target: Any
) : WheelPicker.WheelListener,
    ProductOrderFragment.ProductOrderListener,
    AppealAdapter.ReasonSelectListener,
    SelectionListener,
    BuyBelleTorDialog.OnPayConfirmListener,
    OnItemClickListener,
    OnItemChildClickListener,
    ScrollViewHasChangeListener.OnScrollChangeListener,
    SelectPayTypeDialog.PayTypeListener,
    CallbackToFutureAdapter.Resolver<Any>,
    RenewalDialog.RenewalDialogListener,
    ClickListener,
    DismissListener,
    CharacteristicsReader,
    CancelFeedbackDialog.FeedbackListener,
    EvaluationDialogAdapter.SelectionListener,
    io.reactivex.functions.Consumer<Any?>,
    WbCloudFaceVerifyResultListener {

    /**
     * Turns a scroll offset into a toolbar alpha from 0 to 255 and shows or hides the toolbar's
     * title, orders link and back button.
     */
    override fun onScrollAlphaChanged(alpha: Int) {
        // The cast is unconditional, so this listener must only be registered with an
        // `AboutExclusiveFragment` target.
        val fragment = target as AboutExclusiveFragment
        // The toolbar becomes fully opaque after scrolling 300sp.
        val scrollHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            300f,
            ResourceUtils.getDisplayMetrics()
        ).toInt()
        // Offset over scroll height, scaled to 255 and truncated. For example, if 300sp converts
        // to 900 px, an offset of 450 gives 127.
        val fl = (alpha / scrollHeight.toFloat() * 255).toInt()
        // Any value above 245 snaps to fully opaque 255. So with 900 px, an offset of 870 gives
        // 246 and the toolbar jumps straight to 255.
        var currentAlpha = if (fl <= 245) {
            fl
        } else {
            255
        }
        // A negative offset gives a negative product; it is clamped to 0 so the drawable alpha
        // stays in range.
        if (currentAlpha <= 0) {
            currentAlpha = 0
        }
        // The two ranges share 200. At exactly 200 this block hides the views and the next block
        // runs after it and shows them, so 200 counts as shown.
        if (currentAlpha in 0..200) {
            // Both branches hide the back button, so below 200 it is gone whatever the mode.
            if (fragment.mode == 0) {
                fragment.binding!!.realBackButton.visibility = View.GONE
            } else {
                fragment.binding!!.realBackButton.visibility = View.GONE
            }
            fragment.binding!!.realExclusiveTitleTv.visibility = View.GONE
            fragment.binding!!.realExclusiveOrdersTv.visibility = View.GONE
        }
        // From 200 upward the title and orders link appear, but the back button appears only when
        // `mode` is 0.
        if (currentAlpha in 200..255) {
            if (fragment.mode == 0) {
                fragment.binding!!.realBackButton.visibility = View.VISIBLE
            } else {
                fragment.binding!!.realBackButton.visibility = View.GONE
            }
            fragment.binding!!.realExclusiveTitleTv.visibility = View.VISIBLE
            fragment.binding!!.realExclusiveOrdersTv.visibility = View.VISIBLE
        }
        // `mutate()` gives this drawable its own state, so changing its alpha does not affect
        // other views that share the same background drawable.
        fragment.binding!!.realExclusiveToolBar.background.mutate().alpha = currentAlpha
    }

    /**
     * Runs when the face verification SDK finishes. It asks the server for the verification
     * outcome, then resets the SDK's verify control so a new verification can start.
     */
    override fun onFinish(result: WbFaceVerifyResult?) {
        val instance = target as FaceVerifyController
        // Only the order number is sent; the `result` passed in is not read here. The server's
        // answer reaches `FaceResultCallback`, built around the same controller.
        val map = LinkedHashMap<String, Any?>()
        map["orderNo"] = instance.orderNo
        ApiRequest.postRequest(
            instance.context,
            "/bike/user/getFaceRes",
            map,
            true,
            FaceResultCallback(instance),
            FaceEntity::class.java
        )
        // The reset happens right after the request is posted, without waiting for the response.
        // It clears the initialized and verifying flags and drops both listeners so the SDK no
        // longer holds them.
        val faceVeriftyConfig = WbCloudFaceVerifySdk.getInstance().verifyControl
        FaceLogger.log("WbFaceVerifyControl", "release")
        FaceLogger.log("WbFaceVerifyControl", "resetSdkServiceStatus")
        faceVeriftyConfig.initialized = false
        faceVeriftyConfig.verifying = false
        if (faceVeriftyConfig.resultListener != null) {
            faceVeriftyConfig.resultListener = null
        }
        if (faceVeriftyConfig.faceVerifyListener != null) {
            faceVeriftyConfig.faceVerifyListener = null
        }
    }

    /**
     * Stores the wheel's current value on the date picker dialog; it does nothing else with the
     * value.
     */
    override fun onItemSelected(value: Int) {
        val dialog = target as AreaAppointmentDatePickerDialog
        dialog.selectedValue = value
    }

    /**
     * Kind 18 targets ShoppingOrderDetailsActivity. Every other kind is treated as
     * BuyBelleTorActivity, and a target of any other type fails the cast.
     */
    override fun onConfirm3(payType: Int, cardTitle: String?) {
        // Whichever branch runs, it stores the pay choice on the activity before calling its
        // presenter, so the payment request sees the new value.
        when (kind) {
            18 -> {
                val activity = target as ShoppingOrderDetailsActivity
                activity.mPayDialog?.dismiss()
                activity.mPayType = payType
                // `step` is set to 1 just before `payByOtherChannel()` starts the payment.
                activity.step = 1
                activity.mPresenter?.payByOtherChannel()
            }
            else -> {
                val activity = target as BuyBelleTorActivity
                activity.buyDialog.dismiss()
                activity.payMode = payType
                activity.cardTitle = cardTitle
                activity.presenter22.submitPayment()
            }
        }
    }

    /**
     * Finishes the share activity whatever value the stream emits, including null.
     */
    override fun accept(result: Any?) {
        (target as OtherShareActivity).finish()
    }

    /**
     * Stores the chosen pay type, then posts a pre-pay request. A `state` of 10 creates an
     * accessory order; any other state creates a Bluetooth key order.
     */
    override fun onPayTypeSelected(payType: Int) {
        val activity = target as OrderConfirmBluetoothKeyActivity
        activity.mPayType = payType
        if (activity.state == 10) {
            val presenter = activity.mPresenter
            // With no presenter nothing is sent, but `mPayType` has already been updated above.
            if (presenter != null) {
                val model = presenter.model
                // When the model is null, no request is made, and the null call is still passed to
                // `addCall`.
                val call = if (model != null) {
                    val view = presenter.view
                    val bikeId = view.getBikeId()
                    val payMethod = view.getPayMethod()
                    val pmallOrderId = view.getPmallOrderId()
                    val virGroupId = view.getVirGroupId()
                    val takeUserName = view.getTakeUserName()
                    val takeUserPhone = view.getTakeUserPhone()
                    val takeUserAddrRemarks = view.getTakeUserAddrRemarks()
                    val takeUserAddr = view.getTakeUserAddr()
                    val takeLatitude = view.getTakeLatitude()
                    val takeLongitude = view.getTakeLongitude()
                    val packageItemIds = view.getPackageItemIds()
                    val accessoryIds = view.getAccessoryIds()
                    // The accessory body carries `accessoryIds`, while the Bluetooth branch below
                    // sends `takeType` in its place. The other keys, including the fixed
                    // `paymentType` of 25, are the same in both.
                    val result = AccessoryOrderResult(presenter)
                    val map = hashMapOf<String, Any?>(
                        "bikeId" to bikeId,
                        "payMethod" to payMethod,
                        "pmallOrderId" to pmallOrderId,
                        "virGroupId" to virGroupId,
                        "takeUserName" to takeUserName,
                        "takeUserPhone" to takeUserPhone,
                        "packageItemIds" to packageItemIds,
                        "takeUserAddrRemarks" to takeUserAddrRemarks,
                        "takeUserAddr" to takeUserAddr,
                        "takeLatitude" to takeLatitude,
                        "takeLongitude" to takeLongitude,
                        "paymentType" to 25,
                        "accessoryIds" to accessoryIds
                    )
                    // The response is parsed as `PayByOtherResponse` and handed to
                    // `AccessoryPrePayCallback`. The returned call is registered with the
                    // presenter through `addCall`.
                    ApiRequest.postRequest(
                        model.context,
                        "/pmall/create/accessory/order/prePay",
                        map,
                        true,
                        AccessoryPrePayCallback(result, model),
                        PayByOtherResponse::class.java
                    )
                } else {
                    null
                }
                presenter.addCall(call)
            }
        } else {
            val presenter = activity.mPresenter
            if (presenter != null) {
                val model = presenter.model
                val call = if (model != null) {
                    val view = presenter.view
                    val bikeId = view.getBikeId()
                    val payMethod = view.getPayMethod()
                    val pmallOrderId = view.getPmallOrderId()
                    val virGroupId = view.getVirGroupId()
                    val takeUserName = view.getTakeUserName()
                    val takeUserPhone = view.getTakeUserPhone()
                    val takeUserAddrRemarks = view.getTakeUserAddrRemarks()
                    val takeUserAddr = view.getTakeUserAddr()
                    val takeLatitude = view.getTakeLatitude()
                    val takeLongitude = view.getTakeLongitude()
                    val packageItemIds = view.getPackageItemIds()
                    val takeType = view.getTakeType()
                    // Same flow as the accessory branch, but the result goes to
                    // `BluetoothOrderResult` and a different endpoint.
                    val result = BluetoothOrderResult(presenter)
                    val map = hashMapOf<String, Any?>(
                        "bikeId" to bikeId,
                        "payMethod" to payMethod,
                        "pmallOrderId" to pmallOrderId,
                        "virGroupId" to virGroupId,
                        "takeUserName" to takeUserName,
                        "takeUserPhone" to takeUserPhone,
                        "packageItemIds" to packageItemIds,
                        "takeUserAddrRemarks" to takeUserAddrRemarks,
                        "takeUserAddr" to takeUserAddr,
                        "takeLatitude" to takeLatitude,
                        "takeLongitude" to takeLongitude,
                        "paymentType" to 25,
                        "takeType" to takeType
                    )
                    ApiRequest.postRequest(
                        model.context,
                        "/pmall/create/blueTooth/order/prePay",
                        map,
                        true,
                        BluetoothPrePayCallback(result, model),
                        PayByOtherResponse::class.java
                    )
                } else {
                    null
                }
                presenter.addCall(call)
            }
        }
    }

    /**
     * Handles a row tap for four lists. `position` is used directly as an index, so it must be
     * valid for the list the branch reads.
     */
    override fun onItemClick(position: Int) {
        when (kind) {
            12 -> {
                val dialog = target as ServiceDialog
                // The dialog is dismissed on every tap. Only row 0 goes on to call the service
                // phone, and only while the dialog is still attached to an activity.
                dialog.dismiss()
                if (dialog.activity != null && position == 0) {
                    val activity = dialog.activity
                    if (activity != null) {
                        ActivityNavigator.callServicePhone(activity)
                    }
                }
            }
            17 -> {
                val fragment = target as PersonalOrdersFragment
                // Taps on a detached fragment are ignored. Otherwise the previous selection is
                // cleared and the details screen opens for the tapped order, with null as the
                // third argument.
                if (fragment.activity != null) {
                    fragment.selectedOrder = null
                    val activity = fragment.requireFragmentActivity()
                    val orderNo = fragment.orders[position].orderNo
                    ShoppingOrderDetailsActivity.start(
                        activity,
                        orderNo,
                        null
                    )
                }
            }
            23 -> {
                val activity = target as BuyCashDepositActivity
                val payTypeList = activity.payTypeList
                // Single selection: every entry is cleared first, so exactly one pay type ends up
                // selected, then the adapter is told to redraw.
                payTypeList.forEach {
                    it.isSelect = false
                }
                payTypeList[position].isSelect = true
                activity.payTypeAdapter.notifyDataSetChanged()
                // The presenter's index is updated before `onPayItemSelected`, so the activity
                // callback runs with the index already in step.
                activity.depositPresenter.selectedIndex = position
                activity.onPayItemSelected(payTypeList[position])
            }
            else -> {
                val activity = target as JoinPlantActivity
                val list = activity.productList
                // The internet-pay flag for the tapped product is applied before the selection
                // flags change. Then the same clear-all-then-mark pattern keeps one product
                // selected.
                activity.updateInternetPay(list[position].internetPay)
                list.forEach {
                    it.isClick = false
                }
                list[position].isClick = true
                activity.selectedProduct = list[position]
                activity.mProductAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Handles taps on a view inside a row. Taps on any view other than the one each branch checks
     * are ignored.
     */
    override fun onItemChildClick(position: Int, view: View) {
        when (kind) {
            20 -> {
                val activity = target as RepairListActivity
                if (view.id == R.id.cancleButtonTv) {
                    // The tapped repair's id is stored on the activity first. The request body
                    // takes its id from `presenter.view.getPmallMaintainId()`, which is read after
                    // this assignment.
                    activity.pmallMaintainId = activity.repairList[position].pmallMaintainId
                    val presenter = activity.mPresenter
                    if (presenter != null) {
                        val maintainId = presenter.view.getPmallMaintainId()
                        val callback = MaintainCallback(presenter)
                        val model = presenter.model
                        val map = hashMapOf<String, Any?>("pmallMaintainId" to maintainId)
                        // The cancel response is parsed as a plain `BaseResponse` and handled by
                        // `MaintainCallback`. The call is registered with the presenter.
                        val call = ApiRequest.postRequest(
                            model.context,
                            "/pmall/cancel/maintain",
                            map,
                            true,
                            callback,
                            BaseResponse::class.java
                        )
                        presenter.addCall(call)
                    }
                }
            }
            else -> {
                val activity = target as SelectCouponActivity
                if (view.id == R.id.expandIv) {
                    val userCoupons = activity.coupons
                    // Flips the expanded state of just the tapped coupon. The whole adapter is
                    // then refreshed, and that step is skipped if the adapter is null.
                    userCoupons[position].isExpend = !userCoupons[position].isExpend
                    activity.couponAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Passes the key straight to the compat characteristics object and returns its value, which
     * may be null.
     */
    override fun <T> getCharacteristic(key: CameraCharacteristics.Key<T>): T? {
        return (target as CameraCharacteristicsCompat).get(key)
    }

    /**
     * Forwards the selected list unchanged to the area presenter's view.
     */
    override fun onSelected(data: List<Any>) {
        (target as AreaPresenter).view.showAreas(data)
    }

    override fun onReasonSelected(position: Int, reason: String?) {
        val activity = target as AppealActivityVb
        activity.selectedReasonIndex = position
        // The `!!` throws a `NullPointerException` if the adapter passes a null reason. In that
        // case the index above is already stored.
        activity.reason = reason!!
        activity.reasons.size
        // The submit button is refreshed only after both the index and the reason are stored, so
        // it sees the new selection.
        activity.updateSubmitButton()
    }

    /**
     * Wires the completer into the target for each camera or future kind. It returns the debug tag
     * that `CallbackToFutureAdapter` attaches to the future it creates.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): String {
        return when (kind) {
            2 -> {
                val control = target as Camera2CameraControl
                // The config update runs on the camera control's own executor, and the completer
                // is finished there rather than on the calling thread.
                InteropAccess.executor(control).execute { InteropAccess.updateConfig(control, completer as CallbackToFutureAdapter.Completer<Void>) }
                "addCaptureRequestOptions"
            }
            3 -> {
                ImageCaptureAccess.setCompleteCompleter(target,
                    completer as CallbackToFutureAdapter.Completer<Void>)
                "RequestCompleteFuture"
            }
            // The completer is stored while holding the surface's lock, so the store does not
            // interleave with other code that takes the same lock.
            4 -> {
                val surface = target as DeferrableSurface
                synchronized(CoreImplAccess.lock(surface)) {
                    CoreImplAccess.setTerminationCompleter(surface, completer as CallbackToFutureAdapter.Completer<Void>)
                }
                "DeferrableSurface-termination($surface)"
            }
            5 -> {
                val observable = target as LiveDataObservable<*>
                // The fetch is posted to the main executor inside a `DispatchRunnable` of kind 14.
                // The tag includes the uptime in milliseconds, so each fetch gets its own tag.
                AppUtils.mainExecutor().execute(DispatchRunnable(14, observable, completer))
                "$observable [fetch@${SystemClock.uptimeMillis()}]"
            }
            6 -> {
                val future = target as ListenableFuture<Any>
                // Feeds the outcome of `future` into `completer` on the direct executor. The tag
                // names the resulting future non-cancellation-propagating.
                FutureUtils.propagate(false, future, completer, AppUtils.directExecutor())
                "nonCancellationPropagating[$future]"
            }
            7 -> {
                val holder = target
                // `target` is passed on without a cast, so any type reaches
                // `ProcessingAccess.setCompleter`. The tag uses its hash code.
                ProcessingAccess.setCompleter(holder, completer)
                "SettableFuture hashCode: ${holder.hashCode()}"
            }
            else -> {
                // Any kind not listed above falls here and stores the completer in the target's
                // next-frame holder.
                ViewAccess.nextFrameCompleter(target).set(completer as CallbackToFutureAdapter.Completer<Void>)
                "textureViewImpl_waitForNextFrame"
            }
        }
    }

    /**
     * When the dialog or popup is dismissed, the scan activity resumes scanning.
     */
    override fun onDismiss() {
        (target as ScanActivity).resumeScan()
    }
}
