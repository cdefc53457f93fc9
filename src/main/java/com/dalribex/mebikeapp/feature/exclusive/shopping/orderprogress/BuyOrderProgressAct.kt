/*
 * Shows the progress records of a shop purchase and offers hotline and confirm-receipt buttons
 * based on the order status. initData reads the extras written by start, builds the presenter and
 * adapter, sets up the buttons, and then asks the presenter for the records. The presenter answers
 * through showProcessList, which refills the list the adapter shares. Confirming receipt posts the
 * order and plate numbers with an OrderProgressCallback and hands the call to the presenter.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.orderprogress

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.navigation.ActivityNavigator
import app.navigation.ResourceUtils
import app.net.ApiRequest
import app.order.OrderProgressCallback
import app.order.ProcessListContractView
import app.order.ProcessListPresenter
import app.order.ProcessListView

import com.dalribex.mebikeapp.base.ApiRequester
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.base.BasePresenter2
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyOrderProgressResponse
import com.dalribex.mebikeapp.data.response.shopping.ListProcessBean
import com.dalribex.mebikeapp.data.response.shopping.ListProcessBean.ProcessData
import com.dalribex.mebikeapp.databinding.ActivityBuyOrderProgressBinding
import com.mmuu.travel.client.R

import http.HttpCall

class BuyOrderProgressAct : BaseActivity(), ProcessListView {

    /**
     * Bound in initData. The click handler reads it, so initData must run before any button is
     * handled.
     */
    private lateinit var mBinding: ActivityBuyOrderProgressBinding
    /**
     * Stays null until initData runs. The confirm branch returns without a request while it is
     * null.
     */
    private var processPresenter: ProcessListPresenter? = null

    private var adapter: BuyOrderProgressAdapter? = null
    /**
     * The same list instance is given to the adapter. showProcessList changes it in place instead
     * of replacing it, so the adapter sees every update.
     */
    private val processList = ArrayList<ProcessData.DataBean>()

    /**
     * initData turns a missing extra into "", so the non-null assertion in the confirm branch
     * holds once initData has run.
     */
    private var orderNo: String? = null
    /**
     * Defaults to 0 when the extra is absent. Only the values 2 to 6 change which bottom buttons
     * show.
     */
    private var orderStatus = 0
    private var plateNo: String? = null

    override fun getLayoutResId() = R.layout.activity_buy_order_progress

    /**
     * Left empty because the presenter is built directly in initData.
     */
    override fun setPresenter(presenter: ProcessListContractView) {
    }

    fun onTitleBackClick() {
        ActivityNavigator.finishActivity(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Binds the view tree already inflated from getLayoutResId instead of inflating a new one.
        mBinding = ActivityBuyOrderProgressBinding.bind(findViewById(R.id.parentView))
        intent?.apply {
            orderNo = getStringExtra("orderNo") ?: ""
            plateNo = getStringExtra("plateNo")
            orderStatus = getIntExtra("orderStatus", 0)
            // goodsType is read but its value is not kept.
            getIntExtra("goodsType", 0)
        }

        processPresenter = ProcessListPresenter(this, this)

        adapter = BuyOrderProgressAdapter(this, processList, R.layout.adapter_order_progress)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = adapter

        // All three button labels are set up front. The status check below decides which of them
        // are visible.
        mBinding.bottomLayout.bottomViewOkOnlyTv.text = ResourceUtils.getString(R.string.button_mine_hotline)
        mBinding.bottomLayout.bottomViewOkLeftTv.text = ResourceUtils.getString(R.string.button_hotline)
        mBinding.bottomLayout.bottomViewOkRightTv.text = ResourceUtils.getString(R.string.button_sure_receive)
        debounceClick(1, mBinding.bottomLayout.bottomViewOkLeftTv)
        debounceClick(1, mBinding.bottomLayout.bottomViewOkRightTv)
        debounceClick(1, mBinding.bottomLayout.bottomViewOkOnlyTv)

        // Statuses 2, 3 and 4 show the hotline and confirm pair. Statuses 5 and 6 show only the
        // single hotline button. Any other status keeps the layout's default visibility.
        when (orderStatus) {
            2, 3, 4 -> {
                with(mBinding) {
                    bottomLayout.bottomViewOkOnlyTv.visibility = View.GONE
                    bottomLayout.bottomViewOkLeftTv.visibility = View.VISIBLE
                    bottomLayout.bottomViewOkRightTv.visibility = View.VISIBLE
                }
            }
            5, 6 -> {
                with(mBinding) {
                    bottomLayout.bottomViewOkOnlyTv.visibility = View.VISIBLE
                    bottomLayout.bottomViewOkLeftTv.visibility = View.GONE
                    bottomLayout.bottomViewOkRightTv.visibility = View.GONE
                }
            }
        }

        // Runs last, so the adapter is already attached when the records arrive.
        processPresenter?.loadProcessList(orderNo ?: "")
    }

    override fun onBackPressed() {
        ActivityNavigator.finishActivity(this)
    }

    override fun setViewClick(view: View?) {
        when (view) {
            // The left button and the single button both dial the service line.
            mBinding.bottomLayout.bottomViewOkLeftTv,
            mBinding.bottomLayout.bottomViewOkOnlyTv -> {
                ActivityNavigator.callServicePhone(this)
            }
            mBinding.bottomLayout.bottomViewOkRightTv -> {
                val presenter = processPresenter ?: return
                val orderNo = this.orderNo
                val plateNo = this.plateNo
                // The call is assigned inside the block so it can be handed to the presenter
                // afterwards. A null plate number is sent as "".
                var call: HttpCall? = null
                run {
                    // Confirm receipt of the bike
                    val callback = OrderProgressCallback(presenter, orderNo!!)
                    val params = HashMap<String, String>()
                    params["orderNo"] = orderNo
                    params["plateNo"] = plateNo ?: ""
                    call = ApiRequest.postRequest(
                        presenter.activity,
                        "/pmall/bike/confirm/scan",
                        params,
                        true,
                        callback,
                        BuyOrderProgressResponse::class.java
                    )
                }
                // The response is handled by OrderProgressCallback, not by this screen.
                presenter.addDisposable(call)
            }
        }
    }

    /**
     * If bean or its data is null, nothing changes and no refresh happens. A null or empty inner
     * list clears the shown records.
     */
    override fun showProcessList(bean: ListProcessBean?) {
        bean?.data?.apply {
            processList.clear()
            data?.apply {
                if (isNotEmpty()) {
                    processList.addAll(this)
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }

    override fun isAdoptSelect() = true


    companion object {
        /** The keys match the ones read in initData. */
        @JvmStatic
        fun start(context: android.content.Context, orderNo: String?, orderStatus: Int, goodsType: Int, plateNo: String?) {
            val intent = android.content.Intent(context, BuyOrderProgressAct::class.java)
            intent.putExtra("orderNo", orderNo)
            intent.putExtra("orderStatus", orderStatus)
            intent.putExtra("goodsType", goodsType)
            intent.putExtra("plateNo", plateNo)
            context.startActivity(intent)
        }
    }
}
