/*
 * Shows the progress steps of one order in a list, with bottom buttons to call the hotline or
 * confirm receipt. start packs the order number, status, goods type and plate number into the
 * intent. onInitView reads them back, builds the presenter and adapter, picks the bottom buttons
 * by status and asks the presenter to load progress. The presenter answers through showProgress,
 * which refills the list given to the adapter. Both back paths open the order list screen instead
 * of simply closing this one.
 */
package com.dalribex.mebike.feature.exclusive.shopping.orderprogress

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebike.R
import com.dalribex.mebike.base.BaseActivity
import com.dalribex.mebike.data.response.shopping.ListProcessBean
import com.dalribex.mebike.feature.exclusive.shopping.aboutexclusive.OrderProgressContract
import com.dalribex.mebike.feature.exclusive.shopping.aboutexclusive.OrderProgressPresenterImpl
import com.dalribex.mebike.util.IntentUtil
import com.dalribex.mebike.util.ResourceUtil
import kotlinx.android.synthetic.main.activity_buy_order_progress.*

class BuyOrderProgressAct : BaseActivity(), OrderProgressContract.View {

    override fun setPresenter(presenter: OrderProgressContract.Presenter?) {
        // presenter 在 onInitView 中创建
    }

    companion object {
        /**
         * The extra keys written here must match the ones read back in onInitView.
         */
        fun start(context: Context, orderNo: String, orderStatus: Int, goodsType: Int, plateNo:String) {
            val intent = Intent(context, BuyOrderProgressAct::class.java)
            intent.putExtra("orderNo", orderNo)
            intent.putExtra("orderStatus", orderStatus)
            intent.putExtra("goodsType", goodsType)
            intent.putExtra("plateNo", plateNo)
            context.startActivity(intent)
        }
    }

    private var presenter: OrderProgressContract.Presenter? = null
    private var orderNo: String? = null
    private var plateNo: String? = null
    private var orderStatus = 0
    private var goodsType = 0

    private var adapter: OrderProgressAdapter? = null
    private val orderProgressList = ArrayList<ListProcessBean.ProcessData.DataBean>()

    override fun getLayoutResId(): Int = R.layout.activity_buy_order_progress

    override fun isToolbarEnabled(): Boolean = true

    override fun onInitView(savedInstanceState: Bundle?) {
        val intent = intent
        // Without an intent or a given extra, the strings stay null and the ints stay 0.
        if (intent != null) {
            orderNo = intent.getStringExtra("orderNo")
            orderStatus = intent.getIntExtra("orderStatus", 0)
            goodsType = intent.getIntExtra("goodsType", 0)
            plateNo = intent.getStringExtra("plateNo")
        }
        presenter = OrderProgressPresenterImpl(this, this)
        adapter = OrderProgressAdapter(this, orderProgressList, R.layout.adapter_order_progress)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        bottomViewOkOnlyTv.text = ResourceUtil.getString(R.string.button_mine_hotline)
        bottomViewOkLeftTv.text = ResourceUtil.getString(R.string.button_hotline)
        bottomViewOkRightTv.text = ResourceUtil.getString(R.string.button_sure_receive)
        // The three bottom buttons are wired through clickWithDelay; their clicks are handled in
        // setViewClick.
        clickWithDelay(bottomViewOkLeftTv, 1)
        clickWithDelay(bottomViewOkRightTv, 1)
        clickWithDelay(bottomViewOkOnlyTv, 1)
        initToolbar()
        // Loading is requested last, after the adapter exists, because showProgress dereferences
        // the adapter with !!.
        presenter?.loadOrderProgress(orderNo)
    }

    private fun initToolbar() {
        // Statuses 2 to 4 show the hotline and confirm pair, while 5 and 6 show the single hotline
        // button. Any other status, including the default 0, leaves the visibilities set by the
        // layout.
        when (orderStatus) {
            2, 3, 4 -> {
                bottomViewOkOnlyTv.visibility = View.GONE
                bottomViewOkLeftTv.visibility = View.VISIBLE
                bottomViewOkRightTv.visibility = View.VISIBLE
            }
            5, 6 -> {
                bottomViewOkOnlyTv.visibility = View.VISIBLE
                bottomViewOkLeftTv.visibility = View.GONE
                bottomViewOkRightTv.visibility = View.GONE
            }
        }
    }

    override fun goBack() {
        IntentUtil.openOrderList(this)
    }

    // super is not called, so the default back handling that would finish this screen does not
    // run; the order list is opened instead.
    override fun onBackPressed() {
        IntentUtil.openOrderList(this)
    }

    override fun setViewClick(v: View?) {
        super.setViewClick(v)
        // The left and single buttons both call the hotline. Only the right one confirms receipt,
        // passing the order number, plate and goods type read from the intent.
        if (v == bottomViewOkLeftTv || v == bottomViewOkOnlyTv) {
            IntentUtil.callHotline(this)
        } else if (v == bottomViewOkRightTv) {
            presenter?.confirmReceive(orderNo, plateNo, goodsType)
        }
    }

    override fun showProgress(bean: ListProcessBean?) {
        // A null bean or null data returns early and keeps the current list on screen.
        if (bean == null || bean.data == null) {
            return
        }
        orderProgressList.clear()
        // An empty or null inner list leaves the list cleared, so the refresh shows no steps.
        if (bean.data?.data?.isNotEmpty() == true) {
            orderProgressList.addAll(bean.data?.data!!)
        }
        adapter!!.refresh()
    }
}
