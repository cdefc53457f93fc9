/*
 * Binds one payment line per row: title, description and the amount with a "￥" prefix, for example
 * an amount of 99 shows "￥99". The only constructor is protected and passes a null context, a null
 * list and layout 0 to BaseCommonAdapter.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig

import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyConfigCommitResponse
import com.mmuu.travel.client.R

class BuyBikePayAdapter<T> protected constructor() : BaseCommonAdapter<BuyConfigCommitResponse.DataBeanX.DataBean>(null, null, 0) {


    override fun convert(t: BaseViewHolder?, data: List<BuyConfigCommitResponse.DataBeanX.DataBean>?, position: Int) {
        // A null list returns before any binding happens; a null item still binds, through the
        // safe calls below.
        data ?: return
        val item = data?.get(position)

        t?.setText2(R.id.buyBikePayTitleTv, item?.title)
        t?.setText2(R.id.buyBikePayDescTv, item?.desc)
        t?.setText2(R.id.buyBikePayTv, "￥${item?.amount}")
    }


}
