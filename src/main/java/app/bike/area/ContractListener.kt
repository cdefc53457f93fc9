/*
 * Routes selection results and list-item child clicks to an owner whose type depends on kind,
 * passing index along so the owner knows which list or area group is meant. Each callback casts
 * owner to the type it expects, so an instance works only for the callbacks that match the owner
 * it was built with.
 */
package app.bike.area

import android.view.View
import callback.SelectionListener
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.databinding.ActivityCheckNearBikeBinding
import com.dalribex.mebikeapp.feature.join.contract.ContractAdapter
import com.dalribex.mebikeapp.feature.peoplego.map.CheckNearBikeActivity
import com.dalribex.mebikeapp.feature.mirebex.ui.MireBexActivity
import com.mmuu.travel.client.R

// kind selects the type of owner; index is passed on to it
class ContractListener(
    val index: Int,
    val kind: Int,
    val owner: Any
) : SelectionListener, BaseCommonAdapter.OnItemChildClickListener {

    /**
     * For kind 0 owner must be an AreaPresenter, for 2 a CheckNearBikeActivity, and for any other
     * kind a MireBexActivity. A mismatch throws ClassCastException.
     */
    override fun onSelected(list: List<Any>) {
        when (kind) {
            0 -> (owner as AreaPresenter).view.showAreasByType(index, list)

            2 -> (owner as CheckNearBikeActivity).run {
                // Visibility is updated from the current camera position before the polylines are
                // drawn; a null binding throws here.
                mapPresenter?.updateAreaVisibility((binding!! as ActivityCheckNearBikeBinding).mapView.map.cameraPosition, index)
                mapPresenter?.showAreaPolylines(index, list)
            }

            else -> (owner as MireBexActivity).run {
                mapController?.showAreaPolygons(index, list)
                mapController?.showAreaPolylines(index, list)
            }
        }
    }

    override fun onItemChildClick(position: Int, view: View) {
        // Unlike onSelected, kind is ignored here and owner must always be a ContractAdapter.
        val adapter = owner as ContractAdapter
        when (view.id) {
            // The action codes do not follow the id order: itemView sends 0, sendMailButton 1 and
            // loadContractButton 2. Any other id is ignored.
            R.id.itemView -> adapter.listener?.onAction(0, index, position)
            R.id.loadContractButton -> adapter.listener?.onAction(2, index, position)
            R.id.sendMailButton -> adapter.listener?.onAction(1, index, position)
        }
    }
}
