/*
 * Shows a list of new-user coupons passed in through the arguments. Tapping the confirm button or
 * any coupon row opens the coupon page and then closes the dialog. onCreateView creates the view
 * binding and initViews uses it, so the binding must exist before initViews runs.
 */
package com.dalribex.mebikeapp.feature.main.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebikeapp.data.response.main.NewUserCouponsResponse
import com.dalribex.mebikeapp.databinding.DialogNewUserBinding
import com.dalribex.mebikeapp.feature.main.adapter.NewUserAdapter
import com.velnono.common.dialog.BaseCompatDialogFragment
import com.mmuu.travel.client.R
import util.NavigationUtils

class NewUserDialog : BaseCompatDialogFragment() {
    companion object {
        /**
         * Coupon page type that both tap paths pass to openCouponPage.
         */
        const val TYPE_DEFAULT = 0
    }

    lateinit var viewBinding: DialogNewUserBinding
    private var adapter: NewUserAdapter? = null
    private var coupons: ArrayList<NewUserCouponsResponse.DataBean.CouponDataBean>? = null

    override fun getLayoutId(): Int = R.layout.dialog_new_user

    override fun initViews() {
        viewBinding.confirmButton.setOnClickListener {
            openNewUserCoupon()
        }
        val arguments = arguments
        // Read as a Parcelable list under the key data; if it is absent, coupons stays null and
        // the list stays empty.
        coupons = arguments?.getParcelableArrayList("data")
        viewBinding.rvCoupons.layoutManager = LinearLayoutManager(context)
        adapter = NewUserAdapter()
        viewBinding.rvCoupons.adapter = adapter
        coupons?.let { adapter?.setList(it) }
        adapter?.onItemClick = {
            NavigationUtils.openCouponPage(TYPE_DEFAULT, context)
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window features have to be requested before any content is added, so this call comes
        // before the view is inflated and returned.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        viewBinding = DialogNewUserBinding.inflate(inflater)
        return viewBinding.root
    }

    private fun openNewUserCoupon() {
        NavigationUtils.openCouponPage(TYPE_DEFAULT, context)
        // Dismissing with allowed state loss avoids an exception if the host has already saved its
        // state.
        dismissAllowingStateLoss()
    }

}
