/*
 * Binds one deposit record to each row of item_pritarix_detail. Each row shows the record's time,
 * its title, and a signed amount change with a unit suffix, coloured by the record's color flag.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.pritarix

import android.content.Context
import androidx.core.content.ContextCompat
import com.dalribex.mebikeapp.base.BaseCommonAdapter
import com.dalribex.mebikeapp.base.BaseViewHolder
import com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail.PritaRixDetailResponse.DataBean
import com.mmuu.travel.client.R

class PritaRixDetailAdapter(mContext: Context, mData: ArrayList<DataBean.DepositListBean>) : BaseCommonAdapter<DataBean.DepositListBean>(mContext, mData, R.layout.item_pritarix_detail) {
  private val mContext: Context = mContext;
  override fun convert(holder: BaseViewHolder?, list: List<DataBean.DepositListBean>?, position: Int) {
    // A null list or a null holder binds nothing.
    if (list == null) return
    val bean = list[position];
    if (holder != null) {
      holder.setText2(R.id.tv_pritarix_date, bean.depositTime)
      // Only positive amounts get an explicit plus sign, so 5 shows as +5, while -5 and 0 keep
      // their own text.
      if (bean.depositAmountChange > 0) {
        holder.setText2(R.id.tv_pritarix_amount_change, "+" + bean.depositAmountChange + "元")
      } else {
        holder.setText2(R.id.tv_pritarix_amount_change, bean.depositAmountChange.toString() + "元")
      }
      // A color of 1 or 0 picks one of the two resource colours, and any other value sets no
      // colour.
      if (bean.color == 1) {
        holder.setTextColor2(R.id.tv_pritarix_amount_change, ContextCompat.getColor(mContext, R.color.color_26C319))
      } else if (bean.color == 0) {
        holder.setTextColor2(R.id.tv_pritarix_amount_change, ContextCompat.getColor(mContext, R.color.color_FF5B39))
      }
      holder.setText2(R.id.tv_pritarix_title, bean.title)
    }
  }

}
