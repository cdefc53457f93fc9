/*
 * Bridges area selection, payment confirmation and cannot-return confirmation callbacks to an
 * owner. kind picks the owner type only in onSelected, while the other two callbacks always cast
 * owner to a fixed type: PersonalOrdersFragment for payment and MireBexFragment for the
 * cannot-return choice. index picks an order, an area group or a confirm action depending on the
 * callback.
 */
package app.bike.area

import app.shopping.myorders.PayCallback
import app.selection.AreaListListener
import callback.SelectionListener
import com.dalribex.mebikeapp.feature.exclusive.shopping.myorders.PersonalOrdersFragment
import com.dalribex.mebikeapp.feature.belletor.dialog.BuyBelleTorDialog
import com.dalribex.mebikeapp.feature.mirebex.MireBexFragment
import com.dalribex.mebikeapp.feature.mirebex.dialog.CannotReturnBikeDialog
import com.dalribex.mebikeapp.feature.mirebex.ui.MireBexActivity
import android.text.TextUtils

// kind selects the type of owner; index is passed on to it
class MultiActionListener(
    val index: Int,
    val kind: Int,
    val owner: Any
) : AreaListListener, BuyBelleTorDialog.OnPayConfirmListener,
    CannotReturnBikeDialog.ConfirmListener, SelectionListener {

    /**
     * Kind 0 needs an AreaPresenter and ignores index; any other kind needs a MireBexActivity.
     */
    override fun onSelected(list: List<Any>) {
        when (kind) {
            0 -> (owner as AreaPresenter).view.showAreas(list)
            else -> (owner as MireBexActivity).run {
                mapController?.showForbiddenPolygons(index, list)
                mapController?.showForbiddenPolylines(index, list)
            }
        }
    }

    /**
     * index must be a valid position in fragment.orders, or the lookup throws.
     */
    override fun onConfirm3(paywayType: Int, cellphone: String?) {
        val fragment = owner as PersonalOrdersFragment
        if (TextUtils.equals(fragment.orders[index].getOrderSource(), "2"))
            // An order whose source is "2" marks the fragment with deleteOrder = 1 before paying.
            fragment.deleteOrder = 1

        fragment.dialog?.dismiss()
        // The stored paywayType comes from the dialog, but the request below reads its pay way
        // from the presenter's view.
        fragment.paywayType = paywayType
        val presenter = fragment.orderListPresenter
        if (presenter != null) {
            val view = presenter.view
            val payWay = view.getPayWay()
            // Order type 1 gives business type 29; any other type, for example 0, gives 16.
            val businessType = if (view.getOrderType() == 1) 29 else 16
            val orderNo = view.orderNo
            val callback = PayCallback(presenter)
            // The request's disposable is handed to the presenter. When the presenter is null, the
            // dialog is still dismissed and paywayType is stored, but no request is sent.
            presenter.addDisposable(
                presenter.api.requestPay(1, payWay, businessType, 0, null, 0, 0L, null, orderNo, null, null, -1, callback)
            )
        }
    }

    override fun onConfirm() {
        val fragment = owner as MireBexFragment
        fragment.cannotReturnBikeDialog = null
        when (index) {
            1 -> fragment.bikeMapManager.zoomToForbiddenArea()
            // Index 2 returns the bike and then reloads it. Index 3 first resets the camera and
            // zooms, then reloads before returning.
            2 -> fragment.presenter.run {
                returnBike()
                reloadBike()
            }
            3 -> fragment.run {
                bikeMapManager.run {
                    cameraReady = false
                    zoomToWelleLor()
                }
                presenter.reloadBike()
                presenter.returnBike()
            }
        }
    }
}
