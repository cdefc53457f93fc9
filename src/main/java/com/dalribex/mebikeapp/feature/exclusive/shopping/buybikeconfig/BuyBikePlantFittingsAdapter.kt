/*
 * Binds accessory rows for the bike configuration screen: image, name, current price, and, when
 * there is a saving, a savings badge plus the original price. Selection shows a check icon and a
 * highlighted border, whose drawable depends on selectStyle. Every visibility is set in both
 * branches, so a reused row never keeps the state of a previous item.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.util2.AppUtils
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse.DataBean.AccessoryListBean.ListBean
import com.mmuu.travel.client.R

class BuyBikePlantFittingsAdapter(val selectStyle:Int, activity: FragmentActivity?,list: java.util.ArrayList<ListBean>)
    : BaseCommonAdapter<ListBean>(activity,list, R.layout.item_inner_buy_bike_plant_fittings){

    override fun convert(t: BaseViewHolder?, data: List<ListBean>?, position: Int) {
        data ?: return
        val item = data[position]
        if (t != null) {
            // The image is loaded only when a holder exists; the values 5 and 15 are passed to
            // AppUtils.loadTransformed unchanged.
            AppUtils.loadTransformed(t.rootView.findViewById<ImageView>(R.id.fittingsPicIv), 5, item.accessoryUrl, 15)
        }
        t?.setText2(R.id.fittingsNameTv, item.accessoryName)
        t?.setText2(R.id.fittingsShopPriceTv, item.currentPriceText.toString())
        t?.setText2(R.id.fittingsOriginalPriceTv, item.originalPriceText)
        // An empty or null saveMoneyText hides four views at once, so the original price is only
        // ever shown together with the savings badge.
        if (item.saveMoneyText.isNullOrEmpty()) {
            t?.setVisible(R.id.buyBikePlantItemSaleTv,false)
            t?.setVisible(R.id.buyBikePlantItemSaleIv,false)
            t?.setVisible(R.id.fittingsOriginalPriceTv,false)
            t?.setVisible(R.id.fittingsOriginalPriceIv,false)
        } else{
            t?.setVisible(R.id.buyBikePlantItemSaleTv,true)
            t?.setVisible(R.id.buyBikePlantItemSaleIv,true)
            t?.setVisible(R.id.fittingsOriginalPriceTv,true)
            t?.setVisible(R.id.fittingsOriginalPriceIv,true)
            t?.setText2(R.id.buyBikePlantItemSaleTv,"   ${item.saveMoneyText}")
        }

        // Selected rows show the check icon, with the _30 border when selectStyle is 1 and the
        // plain main-color border otherwise. Unselected rows hide the icon and use the line
        // border.
        if (item.isClick) {
            t?.setVisible(R.id.fittingsItemSelectedIv, true)
            if (selectStyle == 1){
                t?.setBackgroundRes(R.id.buyBikePlantItemMainConstraintLayout, R.drawable.radius_main_color_storke_bg_30);
            }else{
                t?.setBackgroundRes(R.id.buyBikePlantItemMainConstraintLayout, R.drawable.radius_main_color_storke_bg);
            }
        } else {
            t?.setVisible(R.id.fittingsItemSelectedIv, false)
            t?.setBackgroundRes(R.id.buyBikePlantItemMainConstraintLayout, R.drawable.radius_stroke_line_two_color);
        }
    }


}
