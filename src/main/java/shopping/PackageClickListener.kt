/*
 * Gives a package single-choice behaviour. Every item is cleared and only the tapped one may be
 * set again; then the list redraws and the buy activity recalculates its price.
 */
package shopping

import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.BuyBikePlantAdapter
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.fragment.BuyBikeConfigFragment

/**
 * Selects a package item inside package [packageIndex]. A required package (required == 1) always
 * keeps one item selected; an optional one allows one item or none. The total is recalculated
 * afterwards.
 */
class PackageClickListener(
    private val fragment: BuyBikeConfigFragment,
    private val packages: List<BuyBikeConfigResponse.DataBean.PackagesBean>,
    private val packageIndex: Int,
    private val adapter: BuyBikePlantAdapter
) : BaseCommonAdapter.OnItemClickListener {

    override fun onItemClick(position: Int) {
        val bikePackage = packages[packageIndex]
        // A package whose item list is null ignores the tap.
        val items = bikePackage.packageItems ?: return
        // Saved before the reset. In an optional package, tapping the chosen item again unselects
        // it and leaves none chosen.
        val wasSelected = items[position].isClick
        for (item in items) {
            item.isClick = false
        }
        items[position].isClick = if (bikePackage.required == 1) true else !wasSelected
        adapter.notifyDataSetChanged()
        fragment.buyBikeActivity().recalculatePrice(true)
    }
}
