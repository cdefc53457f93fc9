/*
 * Binds each pay option of one list to an item_pay_method row. Icon and texts come straight from
 * the bean, and the check mark image is picked from selectStatus alone.
 */
package com.dalribex.mebikeapp.feature.pay.payment

import android.content.Context
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.order.OrderPayDetailsResponse
import com.mmuu.travel.client.R

/**
 * Rows of one pay-method page: icon, title, description and a check mark on the row whose
 * selectStatus is 1.
 */
class PayMethodAdapter(
    context: Context,
    data: List<OrderPayDetailsResponse.DataBean.PayListBean.PayDataBean>
) : BaseCommonAdapter<OrderPayDetailsResponse.DataBean.PayListBean.PayDataBean>(
    context, data, R.layout.item_pay_method
) {

    override fun convert(
        holder: BaseViewHolder,
        datas: List<OrderPayDetailsResponse.DataBean.PayListBean.PayDataBean>,
        position: Int
    ) {
        val bean = datas[position]
        holder.loadImageUrl(R.id.ivPayIcon, bean.icon)
        holder.setText2(R.id.tvPayTitle, bean.title)
        holder.setText2(R.id.tvPayDesc, bean.desc)
        // The adapter only draws the flag; whatever sets selectStatus decides how many rows appear
        // chosen, and any value other than 1 shows the unselected image.
        holder.setImageRes(
            R.id.ivPaySelect,
            if (bean.selectStatus == 1) R.mipmap.pay_method_selected else R.mipmap.pay_method_unselected
        )
    }
}
