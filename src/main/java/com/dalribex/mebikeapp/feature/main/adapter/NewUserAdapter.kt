/*
 * Binds each coupon into its item layout and forwards taps to an optional lambda, which is read at
 * tap time, so it may be set after the list is shown.
 */
package com.dalribex.mebikeapp.feature.main.adapter

import androidx.databinding.ViewDataBinding
import com.dalribex.mebikeapp.data.response.main.NewUserCouponsResponse
import com.dalribex.mebikeapp.databinding.LayoutCouponDialogItemBinding
import com.velnono.base.binding.adapter.BaseAdapter
import com.mmuu.travel.client.R

/**
 * New-user coupons of NewUserDialog, one layout_coupon_dialog_item each. A tap on a coupon is
 * passed to onItemClick.
 */
class NewUserAdapter : BaseAdapter<NewUserCouponsResponse.DataBean.CouponDataBean>() {

    var onItemClick: ((NewUserCouponsResponse.DataBean.CouponDataBean) -> Unit)? = null

    override fun bindItem(
        viewDataBinding: ViewDataBinding?,
        itemData: NewUserCouponsResponse.DataBean.CouponDataBean,
        holder: BaseAdapter.BaseBindingViewHolder
    ) {
        // Smart-casts the binding for the rest of the method; a binding of another layout throws,
        // so getLayoutId must keep naming layout_coupon_dialog_item.
        viewDataBinding as LayoutCouponDialogItemBinding
        viewDataBinding.setData(itemData)
        // Set again on every bind, so a recycled row reports the coupon now bound to it.
        holder.itemView.setOnClickListener { onItemClick?.invoke(itemData) }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_coupon_dialog_item
    }
}
