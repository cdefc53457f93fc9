package com.dalribex.energy.ui.rent.order.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.dalribex.energy.R
import com.dalribex.energy.data.dataenum.RentOrderStatusEnum
import com.dalribex.energy.data.entity.rent.MelsaRexOrderDetailsEntity

/**
 * One rental order ("orderNo"): its state, bike, store and times. An unpaid order can be
 * cancelled; an order waiting for pick-up shows its write-off code for the store.
 */
class MelsaRexOrderDetailsActivity : AppCompatActivity() {

    private lateinit var viewModel: MelsaRexOrderDetailsViewModel

    private lateinit var statusView: TextView

    private lateinit var detailsView: TextView

    private lateinit var cancelButton: Button

    private lateinit var writeOffButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(MelsaRexOrderDetailsViewModel::class.java)
        lifecycle.addObserver(viewModel)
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
        root.addView(statusView)
        root.addView(detailsView)
        root.addView(cancelButton)
        root.addView(writeOffButton)
        setContentView(root)
        viewModel.orderDetailsLiveData.observe(this) { showOrder(it) }
    }

    private fun showOrder(order: MelsaRexOrderDetailsEntity) {
        statusView.text = order.orderStatusDesc
        detailsView.text = listOfNotNull(
            order.product?.productName,
            order.store?.storeName,
            order.pickUpTime,
            order.returnTime,
            order.rentTime,
            order.payAmountStr
        ).joinToString("\n")
        cancelButton.visibility = if (order.orderStatus == RentOrderStatusEnum.RENT_AMOUNT_WAIT_PAY.status) View.VISIBLE else View.GONE
        writeOffButton.visibility = if (order.orderStatus == RentOrderStatusEnum.WAIT_TAKE_BIKE.status) View.VISIBLE else View.GONE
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
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
