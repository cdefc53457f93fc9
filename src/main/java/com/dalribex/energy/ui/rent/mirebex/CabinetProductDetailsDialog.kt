/*
 * Shows the cabinet battery-card product passed in the "data" argument and buys it for that
 * product's store. The view is built in code. The buy button calls cabinetOrderPrePay in
 * lifecycleScope and, on success, runs callback and dismisses. callback is a plain field, so the
 * host must set it again after the dialog is recreated.
 */
package com.dalribex.energy.ui.rent.mirebex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.util2.AppUtils
import com.dalribex.energy.R
import com.dalribex.energy.api.rent.RentRepository
import com.dalribex.energy.data.entity.product.EnergyCabinetProductDetailsEntity
import kotlinx.coroutines.launch

/**
 * A battery card sold at the store's cabinet ("data"). Buying places the order for the store;
 * once it is placed, callback lets the page reload.
 */
class CabinetProductDetailsDialog : DialogFragment() {

    var callback: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val product = arguments?.getParcelable<EnergyCabinetProductDetailsEntity>("data")
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val nameView = TextView(context)
        nameView.text = product?.productName
        root.addView(nameView)
        val descView = TextView(context)
        // Null fields are dropped, so the text has one line for each value present, in this order.
        descView.text = listOfNotNull(product?.realAmountStr, product?.useCityNameDesc, product?.validDayDesc, product?.productDesc).joinToString("\n")
        root.addView(descView)
        val buyButton = Button(context)
        buyButton.setText(R.string.buy_now)
        buyButton.setOnClickListener {
            // Without a product argument the button does nothing.
            product ?: return@setOnClickListener
            lifecycleScope.launch {
                val result = RentRepository().cabinetOrderPrePay(product.productId, product.storeId, PAY_METHOD_WECHAT)
                // Any message is shown, whether the order succeeded or failed.
                if (!result.message.isNullOrEmpty()) {
                    AppUtils.showToast(result.message)
                }
                if (result.isSuccess) {
                    callback?.invoke()
                    // Uses the state-loss variant because the result can arrive after the host has
                    // saved its state.
                    dismissAllowingStateLoss()
                }
            }
        }
        root.addView(buyButton)
        return root
    }

    companion object {
        private const val PAY_METHOD_WECHAT = 1
    }
}
