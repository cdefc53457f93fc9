/*
 * Forwards area selections, picture clicks and confirmations from the cannot-return dialog to an
 * owner, tagging each call with index. Each callback casts owner to a different type:
 * AreaPresenter or CheckNearBikeActivity for selections, AppealDetailAdapter for clicks, and
 * MireBexActivity for confirmations.
 */
package app.bike.area

import callback.SelectionListener
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.feature.appeal.appeal_detail.AppealDetailAdapter
import com.dalribex.mebikeapp.feature.peoplego.map.CheckNearBikeActivity
import com.dalribex.mebikeapp.feature.mirebex.dialog.CannotReturnBikeDialog
import com.dalribex.mebikeapp.feature.mirebex.ui.MireBexActivity

// kind selects the type of owner; index is passed on to it
class MireBexListener(
    val index: Int,
    val kind: Int,
    val owner: Any
) : SelectionListener, BaseCommonAdapter.OnItemClickListener, CannotReturnBikeDialog.ConfirmListener {

    /**
     * Kind 0 draws areas by code on the presenter's view; any other kind draws forbidden polylines
     * on the map screen.
     */
    override fun onSelected(list: List<Any>) {
        when (kind) {
            0 -> (owner as AreaPresenter).view.showAreasByCode(index, list)
            else -> (owner as CheckNearBikeActivity)
                .mapPresenter?.showForbiddenPolylines(index, list)
        }
    }

    override fun onItemClick(position: Int) {
        val adapter = owner as AppealDetailAdapter
        // Nothing happens when picClickListener is null.
        adapter.picClickListener?.invoke(index, position)
    }

    override fun onConfirm() {
        val activity = owner as MireBexActivity
        // The stored dialog reference is cleared before the chosen action runs.
        activity.cannotReturnBikeDialog = null
        // Index values other than 1, 2 and 3 only clear the dialog field.
        when (index) {
            1 -> activity.mapController?.zoomToForbiddenArea()
            // Indexes 2 and 3 run the return-area and no-parking searches in opposite orders.
            2 -> activity.run {
                viewModel().searchReturnArea()
                viewModel().searchNearForbiddenReturnArea()
            }
            3 -> activity.run {
                // cameraReady is reset before zooming, so the map treats the camera as not yet in
                // place.
                mapController?.cameraReady = false
                mapController?.zoomToWelleLor()
                viewModel().searchNearForbiddenReturnArea()
                viewModel().searchReturnArea()
            }
        }
    }
}
