/*
 * Hosts the vehicle configuration page. It owns the lists and adapters the activity fills, binds
 * the price list to its recycler view, shows the running total and forwards the next-step tap to
 * the activity. The binding lives from initData to onDestroyView, so code that runs outside that
 * span must reach it through plantBinding with null checks.
 */
package com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalribex.mebikeapp.base.BaseLazyLoadFragment
import com.dalribex.mebikeapp.data.response.exclusive.shapping.BuyBikeConfigResponse
import com.dalribex.mebikeapp.databinding.FragmentBuyBikeConfigBinding
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.BuyBikeConfigActivity
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.BuyBikeTitleAdapter
import com.dalribex.mebikeapp.feature.exclusive.shopping.buybikeconfig.ColorSelectAdapter
import com.mmuu.travel.client.R

/**
 * 车辆配置: price rows, colours, accessories and packages. BuyBikeConfigActivity fills the lists
 * and adds one section per group to buyBikePlantLinearLayout.
 */
class BuyBikeConfigFragment : BaseLazyLoadFragment() {

    /**
     * Null before initData and after onDestroyView; updateMoney uses a safe call, so it does
     * nothing while the view is gone.
     */
    var plantBinding: FragmentBuyBikeConfigBinding? = null
    val bikePriceList = ArrayList<BuyBikeConfigResponse.DataBean.BikePricesBean>()
    var bikePriceAdapter: BuyBikeTitleAdapter? = null
    val colorList = ArrayList<BuyBikeConfigResponse.DataBean.ColorsBean>()
    var colorAdapter: ColorSelectAdapter<Any>? = null
    val accessoryList = ArrayList<BuyBikeConfigResponse.DataBean.AccessoryListBean>()
    val packageList = ArrayList<BuyBikeConfigResponse.DataBean.PackagesBean>()

    override fun getLayoutResId(): Int = R.layout.fragment_buy_bike_config

    override fun initData() {
        plantBinding = FragmentBuyBikeConfigBinding.bind(rootView.findViewById(R.id.parentView))
        val binding = plantBinding!!
        // The adapter wraps bikePriceList itself, so adding to that list and notifying the adapter
        // updates the rows without building a new adapter.
        bikePriceAdapter = BuyBikeTitleAdapter(activity, bikePriceList, R.layout.item_buy_bike_info)
        binding.bikePriceRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.bikePriceRecyclerView.adapter = bikePriceAdapter
        debounceClick(1, binding.nextStepTv)
    }

    override fun lazyLoad() {
    }

    override fun onViewInit(view: View) {
        if (view.id == R.id.nextStepTv) {
            // buyBikeActivity casts without a check, so this throws a ClassCastException if the
            // fragment is hosted by any other activity.
            buyBikeActivity().nextStep()
        }
    }

    /**
     * 获取Activity
     */
    fun buyBikeActivity(): BuyBikeConfigActivity = activity as BuyBikeConfigActivity

    //更新金额
    fun updateMoney(money: Double) {
        plantBinding?.totalPriceTv?.text = "￥$money"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        plantBinding = null
    }
}
