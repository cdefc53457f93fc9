/*
 * Shows the details of one invoice, chosen by the id passed to start. initData reads that id,
 * builds the presenter and an adapter over the details list, and asks the presenter to load.
 * Results arrive in showDetails, which replaces the list's contents.
 */
package com.dalribex.mebikeapp.feature.usercenter.invoice.history.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.data.response.center.invoice.InvoiceHistoryDetailsResponse
import kotlinx.android.synthetic.main.layout_recyclerview.*

class InvoiceHistoryDetailsActivity : BaseActivity(),
    InvoiceHistoryDetailsContract.InvoiceHistoryDetailsView {
    companion object {
        fun start(context: Context, invoiceId: Int) {
            val intent = Intent(context, InvoiceHistoryDetailsActivity::class.java)
            intent.putExtra("invoiceId", invoiceId)
            context.startActivity(intent)
        }
    }

    private var invoiceId: Int = 0
    private var presenter: InvoiceHistoryDetailsPresenterImpl? = null
    private var adapter: InvoiceHistoryDetailsAdapter? = null
    private val details = ArrayList<InvoiceHistoryDetailsResponse.DataBean>()

    // The argument is ignored; the presenter field is assigned in initData instead.
    override fun setPresenter(presenter: InvoiceHistoryDetailsContract.InvoiceHistoryDetailsPresenterContract?) {
        // the presenter is created in onInitView
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra yields 0. The id is stored before loadDetails, so getInvoiceId already
        // returns it once loading starts.
        invoiceId = intent.getIntExtra("invoiceId", 0)

        presenter = InvoiceHistoryDetailsPresenterImpl(this, this)
        adapter = InvoiceHistoryDetailsAdapter(this, details)
        recyclerView.layoutManager =
                LinearLayoutManager(this)
        recyclerView.adapter = adapter
        presenter?.loadDetails()
    }

    override fun getLayoutResId(): Int {
        return R.layout.layout_recyclerview
    }

    override fun getInvoiceId(): Int {
        return invoiceId
    }

    override fun getTitleText(): String {
        return "开票详情"
    }

    override fun isAdoptSelect(): Boolean {
        return true
    }

    // Clears and refills the list the adapter holds rather than appending, so a second load
    // replaces the shown details instead of duplicating them.
    override fun showDetails(mList: ArrayList<InvoiceHistoryDetailsResponse.DataBean>) {
        details.clear()
        details.addAll(mList)
        adapter?.notifyDataSetChanged()

    }
}
