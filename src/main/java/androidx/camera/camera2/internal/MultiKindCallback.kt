/*
 * Implements many callback interfaces in one class and uses kind to choose what each call does on
 * target. attachCompleter connects CallbackToFutureAdapter futures to CameraX internals, mostly by
 * storing the completer where other code finishes it, or by posting a MultiKindRunnable to a
 * camera executor. The other methods handle item clicks, dialog confirmations and list updates of
 * app screens, camera transformation updates, IME content commits and capture-sequence
 * completions. Private CameraX members are reached by name through DispatcherAccess.
 */
package androidx.camera.camera2.internal

import android.content.ClipData
import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputContentInfo

import androidx.camera.camera2.impl.Camera2ImplConfig
import androidx.camera.core.CameraControl
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.dalribex.join.ui.renewal.JoinOrderRenewalActivity
import com.dalribex.mebikeapp.dialog.CommonBottomSelectDialog
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.dialog.BottomSelectDialog
import com.dalribex.mebikeapp.dialog.LeftRightButtonTipsDialog
import com.dalribex.mebikeapp.feature.appeal.AppealActivity
import com.dalribex.mebikeapp.feature.appeal.AppealSucceedDialog
import com.dalribex.mebikeapp.feature.exclusive.powerStation.PowerStationActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.aboutexclusive.AboutExclusiveFragment
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.fragment.BuyBikeConfigFragment
import com.dalribex.mebikeapp.feature.exclusive.shopping.myorders.PersonalOrdersFragment
import com.dalribex.mebikeapp.feature.exclusive.shopping.orderdetails.ShoppingOrderDetailsActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.repairdetail.ShoppingRepairDetailActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.repairlist.RepairListActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.select_backaddress.SelectBackAddressActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.select_coupon.SelectCouponActivity
import com.dalribex.mebikeapp.feature.belletor.buycashdeposit.BuyCashDepositActivity
import com.dalribex.mebikeapp.feature.belletor.dialog.BuyBelleTorDialog
import com.dalribex.mebikeapp.feature.personal.company.emergency_rescue.EmergencyRescueActivity
import com.velnono.base.adapter.BaseBindingAdapter
import com.dalribex.mebikeapp.data.response.area.AreaResponse
import com.dalribex.mebikeapp.data.response.area.WelleLorResponse
import com.mmuu.travel.client.R

import capture.CompleterCaptureCallback

import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

import app.bike.area.MultiActionListener
import app.bike.area.AreaPresenter
import app.bike.area.PersonAreaPresenter

import androidx.camera.core.imagecapture.ImageCaptureAccess
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.util.OutConfig

import selection.OnSelectedListener
import callback.SelectionListener

import session.RepeatingRequestStartWaiter

import support.Checks


import web.WebPageLauncher

import java.util.Collections
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicReference

/**
 * Callbacks of several interfaces in one class: [kind] selects the case a call runs, on [target].
 */
class MultiKindCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) :
    CallbackToFutureAdapter.Resolver<Any?>,
    CameraBurstCaptureCallback.CaptureSequenceCallback,
    SurfaceRequest.TransformationInfoListener,
    InputConnectionCompat.OnCommitContentListener,
    BaseBindingAdapter.OnItemClickListener,
    BaseCommonAdapter.OnItemClickListener,
    OnSelectedListener,
    SelectionListener,
    AppealSucceedDialog.SucceedDialogListener,
    BaseCommonAdapter.OnItemChildClickListener,
    BuyBelleTorDialog.CardDialogListener {
    /**
     * Each case casts target to the type it expects, so pairing kind with a different target throws
     * ClassCastException. The returned string serves only as a debug label for the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // Kinds without a case of their own, such as 3, 8, 9 or 12 and above, fall to the last
        // branch.
        when (this.kind) {
            0 -> {
                val cameraImpl = target as Camera2CameraImpl
                // The check is posted to the camera's private mExecutor as MultiKindRunnable kind
                // 2, which receives both the camera and the completer it must finish.
                try {
                    (DispatcherAccess.field(cameraImpl, "mExecutor") as java.util.concurrent.Executor).execute(
                        MultiKindRunnable(
                            2,
                            cameraImpl, completer
                        )
                    )
                } catch (e: RejectedExecutionException) {
                    // If the executor rejects the task, the future fails instead of staying
                    // pending forever.
                    completer.setException(RuntimeException("Unable to check if MeteringRepeating is attached. Camera executor shut down."))
                }
                return "isMeteringRepeatingAttached"
            }

            1 -> {
                val pipeline = target as Camera2CapturePipeline.AePreCaptureTask
                // The task's private mCameraControl is read by name; its focusMeteringControl then
                // supplies the active flag, the template type and the control that submits the
                // request.
                val focusMeteringControl = (DispatcherAccess.field(pipeline, "mCameraControl") as Camera2CameraControlImpl).focusMeteringControl
                // mIsActive is read by name and unboxed from the value that DispatcherAccess
                // returns.
                if (!(DispatcherAccess.field(focusMeteringControl, "mIsActive") as Boolean)) {
                    // When the control is inactive, the future fails at once and no precapture
                    // request is submitted.
                    completer.setException(CameraControl.OperationCanceledException("Camera is not active."))
                } else {
                    val captureBuilder = androidx.camera.core.impl.CaptureConfig.Builder()
                    // The template type is copied from the focus metering control's private
                    // mTemplate field.
                    captureBuilder.setTemplateType(DispatcherAccess.field(focusMeteringControl, "mTemplate") as Int)
                    // No surface is added to this config, so the request takes its targets from
                    // the repeating surface flag set here.
                    captureBuilder.setUseRepeatingSurface(true)
                    val configBuilder = Camera2ImplConfig.Builder()
                    // A value of 1 starts the auto-exposure precapture sequence. The supplied
                    // completer finishes when that single request completes.
                    configBuilder.setCaptureRequestOption(
                        CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                        1
                    )
                    captureBuilder.addImplementationOptions(configBuilder.build())
                    captureBuilder.addCameraCaptureCallback(CompleterCaptureCallback(completer))
                    (DispatcherAccess.field(focusMeteringControl, "mCameraControl") as Camera2CameraControlImpl).submitCaptureRequestsInternal(Collections.singletonList(captureBuilder.build()))
                }
                // This flag is set on both branches, including when the camera is inactive.
                (DispatcherAccess.field(pipeline, "mOverrideAeModeForStillCapture") as androidx.camera.camera2.internal.compat.workaround.OverrideAeModeForStillCapture).onAePrecaptureStarted()
                return "AePreCapture"
            }

            // The completer is stored so that later code can finish it. Until then the future
            // stays pending.
            2 -> {
                // target must be a Camera2CapturePipeline.ResultListener, such as one built by
                // Camera2Access.resultListener; its private mCompleter is overwritten.
                DispatcherAccess.setField(target as Camera2CapturePipeline.ResultListener, "mCompleter", completer)
                return "waitFor3AResult"
            }

            5 -> {
                val interop = target as androidx.camera.camera2.interop.Camera2CameraControl
                // The interop control and the completer go to MultiKindRunnable kind 7. Unlike
                // case 0, RejectedExecutionException is not caught here, so it propagates out of
                // attachCompleter and the completer is never set.
                val task =
                    MultiKindRunnable(
                        7,
                        interop,
                        completer
                    )
                (DispatcherAccess.field(interop, "mExecutor") as java.util.concurrent.Executor).execute(task)
                return "clearCaptureRequestOptions"
            }

            6 -> {
                @Suppress("UNCHECKED_CAST")
                ImageCaptureAccess.setCompleteCompleter(target, completer as CallbackToFutureAdapter.Completer<Void>)
                return "CaptureCompleteFuture"
            }

            4 -> {
                // target must be a RepeatingRequestStartWaiter. Its completer is set directly, and
                // the returned label includes the waiter's own string form.
                val waiter = target as RepeatingRequestStartWaiter
                waiter.completer = completer
                return "WaitForRepeatingRequestStart[$waiter]"
            }

            7 -> {
                // The completer is written by name to mCloseFutureCompleter on any target that
                // declares that field in its class chain, whatever the target's type.
                DispatcherAccess.setField(target, "mCloseFutureCompleter", completer)
                return "SurfaceOutputImpl close future complete"
            }

            // This case never returns a value. If Checks.fail returns normally, a
            // NullPointerException is thrown.
            10 -> {
                Checks.fail(target)
                throw NullPointerException()
            }

            // The completer is handed out through the reference. The future completes only when
            // the holder of that reference resolves it.
            11 -> {
                @Suppress("UNCHECKED_CAST")
                val reference = target as AtomicReference<CallbackToFutureAdapter.Completer<Any?>>
                reference.set(completer)
                return "acquireInputBuffer"
            }

            else -> {
                // A target of another type fails here with ClassCastException; one of the right
                // type reaches the throw, so this branch never returns a label.
                target as androidx.camera.video.internal.encoder.Encoder.ByteBufferInput
                throw NullPointerException()
            }
        }
    }

    /**
     * Turns content committed by an input method into a ContentInfoCompat and offers it to the
     * target view through ViewCompat.performReceiveContent; target must be a View.
     */
    override fun onCommitContent(
        contentInfo: InputContentInfoCompat,
        flags: Int,
        bundle: Bundle?
    ): Boolean {
        val view = target as View
        val sdkInt = Build.VERSION.SDK_INT
        var extras = bundle
        // Permission is requested only on API 25 and above and only when bit 1 of the flags is
        // set. If the request throws, the content is rejected and nothing is delivered to the
        // view.
        if (sdkInt >= 25
            && flags and 1 != 0
        ) {
            try {
                // requestPermission asks the platform for temporary access to the content URI
                // before the view is given it.
                contentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            // unwrap returns the platform InputContentInfo, which is then stored in the extras
            // under the compat key so that the receiver can reach it.
            val inputContentInfo = contentInfo.unwrap() as InputContentInfo
            // The extras are copied, or created, before the content info is added, so the caller's
            // bundle is not modified.
            extras = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }
        // The clip holds a single item, the content URI, and takes its description from the
        // committed content.
        val clipData = ClipData(
            contentInfo.description,
            ClipData.Item(contentInfo.contentUri)
        )

        val builder: ContentInfoCompat.Builder
        // Source 2 marks the content as coming from an input method. The platform builder is used
        // on API 31 and above, and the legacy builder on older releases.
        if (sdkInt >= 31) {
            builder = ContentInfoCompat.Builder(clipData, 2)
        } else {
            val legacyBuilder = ContentInfoCompat.Builder(clipData, 2)
            builder = legacyBuilder
            legacyBuilder.setClip(clipData)
            legacyBuilder.setSource(2)
        }
        // The link URI may be null. When no permission was requested, the extras are the caller's
        // bundle as passed in, possibly null.
        builder.setLinkUri(contentInfo.linkUri)
        builder.setExtras(extras)
        // This returns true only when the receive call returns null. Any non-null result makes it
        // false.
        return ViewCompat.performReceiveContent(view, builder.build()) == null
    }

    /**
     * Confirming the appeal-succeeded dialog closes the appeal screen; target must be an
     * AppealActivity whatever the kind.
     */
    override fun onConfirm() {
        (target as AppealActivity).finish()
    }

    /**
     * Case 25 tolerates a missing dialog or presenter. The other case assumes both exist. In both
     * cases the dialog is dismissed and the pay type stored before payment starts.
     */
    override fun onConfirm3(payType: Int, inviteCode: String?) {
        when (kind) {
            25 -> {
                val activity = target as ShoppingOrderDetailsActivity
                activity.mPayDialog?.dismiss()
                activity.mPayType = payType
                activity.mPresenter?.payByOtherChannel()
            }
            else -> {
                val activity = target as BuyCashDepositActivity
                activity.payTypeDialog.dismiss()
                activity.payType = payType
                activity.depositPresenter.toPay()
            }
        }
    }

    override fun onItemChildClick(position: Int, view: View) {
        // kind is not checked here: target must be a PersonalOrdersFragment, and position must
        // index its orderList.
        val fragment = target as PersonalOrdersFragment
        val orderList = fragment.orderList
        // The order number is recorded for every child click, before the view id is checked, so
        // the cancel listener and the pay callback can read it.
        fragment.orderNo = orderList[position].getOrderNo()
        when (view.id) {
            // The cancel view opens a confirm dialog; its CancelOrderListener is bound to this
            // fragment and reads the orderNo recorded above.
            R.id.myOrdersItemCancleOrderTv -> {
                LeftRightButtonTipsDialog.showWithDefaults(
                    fragment.childFragmentManager,
                    "确认取消订单吗？",
                    2,
                    R.mipmap.icon_tips_warning
                ).listener = PersonalOrdersFragment.CancelOrderListener(fragment)
            }
            R.id.myOrdersItemPayTv -> {
                // The pay view opens a pay dialog with the order's amount string. The dialog is
                // kept in payDialog, and its MultiActionListener gets the position, 1 and the
                // fragment. Any other child view only records the order number.
                fragment.payDialog = BuyBelleTorDialog.newInstance(
                    fragment.childFragmentManager,
                    1,
                    orderList[position].getAmountStr(),
                    MultiActionListener(position, 1, fragment)
                )
            }
        }
    }

    /**
     * kind picks the list screen that target belongs to; every kind not listed falls through to
     * the coupon screen at the end.
     */
    override fun onItemClick(position: Int) {
        when (kind) {
            15 -> {
                val activity = target as JoinOrderRenewalActivity
                // The safe calls give null when the adapter or its items are missing, which skips
                // the whole selection block and leaves selectedYear unchanged.
                val product = activity.productAdapter?.items?.get(position)
                // Tapping the item that is already selected does nothing. Otherwise all items are
                // cleared first, so exactly one stays selected.
                if (product != null && !product.isSelect()) {
                    val products = activity.productAdapter?.items
                    if (products != null) {
                        for (item in products) {
                            item.setSelect(false)
                        }
                    }
                    // The adapter cannot be null here, because product was read from it.
                    activity.selectedYear = activity.productAdapter!!.items[position].year
                    activity.productAdapter?.items?.get(position)?.setSelect(true)
                    activity.productAdapter?.notifyDataSetChanged()
                    // The screen's ViewBinding layout has no views for the chosen term's
                    // profitName and prifitValue, so they are not bound here.
                }
            }
            16 -> {
                val dialog = target as CommonBottomSelectDialog
                // The listener, if set, is called with the position before the dialog is
                // dismissed, the reverse of the order used in case 19.
                dialog.onItemClickListener?.invoke(position)
                dialog.dismiss()
            }
            19 -> {
                val dialog = target as BottomSelectDialog
                // The dialog is dismissed first. The listener is then notified only while the
                // dialog is still attached to an activity.
                dialog.dismiss()
                if (dialog.activity != null) {
                    val bottomSelectListener = dialog.selectListener
                    bottomSelectListener?.onSelected(position)
                }
            }
            21 -> {
                val activity = target as PowerStationActivity
                val mapHelper = activity.mapHelper
                val list = activity.stationList
                if (mapHelper != null) {
                    // Station ids are compared with the marker map keys by equality, so a station
                    // with no marker clicks nothing; position must index stationList.
                    val powerStationId = list[position].id
                    // Every marker whose key matches the station id is clicked. The selected
                    // station is stored even when there is no map helper.
                    for (mutableEntry in mapHelper.markerMap.entries) {
                        if (mutableEntry.key == powerStationId) {
                            mapHelper.onMarkerClick(mutableEntry.value)
                        }
                    }
                }
                activity.selectedStation = list[position]
            }
            22 -> {
                val fragment = target as AboutExclusiveFragment
                // position must index productList; the product supplies the page title, the link,
                // the product id and the bike type.
                val dataBeanX = fragment.productList[position]
                // A null link throws here.
                val hrefUrl = dataBeanX.getHrefUrl()!!
                // Parameters are joined with "&" when the link already has a query, and with "?"
                // otherwise. For example, "page?a=1" becomes "page?a=1&productID=...".
                var url = if (hrefUrl.contains("?")) "&" else "?"
                // For a link without a query, hrefUrl "page" with product id 5 and bike type 2
                // opens "page?productID=5&appfrom=2&bikeType=2".
                WebPageLauncher.open(fragment.context, dataBeanX.getName(), hrefUrl + url + "productID=${dataBeanX.getProductId()}&appfrom=2&bikeType=${dataBeanX.getBikeType()}")
            }
            23 -> {
                val fragment = target as BuyBikeConfigFragment
                val list = fragment.colorList
                // An empty color list leaves everything unchanged. Otherwise only the tapped color
                // stays marked.
                if (list.isNotEmpty()) {
                    val colorIterator = list.iterator()
                    while (colorIterator.hasNext()) {
                        val color = colorIterator.next()
                        color.isClick = false
                    }
                    list[position].isClick = true
                    // The selected index and the order's image and color name are written to the
                    // hosting buy-bike activity, read afresh through buyBikeActivity for each
                    // assignment.
                    fragment.buyBikeActivity().selectedColorIndex = position
                    fragment.buyBikeActivity().orderConfirm.bikeImgUrl = list[position].getBikeImgUrl()
                    fragment.buyBikeActivity().orderConfirm.color = list[position].getName()
                    val priceList = fragment.bikePriceList
                    if (priceList.isNotEmpty()) {
                        // Only the first price entry takes the image of the chosen color.
                        priceList[0].setImgUrl(list[position].getBikeImgUrl())
                        fragment.bikePriceAdapter?.notifyDataSetChanged()
                    }
                    // The color adapter is refreshed whether or not the price list is empty; the
                    // price adapter is refreshed only when it is not.
                    fragment.colorAdapter?.notifyDataSetChanged()
                }
            }
            26 -> {
                val activity = target as RepairListActivity
                // The tapped repair's pmallMaintainId is passed as an extra of the same name to
                // the repair detail screen, and this list stays open.
                val pmallMaintainId = activity.repairList[position].getPmallMaintainId()
                val intent = Intent(activity, ShoppingRepairDetailActivity::class.java)
                intent.putExtra("pmallMaintainId", pmallMaintainId)
                activity.startActivity(intent)
            }
            27 -> {
                val activity = target as SelectBackAddressActivity
                // position must index poiList; the tapped POI supplies the address parts and the
                // coordinates used below.
                val dataItem = activity.poiList[position]
                // Null parts become empty strings and are joined without separators.
                activity.address = (dataItem.getProvinceName() ?: "") +
                    (dataItem.getCityName() ?: "") +
                    (dataItem.getAdName() ?: "") +
                    (dataItem.getSnippet() ?: "")
                // With fromType 0, the chosen address is returned to the caller and this screen
                // closes. With fromType 1, the rescue screen opens and this one stays open. Any
                // other value only updates the address.
                if (activity.fromType == 0) {
                    val intent = Intent()
                    intent.putExtra("address", activity.address)
                    intent.putExtra("takeLatitude", dataItem.getLatLonPoint().latitude)
                    intent.putExtra("takeLongitude", dataItem.getLatLonPoint().longitude)
                    // The result carries the joined address and the POI's latitude and longitude,
                    // and it is sent with the screen's own backResultCode.
                    activity.setResult(activity.backResultCode, intent)
                    activity.finish()
                }
                if (activity.fromType == 1) {
                    val bikeId = activity.bikeId
                    val pmallOrderMainId = activity.pmallOrderMainId
                    val pmallSubOrderNo = activity.pmallSubOrderNo
                    val address = activity.address
                    // Boxed coordinates are passed on as serializable extras
                    val takeLatitude: Double? = dataItem.getLatLonPoint().latitude
                    val takeLongitude: Double? = dataItem.getLatLonPoint().longitude
                    val intent = Intent(activity, EmergencyRescueActivity::class.java)
                    intent.putExtra("address", address)
                    intent.putExtra("takeLatitude", takeLatitude)
                    intent.putExtra("takeLongitude", takeLongitude)
                    intent.putExtra("pmallSubOrderNo", pmallSubOrderNo)
                    intent.putExtra("pmallOrderMainId", pmallOrderMainId)
                    // The rescue screen also receives the bike id and both order identifiers that
                    // this screen already holds.
                    intent.putExtra("bikeId", bikeId)
                    activity.startActivity(intent)
                }
            }
            else -> {
                // The coupon screen is handled here for every kind not listed above; position must
                // index its coupons.
                val activity = target as SelectCouponActivity
                val couponList = activity.coupons
                // Only coupons with an availability other than 0 and an expiry flag other than 1
                // react to taps. Others are ignored.
                if (couponList[position].getIsAvailable() != 0 && couponList[position].getIsExpired() != 1) {
                    val couponsResponse = couponList[position]
                    // Tapping the checked coupon unchecks it and sets checkedPosition to -1,
                    // meaning no selection.
                    if (couponsResponse.isChecked) {
                        couponList[position].isChecked = false
                        activity.couponAdapter?.notifyDataSetChanged()
                        activity.checkedPosition = -1
                    } else {
                        // checkedPosition is updated first, and the adapter is refreshed only
                        // after the loop, once exactly one coupon is checked.
                        activity.checkedPosition = position
                        // All coupons are cleared before the tapped one is checked, so at most one
                        // is checked at a time.
                        for (couponsResponse2 in couponList) {
                            couponsResponse2.isChecked = false
                        }
                        couponList[position].isChecked = true
                        activity.couponAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Case 17 shows the list as a plain list. Every other case shows it as a refreshed list.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onListUpdated(orders: List<*>) {
        when (this.kind) {
            // The unchecked casts are not checked at runtime, so a list with the wrong element
            // type fails only when the view reads its items.
            17 -> {
                (target as AreaPresenter).view.showOperationAreas(orders as List<WelleLorResponse.DataBean.AreaVosBean>)
            }
            else -> {
                (target as PersonAreaPresenter).view.showPersonAreas(orders as List<AreaResponse.DataBean.AreaVosBean>)
            }
        }
    }

    override fun onTransformationInfoUpdate(transformationInfo: SurfaceRequest.TransformationInfo) {
        // target must be a map from OutConfig keys to SurfaceEdge values; each edge receives the
        // rotation relative to its own out config.
        for (next in (target as Map<*, *>).entries) {
            val outConfig = next.key as OutConfig
            // The offset is the difference of the two rotations and is negated when outConfig.c()
            // is true. For example, 0 - 90 gives -90, which normalizes to 270, or to 90 when
            // negated. 90 - 270 gives -180, which normalizes to 180 either way.
            var offset = transformationInfo.rotationDegrees - outConfig.rotationDegrees
            if (outConfig.isMirroring) {
                offset = -offset
            }
            // Keep the rotation within [0, 360)
            val rotation = (offset % 360 + 360) % 360
            (next.value as SurfaceEdge).updateTransformation(rotation, -1)
        }
    }

    /**
     * target must be a CaptureSession. The sequence id and the aborted flag are not used, so an
     * aborted sequence also reissues the repeating requests while the session is open.
     */
    override fun onCaptureSequenceCompletedOrAborted(captureSession: CameraCaptureSession, sequenceId: Int, aborted: Boolean) {
        val session = target as CaptureSession
        // The state check and the call run under the same lock, so the state cannot leave OPENED
        // between them. In any other state nothing happens.
        synchronized(session.mSessionLock) {
            if (session.mState == CaptureSession.State.OPENED) {
                // mSessionConfig is read under the lock at this moment, so the reissued requests
                // use the session's current config, not the one in effect when the sequence began.
                session.issueRepeatingCaptureRequests(session.mSessionConfig)
            }
        }
    }
}
