/*
 * Binds the bike price cards: title, placeholder text as the description, price text and an image
 * loaded from imgUrl. The description view is hidden when the placeholder is empty.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig

import android.content.Context
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse
import com.mmuu.travel.client.R

class BuyBikeTitleAdapter : BaseCommonAdapter<BuyBikeConfigResponse.DataBean.BikePricesBean> {


    constructor(context: Context?, list: List<BuyBikeConfigResponse.DataBean.BikePricesBean>?, listResId: Int)
            : super(context, list, listResId)

    override fun convert(t: BaseViewHolder?, data: List<BuyBikeConfigResponse.DataBean.BikePricesBean>?, position: Int) {
        data ?: return
        val item = data[position]
        t?.setText2(R.id.goodsTitleTv, item.title)
        t?.setText2(R.id.goodsDescTv, item.placeholder)
        t?.setText2(R.id.goodsMoney, item.priceText)
        t?.loadImageUrl(R.id.goodsImageIv, item.imgUrl)

        // Both branches set visibility, so a reused row that hid its description shows it again
        // for an item that has a placeholder.
        if (item.placeholder.isEmpty()) {
            t?.setVisible(R.id.goodsDescTv,false)
        }else{
            t?.setVisible(R.id.goodsDescTv,true)
        }
    }


}
