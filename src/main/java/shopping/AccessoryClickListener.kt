/*
 * Turns a tap into the group's new selection. It clears every item and then sets at most the
 * tapped one. Afterwards it redraws the adapter and asks the fragment's activity to work out the
 * price again.
 */
package shopping

import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.BuyBikePlantFittingsAdapter
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.fragment.BuyBikeConfigFragment

/**
 * Selects an accessory inside group [groupIndex]. A required group (required == 1) always keeps one
 * item selected; an optional group allows one item or none. The total is recalculated afterwards.
 */
class AccessoryClickListener(
    private val fragment: BuyBikeConfigFragment,
    private val groups: List<BuyBikeConfigResponse.DataBean.AccessoryListBean>,
    private val groupIndex: Int,
    private val adapter: BuyBikePlantFittingsAdapter,
    private val type: Int
) : BaseCommonAdapter.OnItemClickListener {

    override fun onItemClick(position: Int) {
        val group = groups[groupIndex]
        val items = group.list ?: return
        // Read before the loop clears it. An optional group uses it to toggle, so tapping its
        // selected item leaves the group with nothing chosen, while a required group reselects the
        // item.
        val wasSelected = items[position].isClick
        for (item in items) {
            item.isClick = false
        }
        items[position].isClick = if (group.required == 1) true else !wasSelected
        adapter.notifyDataSetChanged()
        fragment.buyBikeActivity().recalculatePrice(true)
    }
}
