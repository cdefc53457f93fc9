/*
 * Shows one color swatch image per row, switching the image URL by selection state.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig

import android.content.Context
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse
import com.mmuu.travel.client.R

class ColorSelectAdapter<T> : BaseCommonAdapter<BuyBikeConfigResponse.DataBean.ColorsBean> {

    constructor(context: Context?, list: List<BuyBikeConfigResponse.DataBean.ColorsBean>?, listResId: Int)
            : super(context, list, listResId)

    override fun convert(t: BaseViewHolder?, data: List<BuyBikeConfigResponse.DataBean.ColorsBean>?, position: Int) {
        data?:return
        val item = data[position]
        // The selected color loads imgClickUrl and every other color loads imgUrl, so selection is
        // shown only by swapping images.
        if (item.isClick) {
            t?.loadImageUrl(R.id.colorPicImageView,item.imgClickUrl)
        }else{
            t?.loadImageUrl(R.id.colorPicImageView,item.imgUrl)
        }

    }


}
