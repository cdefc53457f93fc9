/*
 * Binds each coupon into a row inflated from layout_coupon_dialog_item, the layout that
 * getLayoutId returns.
 */
package com.dalribex.mebikeapp.base.coupon

import androidx.databinding.ViewDataBinding
import com.dalribex.mebikeapp.data.response.main.NewUserCouponsResponse
import com.dalribex.mebikeapp.databinding.LayoutCouponDialogItemBinding
import com.velnono.base.binding.adapter.BaseAdapter
import com.mmuu.travel.client.R

class CouponDialogAdapter :BaseAdapter<NewUserCouponsResponse.DataBean.CouponDataBean>(){
    override fun bindItem(
            viewDataBinding: ViewDataBinding?,
            itemData: NewUserCouponsResponse.DataBean.CouponDataBean,
            holder: BaseAdapter.BaseBindingViewHolder
    ) {
        // The binding must come from that layout, because any other binding type, or null, makes
        // this cast throw; after the cast, setData can be called.
        viewDataBinding as LayoutCouponDialogItemBinding
        viewDataBinding.setData(itemData)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_coupon_dialog_item
    }
}
