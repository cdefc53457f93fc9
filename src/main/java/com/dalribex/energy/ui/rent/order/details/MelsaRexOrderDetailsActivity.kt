/*
 * Builds its screen in code (a status line, a details text and five action buttons) and drives it
 * from MelsaRexOrderDetailsViewModel, whose orderId comes from the "orderNo" extra. Each
 * orderDetailsLiveData value goes to showOrder, which caches the order and shows only the buttons
 * that fit its orderStatus. Paying runs from the pay button through SelectPaymentModeDialog to
 * melsaRexOrderPrePay, and the prePayLiveData result goes to the WeChat or Alipay helper chosen by
 * payMethod. Cancel and refund call the view model directly, while write-off and bind open a
 * dialog or another activity with the same order number.
 */
package com.dalribex.energy.ui.rent.order.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import alipay.AlipayHelper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.dalribex.energy.R
import com.dalribex.energy.data.dataenum.RentOrderStatusEnum
import com.dalribex.energy.data.entity.rent.MelsaRexOrderDetailsEntity
import com.dalribex.energy.ui.rent.order.bindbike.RentOrderBindingBikeActivity
import com.velnono.common.project.ui.dialog.SelectPaymentModeDialog
import wechatpay.WechatPayHelper

/**
 * One rental order ("orderNo"): its state, bike, store and times. An unpaid order can be
 * cancelled or paid (rent, then deposit); an order waiting for pick-up shows its write-off code
 * for the store and can be refunded; an order with a bike to bind opens the bind page.
 */
class MelsaRexOrderDetailsActivity : AppCompatActivity() {

    /**
     * Obtained through ViewModelProvider, so the same instance survives a configuration change of
     * this activity.
     */
    private lateinit var viewModel: MelsaRexOrderDetailsViewModel

    private lateinit var statusView: TextView

    private lateinit var detailsView: TextView

    private lateinit var cancelButton: Button

    private lateinit var writeOffButton: Button

    private lateinit var payButton: Button

    private lateinit var refundButton: Button

    private lateinit var bindBikeButton: Button

    /**
     * The last order passed to showOrder. It stays null until the first details arrive, so a pay
     * or bind click before then sees payDeposit false and a null bindBike.
     */
    private var order: MelsaRexOrderDetailsEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(MelsaRexOrderDetailsViewModel::class.java)
        // Registered as a lifecycle observer, so the view model receives this activity's lifecycle
        // events.
        lifecycle.addObserver(viewModel)
        // May be null if the extra was not passed. The same value is the code shown by the
        // write-off dialog and the orderNo given to the bind page.
        viewModel.orderId = intent.getStringExtra("orderNo")
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        statusView = TextView(this)
        detailsView = TextView(this)
        cancelButton = Button(this)
        cancelButton.setText(R.string.cancel_order)
        cancelButton.setOnClickListener { viewModel.cancelOrder() }
        writeOffButton = Button(this)
        writeOffButton.setText(R.string.write_off_code)
        writeOffButton.setOnClickListener {
            OrderWriteOffDialog.show(supportFragmentManager, viewModel.orderId)
        }
        payButton = Button(this)
        payButton.setText(R.string.energy_pay)
        payButton.setOnClickListener {
            SelectPaymentModeDialog.Helper.show(supportFragmentManager).apply {
                // The chosen payType is kept on the view model so the prePayLiveData observer
                // knows which helper to call. payDeposit is true only while the order waits for
                // its deposit; otherwise the rent is pre-paid.
                onPaymentSelected = { payType ->
                    viewModel.payMethod = payType
                    viewModel.payDeposit = order?.orderStatus == RentOrderStatusEnum.DEPOSIT_AMOUNT_WAIT_PAY.status
                    viewModel.melsaRexOrderPrePay(payType, viewModel.payDeposit)
                }
            }
        }
        refundButton = Button(this)
        refundButton.setText(R.string.energy_apply_refund)
        refundButton.setOnClickListener {
            val remarkView = EditText(this)
            remarkView.setHint(R.string.energy_refund_reason_hint)
            // The reason is read only when confirm is pressed, and an empty field is sent as an
            // empty string. Cancel just closes the dialog.
            AlertDialog.Builder(this)
                .setTitle(R.string.energy_apply_refund)
                .setView(remarkView)
                .setPositiveButton(R.string.confirm) { _, _ -> viewModel.rentRequestRefund(remarkView.text.toString()) }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
        bindBikeButton = Button(this)
        bindBikeButton.setText(R.string.binding_bike)
        bindBikeButton.setOnClickListener {
            // bindBike comes from the cached order. The button is visible only when that value is
            // non-null.
            startActivity(
                Intent(this, RentOrderBindingBikeActivity::class.java)
                    .putExtra("bindBike", order?.bindBike)
                    .putExtra("orderNo", viewModel.orderId)
            )
        }
        root.addView(statusView)
        root.addView(detailsView)
        root.addView(cancelButton)
        root.addView(payButton)
        root.addView(writeOffButton)
        root.addView(refundButton)
        root.addView(bindBikeButton)
        setContentView(root)
        // Every new details value replaces the cached order and redraws the text and buttons.
        viewModel.orderDetailsLiveData.observe(this) { showOrder(it) }
        // Pay type 1: WeChat, 2: Alipay; the pay state is asked for when the page comes back.
        viewModel.prePayLiveData.observe(this) {
            // Any payMethod other than 1 or 2 leaves the pre-pay result unused.
            when (viewModel.payMethod) {
                1 -> WechatPayHelper.pay(this, it.appid, it.partnerid, it.prepayid, it.`package`, it.noncestr, it.timestamp.toString(), it.sign)
                2 -> AlipayHelper(this).pay(this, it.orderInfo)
            }
        }
        // The free (credit) deposit is signed through Alipay.
        viewModel.orderInfoLiveData.observe(this) { AlipayHelper(this).pay(this, it) }
    }

    private fun showOrder(order: MelsaRexOrderDetailsEntity) {
        this.order = order
        statusView.text = order.orderStatusDesc
        // Null fields are dropped rather than shown as blank lines. For example, with no store and
        // no return time the text has four lines.
        detailsView.text = listOfNotNull(
            order.product?.productName,
            order.store?.storeName,
            order.pickUpTime,
            order.returnTime,
            order.rentTime,
            order.payAmountStr
        ).joinToString("\n")
        // Cancel is offered only while the rent is unpaid. Once only the deposit is due, the order
        // can still be paid but no longer cancelled.
        cancelButton.visibility = if (order.orderStatus == RentOrderStatusEnum.RENT_AMOUNT_WAIT_PAY.status) View.VISIBLE else View.GONE
        writeOffButton.visibility = if (order.orderStatus == RentOrderStatusEnum.WAIT_TAKE_BIKE.status) View.VISIBLE else View.GONE
        payButton.visibility = if (order.orderStatus == RentOrderStatusEnum.RENT_AMOUNT_WAIT_PAY.status || order.orderStatus == RentOrderStatusEnum.DEPOSIT_AMOUNT_WAIT_PAY.status) View.VISIBLE else View.GONE
        // Refund follows the write-off rule, so both appear only while the bike waits to be picked
        // up.
        refundButton.visibility = writeOffButton.visibility
        bindBikeButton.visibility = if (order.bindBike != null) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * type tells where the page was opened from (1: just ordered).
         */
        @JvmStatic
        fun start(type: Int, orderNo: String?, context: Context) {
            val intent = Intent(context, MelsaRexOrderDetailsActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("orderNo", orderNo)
            // An activity started from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
