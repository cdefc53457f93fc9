/*
 * Binds the pickup-method rows: title, a description, the button label, and a border that shows
 * selection. The protected no-argument constructor passes a null context, a null list and layout 0
 * to BaseCommonAdapter.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig

import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse
import com.mmuu.travel.client.R

class GetBikeTypeAdapter protected constructor() : BaseCommonAdapter<BuyBikeConfigResponse.DataBean.TakeTypeBean>(null, null, 0) {
    override fun convert(
        t: BaseViewHolder?,
        data: List<BuyBikeConfigResponse.DataBean.TakeTypeBean>?,
        position: Int
    ) {

        data?.let {
            t?.setText2(R.id.getBikeTypeItemTitle, data[position].title)
            // Once isSelectAddress is set, the chosen address replaces the placeholder; for
            // example, a row with isSelectAddress false keeps showing its placeholder.
            t?.setText2(
                R.id.getBikeTypeItemDesc,
                if (data[position].isSelectAddress) data[position].address else data[position].placeholder
            )
            t?.setText2(R.id.getBikeTypeItemInputAddressTv, data[position].button)
            // Unlike the package and accessory adapters, there is a single selected-border style
            // here, with no selectStyle switch.
            t?.setBackgroundRes(
                R.id.buyBikePlantItemMainConstraintLayout,
                if (data[position].isClick)
                    R.drawable.radius_main_color_storke_bg
                else R.drawable.radius_stroke_line_two_color
            )
            // The adapter and the row position are passed with the button id, so the click can be
            // linked back to this row.
            t?.setChildClickListener(this, R.id.getBikeTypeItemInputAddressTv, position)

        }
    }


}
