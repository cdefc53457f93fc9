/*
 * Bundles several unrelated callbacks into one class, and each interface method casts target and
 * payload to the types its caller supplies. kind picks the branch in onItemClick, attachCompleter
 * and accept, while onConfirm and subscribe ignore it and always use fixed types. Nothing checks
 * that kind matches the target and payload types, so a mismatch fails with ClassCastException at
 * the first cast.
 */
package app.dispatch

import android.view.View
import androidx.camera.core.SurfaceRequest
import androidx.camera.video.Recorder
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.appeal.AppealRequester
import app.camera.capture.CaptureFileHelper
import app.historyroute.HistoryRoutePresenter
import app.util.CommonUtils
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseFragmentNew
import com.dalribex.mebikeapp.data.response.company_personal.HistoryRouteResponse
import com.dalribex.mebikeapp.dialog.CouponDialog2
import com.dalribex.mebikeapp.feature.personal.company.dialog.CompleteRechargeDialog
import com.dalribex.mebikeapp.feature.personal.main.bike.car_buy_select.CalraNoSelectActivity
import com.velnono.base.util.AppManager
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref

/** Several callbacks in one class; [kind] selects which one a call runs. */
class ActionCallbacks(
    private val kind: Int,
    private val target: Any,
    private val payload: Any,
) : CallbackToFutureAdapter.Resolver<Any>, io.reactivex.functions.Consumer<Any?>, CouponDialog2.CouponListener,
    BaseCommonAdapter.OnItemClickListener, io.reactivex.ObservableOnSubscribe<Any?> {

    /**
     * Builds the kind-1 shape that attachCompleter expects: the AtomicReference receives the
     * completer, and the SurfaceRequest only feeds the debug label.
     */
    constructor(request: SurfaceRequest, reference: AtomicReference<*>) : this(1, reference, request)

    override fun onConfirm(i: Int) {
        val typeRef   = target as Ref.IntRef
        val requester = payload as AppealRequester
        // Only an IntRef holding 8 also drops the entry registered as "AppealActivity" from
        // AppManager; the requester's activity is finished in every case.
        if (typeRef.element == 8) AppManager.instance.removeActivity("AppealActivity")
        requester.activity.finish()
    }

    override fun onItemClick(position: Int) {
        when (kind) {
            // Kind 6 only dismisses; every other kind expects a CalraNoSelectActivity target and a
            // LinearLayoutManager payload.
            6 -> {
                val dialog = target as CompleteRechargeDialog
                dialog.dismiss()
            }

            else -> {
                val activity = target as CalraNoSelectActivity
                val manager  = payload as LinearLayoutManager
                val useTypes = activity.useTypes

                // Clears every entry first so that exactly one is selected after the click, then
                // redraws the whole list.
                for (bean in useTypes) {
                    bean.setSelected(false)
                }
                useTypes[position].setSelected(true)
                activity.useTypeAdapter?.notifyDataSetChanged()

                // bikeType 2 copies the chosen entry's product title, goods type and product
                // subtype; any other value copies only its herfUrl.
                if (activity.bikeType == 2) {
                    activity.productTitle = useTypes[position].productTitle
                    activity.goodsType    = useTypes[position].goodsType
                    activity.productSubType = useTypes[position].productType
                } else {
                    activity.herfUrl = useTypes[position].herfUrl
                }

                val firstVisiblePosition = manager.findFirstVisibleItemPosition()
                val lastVisiblePosition  = manager.findLastVisibleItemPosition()
                // RecyclerView children are indexed from the first laid-out row, so position -
                // firstVisible picks the clicked child. Example: first visible 2, last visible 6,
                // position 3 reads children 1 and 3 and scrolls by (left of child 1 - left of
                // child 3) / 2 pixels.
                val left   = activity.mBinding.useTypeRv.getChildAt(position - firstVisiblePosition).left
                val offset = activity.mBinding.useTypeRv.getChildAt(lastVisiblePosition - position).left
                activity.mBinding.useTypeRv.smoothScrollBy((left - offset) / 2, 0)
            }
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): String? {
        return when (kind) {
            0 -> {
                val refCell = target as AtomicReference<Any?>
                val tag     = payload as String
                // Hands the completer out through the shared reference so that other code can
                // complete or cancel the future; the returned string is only the future's debug
                // label.
                refCell.set(completer)
                "$tag-cancellation"
            }

            1 -> {
                val req = payload as SurfaceRequest
                val refCell = target as AtomicReference<Any?>
                refCell.set(completer)
                "SurfaceRequest-surface-recreation(${req.hashCode()})"
            }

            else -> {
                val recorder = target as Recorder
                CaptureFileHelper.requireNull(payload)
                throw NullPointerException()
            }
        }
    }

    override fun subscribe(emitter: io.reactivex.ObservableEmitter<Any?>) {
        val presenter  = target as HistoryRoutePresenter
        val response   = payload as HistoryRouteResponse
        val rideOrders = presenter.rideOrders
        // Rebuilds rideOrders from scratch on each subscription, so earlier results never linger.
        rideOrders.clear()

        // Flattens the per-day groups into one list and stamps each order with its group's date
        // and weekday; groups that isCollectionEmpty reports as empty are skipped.
        repeat(response.data.size) { i ->
            if (!CommonUtils.isCollectionEmpty(response.data[i].rideOrderList)) {
                repeat(response.data[i].rideOrderList.size) { j ->
                    response.data[i].rideOrderList[j].orderDate      = response.data[i].orderDate
                    response.data[i].rideOrderList[j].orderDateWeek  = response.data[i].orderDateWeek
                }
                rideOrders.addAll(response.data[i].rideOrderList)
            }
        }

        // Emits no items, so subscribers learn only that rideOrders is ready.
        emitter.onComplete()
    }

    override fun accept(o: Any?) {
        // The emitted value is ignored; only the stored view is passed on.
        when (kind) {
            3 -> {
                val activity = target as BaseActivity
                val view     = payload as View
                activity.setViewClick(view)
            }

            else -> {
                val fragment = target as BaseFragmentNew
                val view     = payload as View
                fragment.onViewInit(view)
            }
        }
    }
}
