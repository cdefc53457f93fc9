/*
 * Shows the breakdown of one deposit payment. initData reads the order number, type, remarks and
 * deposit time from the launching intent, creates the presenter, looks up the views and asks the
 * presenter to load the detail. The result comes back through showPaymentDetail, which fills the
 * amount and type labels and then builds a vertical list of detail rows. The views are looked up
 * before the load call, so they are already set even if the result arrives at once.
 */
package com.dalribex.mebikeapp.feature.usercenter.wallet.pritarix

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pritarix.PritaRixPaymentView
import app.pritarix.PaymentDetailPresenter
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.data.response.center.wollet.cashplgdgedetail.PritaRixPaymentDetailResponse.DataBean
import com.mmuu.travel.client.R
import screen.ScreenUtils

class PritaRixPaymentDetailActivity : BaseActivity(), PritaRixPaymentView {
    var type: Int = 0
    var tvAmount: TextView? = null
    var tvType: TextView? = null
    var rvPayment: RecyclerView? = null
    var adapter: PritaRixPaymentDetailAdapter? = null
    var presenter: PaymentDetailPresenter? = null
    var orderNo: String = ""
    var remarks = ""
    var depositTime = ""
    override fun getLayoutResId(): Int {
        return R.layout.activity_pritarix_payment_detail
    }

    override fun initData(arguments: Bundle?) {
        var intent = getIntent()
        // When an intent exists, a missing orderNo, remarks or depositTime extra is taken as an
        // empty string; type defaults to 0.
        if (intent != null) {
            orderNo = intent.getStringExtra("orderNo") ?: ""
            type = intent.getIntExtra("type", 0)
            remarks = intent.getStringExtra("remarks") ?: ""
            depositTime = intent.getStringExtra("depositTime") ?: ""
        }
        presenter = PaymentDetailPresenter(this, this)
        tvAmount = findViewById(R.id.tv_amount)
        tvType = findViewById(R.id.tv_type)
        rvPayment = findViewById(R.id.rv_pritarix_payment)
        presenter?.loadPaymentDetail(type, orderNo, remarks, depositTime)
    }

    override fun getTitleText(): String {
        return String.format(getString(R.string.cash_pledge_payment_detail), ScreenUtils.appName);
    }

    override fun showPaymentDetail(payment: DataBean?) {
        val amount = payment?.amount
        // This local type shadows the type field that came from the intent.
        val type = payment?.type
        tvAmount?.setText(amount)
        tvType?.setText(type)
        val details: List<DataBean.DepositDetailBean>? = payment?.depositDetail
        // Without detail rows the labels stay filled, but the list is left untouched and not made
        // visible.
        if (details == null) return
        // Each result builds a fresh adapter over its own detail list rather than updating the old
        // one.
        adapter = PritaRixPaymentDetailAdapter(this, details)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        if (rvPayment != null) {
            rvPayment?.setVisibility(View.VISIBLE)
            rvPayment?.setLayoutManager(layoutManager)
            rvPayment?.setAdapter(adapter)
        }
    }

    /**
     * Does nothing, because the presenter is created directly in initData.
     */
    override fun setPresenter(presenter: Any) {}

    override fun isAdoptSelect(): Boolean {
        return true
    }
}
