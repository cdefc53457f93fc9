/*
 * Shows the outcome of a bike purchase: it reads an order number and goods type from the launching
 * intent, asks a ProcessPresenter to load that order's progress, and renders the returned pickup
 * details and progress steps. start() writes the extras under the same keys that initData reads
 * back, so the two must stay in sync. initData has to run before showProcessList, because it binds
 * mBinding and builds the adapter over dataList. showProcessList then refills that same list in
 * place and notifies the adapter. The two bottom buttons lead either to customer service or to
 * navigation target 4, which receives the order data.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.buyResult

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.appointment.ui.order.DispatchClickListener
import com.dalribex.mebikeapp.base.BaseActivity
import com.dalribex.mebikeapp.base.BasePresenter2
import com.dalribex.mebikeapp.data.response.shopping.ListProcessBean
import com.dalribex.mebikeapp.databinding.ActivityBuyBikeResultBinding
import com.dalribex.mebikeapp.feature.exclusive.shopping.bill.BuyResultAdapter
import com.mmuu.travel.client.R
import app.navigation.ActivityNavigator
import app.order.ProcessContractView
import app.order.ProcessPresenter
import app.order.ProcessView

/**
 * @description 购买结果页面
 */

class BuyResultActivity : BaseActivity(), ProcessView {

    /**
     * Built in initData over dataList, so it always shows whatever showProcessList last copied
     * into that list.
     */
    var adapter: BuyResultAdapter? = null

    var processPresenter: ProcessPresenter? = null

    /**
     * Stays null when the intent has no "orderNo" extra; it is then sent to the presenter as an
     * empty string.
     */
    var orderNo: String? = null
    /**
     * Assigned only in initData, so touching any view before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityBuyBikeResultBinding

    /**
     * Falls back to DEFAULT_TYPE (0) when the extra is missing, and is forwarded unchanged to the
     * scan screen's bundle.
     */
    var goodsType: Int = 0

    companion object {
        const val DEFAULT_TYPE = 0

        @JvmStatic
        fun start(context: android.content.Context, orderNo: String?, goodsType: Int) {
            val intent = android.content.Intent(context, BuyResultActivity::class.java)
            intent.putExtra("orderNo", orderNo)
            intent.putExtra("goodsType", goodsType)
            context.startActivity(intent)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Binds onto a view that is already inflated, so the content view from getLayoutResId must
        // be set before this line.
        mBinding = ActivityBuyBikeResultBinding.bind(findViewById(R.id.parentView))
        intent?.let {
            orderNo = it.getStringExtra("orderNo")
            goodsType = it.getIntExtra("goodsType", DEFAULT_TYPE)
        }
        processPresenter = ProcessPresenter(this, this)
        //进度适配器
        adapter = BuyResultAdapter(this, dataList, R.layout.adapter_order_progress)
        mBinding.bottomLayout.bottomViewOkLeftTv.text = "客服电话"
        mBinding.bottomLayout.bottomViewOkRightTv.text = "扫码取车"

        // setViewClick tells these two buttons apart by view identity, so they must be the same
        // instances held by mBinding.
        debounceClick(1, mBinding.bottomLayout.bottomViewOkLeftTv)
        debounceClick(1, mBinding.bottomLayout.bottomViewOkRightTv)
        mBinding.buyBikeResultRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@BuyResultActivity)
            // Inside apply, a bare `adapter` would resolve to the RecyclerView's own property, so
            // the activity's field has to be qualified explicitly.
            adapter = this@BuyResultActivity.adapter
        }

        processPresenter?.loadProcessList(orderNo ?: "")
    }

    override fun isAdoptSelect(): Boolean {
        return true
    }

    /**
     * A property initializer runs at construction, so this list already exists when initData hands
     * it to the adapter, even though it is declared below.
     */
    val dataList = ArrayList<ListProcessBean.ProcessData.DataBean>()
    override fun showProcessList(listProcessBean: ListProcessBean?) {
        listProcessBean?.data?.let { list ->
            val processData = list
            val takeType = processData.takeType
            // When takeType is 2, the description shows fixed text and the nearby-vehicles button
            // is visible; any other value shows takeaddr and hides the button.
            val saleBikeProgress = takeType == 2
            val saleStats =
                if (saleBikeProgress) "查找附近专享车辆，自行获取" else processData.takeaddr
            // 自取&配送
            mBinding.buyBikeGetbikeType.getBikeTypeItemInputAddressTv.text = "查看附近车辆"
            mBinding.buyBikeGetbikeType.getBikeTypeItemInputAddressTv.visibility =
                if (saleBikeProgress) View.VISIBLE else View.GONE
            mBinding.buyBikeGetbikeType.getBikeTypeItemInputAddressTv.setOnClickListener(DispatchClickListener(5,this))
            mBinding.buyBikeGetbikeType.getBikeTypeItemDesc.text = saleStats
            mBinding.buyBikeGetbikeType.getBikeTypeItemTitle.text = processData.title
            // Clearing first makes repeated callbacks replace the steps rather than append to
            // them; a null or empty data list leaves the list empty.
            dataList.clear()
            val data = processData.data
            if (data.isNullOrEmpty().not()) dataList.addAll(data)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_buy_bike_result
    }

    override fun setPresenter(presenter: ProcessContractView) {
        this.presenter = presenter
    }


    override fun setViewClick(v: View?) {
        when (v) {
            mBinding.bottomLayout.bottomViewOkLeftTv -> {
                // 去客服界面
                ActivityNavigator.callCustomerService(this@BuyResultActivity)

            }
            mBinding.bottomLayout.bottomViewOkRightTv -> {
                // 去扫码
                val bundle = Bundle()
                // The scan screen receives the order number, a fixed orderStatus of 0, and the
                // goods type from the intent.
                bundle.putString("orderNo",orderNo)
                bundle.putInt("orderStatus",0)
                bundle.putInt("goodsType",goodsType)
                ActivityNavigator.navigate(this, 4,bundle)
            }
        }
    }


}
