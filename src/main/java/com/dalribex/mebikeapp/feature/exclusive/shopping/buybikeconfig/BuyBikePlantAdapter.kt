/*
 * Binds the package options of the bike configuration screen. Each row shows the current price
 * (auto-sized to fit), a description and an optional savings badge. The border marks whether the
 * row is the selected one, and the constructor's selectStyle picks between two selected-border
 * drawables.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse.DataBean.PackagesBean.PackageItemsBean
import com.mmuu.travel.client.R

class BuyBikePlantAdapter(val selectStyle: Int, activity: FragmentActivity?, list: ArrayList<PackageItemsBean>)
    : BaseCommonAdapter<PackageItemsBean>(activity, list, R.layout.item_buy_bike_plant) {

    override fun convert(t: BaseViewHolder?, data: List<PackageItemsBean>?, position: Int) {
        data ?: return
        val item = data[position]

        val buyBikePlantItemTwo = t?.rootView?.findViewById<TextView>(R.id.buyBikePlantItemTitleTwo)
        // The `!!` throws if the holder or the price view is missing, so the row layout must
        // contain buyBikePlantItemTitleTwo.
        androidx.core.widget.TextViewCompat.setAutoSizeTextTypeWithDefaults(buyBikePlantItemTwo!!, androidx.core.widget.TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        // The savings text and its image are shown or hidden together, and only when saveMoneyText
        // is non-empty. The text is prefixed with three spaces.
        if (item.saveMoneyText.isNullOrEmpty()) {
            t?.setVisible(R.id.buyBikePlantItemSaleTv,false)
            t?.setVisible(R.id.buyBikePlantItemSaleIv,false)
        } else{
            t?.setVisible(R.id.buyBikePlantItemSaleTv,true)
            t?.setVisible(R.id.buyBikePlantItemSaleIv,true)
            t?.setText2(R.id.buyBikePlantItemSaleTv,"   ${item.saveMoneyText}")
        }

        t?.setText2(R.id.buyBikePlantItemTitleTwo, item.currentPriceText)
        t?.setText2(R.id.buyBikePlantItemTitle, item.description.toString())
        // A selected row uses the _30 border when selectStyle is 1 and the plain main-color border
        // for any other value. An unselected row always uses the line border, whatever the style.
        if (item.isClick) {
            if (selectStyle == 1){
                t?.setBackgroundRes(R.id.buyBikePlantItemMainConstraintLayout, R.drawable.radius_main_color_storke_bg_30)
            }else{
                t?.setBackgroundRes(R.id.buyBikePlantItemMainConstraintLayout, R.drawable.radius_main_color_storke_bg)
            }
        } else {
            t?.setBackgroundRes(R.id.buyBikePlantItemMainConstraintLayout, R.drawable.radius_stroke_line_two_color)
        }

    }


}
