/*
 * DialogFragment for choosing how to buy a mall bike. onCreate gets a view model scoped to this
 * dialog and gives it the product id. onCreateView builds a summary and two buttons, observes
 * configLoaded and viewEvent, then requests the config. Address picks go out through the host
 * activity's launcher. Payment follows a chain of string events: the pay-mode dialog leads to
 * orderPrePay, and the WeChat or Alipay event hands prePayInfo to the matching helper.
 */
package com.dalribex.energy.ui.mall.bike.product.details

import com.dalribex.energy.data.entity.mall.bike.BikeMallProductConfigEntity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.dalribex.energy.R
import com.dalribex.energy.ui.mall.address.list.ShippingAddressListActivity
import com.velnono.common.project.ui.dialog.SelectPaymentModeDialog
import alipay.AlipayHelper
import wechatpay.WechatPayHelper

/**
 * The style sheet of a mall bike ("productId"): shows the chosen product and shipping, lets the
 * user pick the delivery address, and makes the order. Its view model lives as long as the sheet.
 */
class BikeMallSelectProductStyleDialog : DialogFragment() {

    private lateinit var viewModel: BikeMallSelectProductStyleViewModel

    private var summaryView: TextView? = null

    /**
     * Gives code outside the sheet access to the view model; before onCreate the lateinit property
     * is unset, and reading it throws UninitializedPropertyAccessException.
     */
    fun getViewModel(): BikeMallSelectProductStyleViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(BikeMallSelectProductStyleViewModel::class.java)
        // Without arguments the id falls back to 0.
        viewModel.productId = arguments?.getInt("productId") ?: 0
        // The first config request starts from an empty choice; the server answers the defaults.
        if (viewModel.productConfig == null) viewModel.productConfig = BikeMallProductConfigEntity()
        // As a lifecycle observer, the view model receives this dialog's lifecycle callbacks.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val summary = TextView(context)
        summaryView = summary
        root.addView(summary)
        val addressButton = Button(context)
        addressButton.setText(R.string.select_shipping_address)
        addressButton.setOnClickListener {
            // The address comes back to the details page's launcher, which updates this sheet.
            val host = activity as? BikeMallProductDetailsActivity ?: return@setOnClickListener
            host.resultLauncher.launch(Intent(host, ShippingAddressListActivity::class.java).putExtra("SELECT_ADDRESS", true))
        }
        root.addView(addressButton)
        val orderButton = Button(context)
        orderButton.setText(R.string.confirm_order)
        orderButton.setOnClickListener { viewModel.makeOrder() }
        root.addView(orderButton)
        // Observed with the fragment itself as owner, so these observers stay active until the
        // dialog is destroyed, not only while its view exists.
        viewModel.configLoaded.observe(this) { showConfig() }
        viewModel.viewEvent.observe(this) { onViewEvent(it) }
        // The config is requested each time the view is created, starting from whatever choice
        // productConfig already holds.
        viewModel.requestProductConfig()
        return root
    }

    /** The order is made: pick the pay method, then pay through WeChat or Alipay. */
    private fun onViewEvent(event: String) {
        // Unknown event strings are ignored; only PAY_SUCCESS closes the sheet.
        when (event) {
            "SHOW_PAY_DIALOG" -> SelectPaymentModeDialog.Helper.show(parentFragmentManager).apply {
                // The chosen mode goes straight to orderPrePay; the pay-mode dialog is shown on
                // the parent fragment manager, not on this dialog's child manager.
                onPaymentSelected = { viewModel.orderPrePay(it) }
            }
            "SHOW_WECHAT_PAY" -> viewModel.prePayInfo?.let {
                // Nothing is paid when prePayInfo is null; the timestamp is passed as a string.
                WechatPayHelper.pay(context, it.appid, it.partnerid, it.prepayid, it.`package`, it.noncestr, it.timestamp.toString(), it.sign)
            }
            "SHOW_ALIPAY" -> AlipayHelper(this).pay(activity, viewModel.prePayInfo?.orderInfo)
            "PAY_SUCCESS" -> dismiss()
        }
    }

    private fun showConfig() {
        // Without a selected product, the summary keeps its previous text.
        val product = viewModel.productConfig?.selectedProductInfo ?: return
        // A missing name or price becomes empty text, e.g. name A1, price 1999 and quantity 2 read
        // "A1 1999 x2".
        summaryView?.text = "${product.productName ?: ""} ${product.priceStr ?: ""} x${product.itemQuantity}"
    }
}
