/*
 * Binds one product row of an order's detail. The constructor's viewType picks the form: 1 shows
 * packageMessage and hides both description views, while any other value shows the product
 * description, color name and price. The image and name are set in every case.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.orderdetails

import android.app.Activity

import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.exclusive.shapping.ShoppingOrderDetailResponse.DataBean
import com.mmuu.travel.client.R

import java.util.ArrayList

class ShoppingOrderDetailProductAdapter(
    activity: Activity, list: ArrayList<DataBean.BikesBean.ProMsgsBean>, viewType: Int
) : BaseCommonAdapter<DataBean.BikesBean.ProMsgsBean>(
    activity, list, R.layout.layout_item_bike_info_orderdetail
) {
    /**
     * Fixed once in init and applied the same way to every row this adapter binds.
     */
    private val viewType: Int


    override fun convert(holder: BaseViewHolder?, list: MutableList<DataBean.BikesBean.ProMsgsBean>?, position: Int) {
        if (list == null) return
        val bean = list[position] ?: return

        // Visibility is set in both branches so a recycled row cannot carry over the other mode's
        // hidden or shown views.
        if (viewType == 1) {
            holder?.setVisible(R.id.goodsDescOneTv, false)
            holder?.setVisible(R.id.goodsDescTwoTv, false)
            holder?.setText2(R.id.goodsTitleTwoTv, bean.packageMessage)
        } else {
            holder?.setVisible(R.id.goodsDescOneTv, true)
            holder?.setVisible(R.id.goodsDescTwoTv, true)
            holder?.setText2(R.id.goodsTitleTwoTv, bean.prodDesc)

            holder?.setText2(R.id.goodsDescOneTv, bean.prodColorName)
            // The price is prefixed with the yuan sign, so a prodAmount of 2999 shows as ￥2999.
            holder?.setText2(R.id.goodsDescTwoTv, "￥" + bean.prodAmount)
        }
        holder?.loadImageUrl(R.id.goodsImageIv, bean.prodImgUrl)
        holder?.setText2(R.id.goodsTitleOneTv, bean.prodName)

    }

    init{
        this.viewType = viewType
    }
}
