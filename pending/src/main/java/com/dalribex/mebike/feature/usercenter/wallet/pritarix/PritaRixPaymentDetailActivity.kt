/*
 * Shows one deposit payment. onInitView reads the order number, type, remarks and time from the
 * launching intent, looks up the amount, type and detail-list views, then asks the presenter to
 * load the payment. The presenter answers through showPaymentDetail, which fills the two text
 * views. When the response carries a detail list, it is shown in the RecyclerView.
 */
package com.dalribex.mebike.feature.usercenter.wallet.pritarix

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalribex.mebike.R
import com.dalribex.mebike.base.BaseActivity
import com.dalribex.mebike.data.UserSession
import com.dalribex.mebike.data.response.center.wollet.cashplgdgedetail.PritaRixPaymentDetailResponse

class PritaRixPaymentDetailActivity : BaseActivity(), PritaRixPaymentDetailContract.View {

    override val titleString: String
        get() = String.format(getString(R.string.cash_pledge_payment_detail), UserSession.depositName)

    override fun isToolbarEnabled(): Boolean {
        return true
    }

    override val layoutResId: Int
        get() = R.layout.activity_pritarix_payment_detail

    override fun setPresenter(presenter: PritaRixPaymentDetailContract.Presenter?) {}


    private var orderNo = ""
    private var paymentType = 0
    private var remarks = ""
    private var depositTime = ""
    private var presenter: PritaRixPaymentDetailContract.Presenter? = null
    private var amountView: TextView? = null
    private var typeView: TextView? = null
    private var detailList: RecyclerView? = null
    private var detailAdapter: PaymentDetailAdapter? = null


    /**
     * A null data object reaches both helpers as nulls. The two text views are then cleared, and
     * the detail list is left as it was.
     */
    override fun showPaymentDetail(data: PritaRixPaymentDetailResponse.DataBean?) {
        setAmountAndType(data?.amount, data?.type)
        setDepositDetails(data?.depositDetail)
    }

    private fun setAmountAndType(amount: String?, type: String?) {
        if (amountView != null) {
            amountView!!.text = amount
        }
        if (typeView != null) {
            typeView!!.text = type
        }
    }

    /**
     * Returns early on a null list, so the RecyclerView keeps whatever visibility the layout gave
     * it. Each call builds a new adapter and layout manager.
     */
    private fun setDepositDetails(depositDetail: List<PritaRixPaymentDetailResponse.DataBean.DepositDetailBean>?) {
        if (depositDetail == null) return
        detailAdapter = PaymentDetailAdapter(this, depositDetail)
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        if (detailList != null) {
            detailList!!.visibility = View.VISIBLE
            detailList!!.layoutManager = manager
            detailList?.setHasFixedSize(true)
            detailList?.adapter = detailAdapter
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        val intent = intent
        if (null != intent) {
            // These keys must match the extras the caller puts. A missing string extra comes back
            // null and is stored as an empty string. The type defaults to 0.
            orderNo = intent.getStringExtra("orderNo") ?: ""
            paymentType = intent.getIntExtra("type",0)
            remarks = intent.getStringExtra("remarks") ?: ""
            depositTime = intent.getStringExtra("depositTime") ?: ""
        }

        // The views are found before loadPaymentDetail is called, so they are already set even if
        // the presenter replies at once.
        presenter = PritaRixPaymentDetailPresenterImpl(this, this)
        amountView = findViewById<View>(R.id.tv_amount) as TextView
        typeView = findViewById<View>(R.id.tv_type) as TextView
        detailList = findViewById<View>(R.id.rv_pritarix_payment) as RecyclerView
        presenter?.loadPaymentDetail(orderNo, paymentType, remarks, depositTime)
    }
}
