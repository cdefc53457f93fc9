/*
 * Shows the purchase details and progress steps for one bike order. The order number and goods
 * type arrive as intent extras written by start, and onInitView sets up the presenter, list
 * adapter and bottom buttons before asking the presenter for that order's progress. The result
 * comes back through showProgress, which fills the pickup section and the step list. setViewClick
 * handles the two bottom buttons, either dialing customer service or opening the scanner with the
 * order values in a bundle.
 */
package com.dalribex.mebike.feature.exclusive.shopping.buyResult

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebike.base.BaseActivity
import com.dalribex.mebike.data.response.shopping.ListProcessBean
import com.dalribex.mebike.feature.exclusive.shopping.aboutexclusive.ProcessContract
import com.dalribex.mebike.feature.exclusive.shopping.aboutexclusive.ProcessPresenter
import com.dalribex.mebike.feature.exclusive.shopping.bill.ProcessAdapter
import com.dalribex.mebike.feature.exclusive.shopping.nearBike.NearBikeActivity
import com.dalribex.mebike.util.IntentUtil
import kotlinx.android.synthetic.main.activity_buy_bike_result.*

/**
 * 购车详情
 */
class BuyResultActivity : BaseActivity(), ProcessContract.View2 {

    private var presenter: ProcessContract.Presenter? = null
    private var adapter: ProcessAdapter? = null
    // Read from the intent in onInitView and forwarded in bundles to the nearby-bike screen and
    // the scanner; it is null if the extra was missing.
    var orderNo: String? = null
        private set
    var orderStatus = 0
        private set
    var goodsType = 0
        private set
    // Backing list handed to the adapter at creation; showProgress clears and refills it on each
    // load.
    private val processList = ArrayList<ListProcessBean.ProcessData.DataBean>()

    override fun onInitView(savedInstanceState: Bundle?) {
        // The keys must match those written by start; a missing goodsType reads as 0.
        intent?.run {
            orderNo = getStringExtra("orderNo")
            goodsType = getIntExtra("goodsType", 0)
        }
        presenter = ProcessPresenter(this, this)
        adapter = ProcessAdapter(this, processList, R.layout.adapter_order_progress)
        bottomViewOkLeftTv.text = "客服电话"
        bottomViewOkRightTv.text = "扫码取车"
        clickWithDelay(bottomViewOkLeftTv, 1)
        clickWithDelay(bottomViewOkRightTv, 1)
        buyBikeResultRecyclerView.layoutManager = LinearLayoutManager(this)
        buyBikeResultRecyclerView.adapter = adapter
        // Called last, after the adapter and views are ready, because showProgress writes the
        // result into them.
        presenter?.loadProgress(orderNo)
    }

    override fun bindPresenter(presenter: ProcessContract.Presenter?) {

    }

    override fun showProgress(processBean: ListProcessBean?) {
        processBean?.apply {
            data?.apply {
                val getBikeType = takeType == 2 //2=自取
                // For self pickup (takeType 2) the description is fixed text; for any other type
                // it is the takeaddr from the response.
                val address = if (getBikeType) "查找附近专享车辆，自行获取" else takeaddr
                getBikeTypeItemInputAddressTv.text = "查看附近车辆"
                // The nearby-vehicles link is visible only for self pickup and hidden (GONE)
                // otherwise.
                getBikeTypeItemInputAddressTv.visibility = if (getBikeType) View.VISIBLE else View.GONE
                getBikeTypeItemInputAddressTv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val bundle = Bundle().apply {
                            putString("orderNo", this@BuyResultActivity.orderNo)
                            putInt("orderStatus", this@BuyResultActivity.orderStatus)
                            putInt("goodsType", this@BuyResultActivity.goodsType)
                        }
                        NearBikeActivity.start(this@BuyResultActivity, this@BuyResultActivity.orderNo!!, bundle, 1)
                    }
                })
                getBikeTypeItemDesc.text = address
                getBikeTypeItemTitle.text = title
                // Clearing first makes a repeated load replace the old steps; a null or empty step
                // list leaves the list empty, and the adapter is still notified so the old rows
                // disappear.
                processList.clear()
                data?.let {
                    if (it.isNotEmpty()) {
                        processList.addAll(it)
                    }
                }
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        // Identity checks against the two bottom text views set up in onInitView; any other view
        // gets only the base handling from super.
        if (v == bottomViewOkLeftTv) {
            IntentUtil.dialCustomerService(this)
        } else if (v == bottomViewOkRightTv) {
            val bundle = Bundle()
            bundle.putString("orderNo", orderNo)
            bundle.putInt("orderStatus", orderStatus)
            bundle.putInt("goodsType", goodsType)
            IntentUtil.openScan(this, 4, bundle)
        }
    }

    companion object {
        /**
         * Writes the extras that onInitView reads back under the same keys.
         */
        fun start(context: Context, orderNo: String, goodsType: Int) {
            val intent = Intent(context, BuyResultActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            intent.putExtra("goodsType", goodsType)
            context.startActivity(intent)
        }
    }

    override fun isToolbarEnabled(): Boolean {
        return true
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_buy_bike_result
    }
}
