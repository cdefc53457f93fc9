/*
 * Binds each payment detail row of item_pritarix_payment_detail to its heading and detail text.
 * Nothing is bound when the list or the holder is null.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.pritarix

import android.content.Context
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail.PritaRixPaymentDetailResponse.DataBean
import com.mmuu.travel.client.R

/**
 * details is also passed to the base adapter as its data.
 */
class PritaRixPaymentDetailAdapter(mContext: Context, val details: List<DataBean.DepositDetailBean>) :
    BaseCommonAdapter<DataBean.DepositDetailBean>(mContext, details, R.layout.item_pritarix_payment_detail) {
    override fun convert(holder: BaseViewHolder?, list: List<DataBean.DepositDetailBean>?, position: Int) {
        if (list == null) return
        val bean = list[position];
        if (holder != null) {
            holder.setText2(R.id.tvPritaRixPaymentTitle, bean.heading)
            holder.setText2(R.id.tvPritaRixPaymentValue, bean.detail)
        }
    }
}
