/*
 * Shows a list of coupons in a dialog fragment whose type picks the image on the confirm button.
 * onCreateView inflates the binding, then initViews reads the "data" list and "dialogType" from
 * the arguments, wires the confirm and close listeners and fills a CouponDialogAdapter.
 */
package com.dalribex.mebikeapp.base.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.appointment.ui.order.DispatchClickListener
import com.dalribex.invoice.ui.history.ItemClickListener
import com.dalribex.mebikeapp.data.response.main.NewUserCouponsResponse
import com.dalribex.mebikeapp.databinding.DialogCouponBinding
import com.velnono.base.util.DensityUtil
import com.velnono.common.dialog.BaseCompatDialogFragment
import com.mmuu.travel.client.R

class CouponDialog : BaseCompatDialogFragment() {
    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: DialogCouponBinding
    var coupons: ArrayList<NewUserCouponsResponse.DataBean.CouponDataBean>? = null
    var adapter: CouponDialogAdapter? = null

    companion object{
        const val DEFAULT_TYPE = 0
    }

    override fun initViews() {

        coupons = arguments?.getParcelableArrayList<NewUserCouponsResponse.DataBean.CouponDataBean>("data")
        // This is null when no arguments are set, and Bundle.getInt gives 0 when the key is
        // absent; any value other than 1, 2 or 3 keeps the layout's own button image.
        val dialogType = arguments?.getInt("dialogType")
        viewBinding.btnConfirm.setOnClickListener(ItemClickListener(1,dialogType,this))
        when(dialogType){
            1 -> viewBinding.btnConfirm.setImageResource(R.mipmap.dialog_coupon_button)
            2 -> viewBinding.btnConfirm.setImageResource(R.mipmap.dialog_coupon_button_know)
            3 -> viewBinding.btnConfirm.setImageResource(R.mipmap.dialog_coupon_button_check)
        }

        viewBinding.rvCoupons.layoutManager = LinearLayoutManager(context)
        val couponAdapter = CouponDialogAdapter()
        adapter = couponAdapter
        viewBinding.rvCoupons.adapter = couponAdapter
        // A missing list leaves the adapter empty.
        coupons?.let {
            adapter?.setList(it)
        }
        viewBinding.btnClose.setOnClickListener(DispatchClickListener(2,this))

    }

    override fun getDialogHeight(): Int {
        // Converts 282 dp to pixels; requireContext throws if the fragment is not attached.
        return DensityUtil.dp2px(requireContext(), 282f)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_coupon
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The no-title feature is requested here because requestFeature must run before the
        // window's content is set.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        viewBinding = DialogCouponBinding.inflate(inflater)
        return viewBinding.root
    }
}
