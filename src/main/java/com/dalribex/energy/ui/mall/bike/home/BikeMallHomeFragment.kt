/*
 * Fragment for the bike mall list: four checkable tabs set a tab index on the view model, which
 * loads products page by page. Pull-to-refresh reloads from the first page and load-more asks for
 * the next one. Observers on refreshFinished, hasMoreData, banner and productList push the results
 * back into the views. The view model's isRefresh decides whether a delivered page replaces the
 * list or extends it, so it must still describe the request whose list arrives.
 */
package com.dalribex.energy.ui.mall.bike.home

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.AppUtils
import com.dalribex.energy.R
import com.dalribex.energy.databinding.FragmentBikeMallHomeBinding
import com.velnono.common.project.ui.BaseViewBindingFragment

/**
 * The bike mall: tabs for all goods, bikes, batteries and mountings over a paged product list.
 */
internal class BikeMallHomeFragment : BaseViewBindingFragment<BikeMallHomeViewModel, FragmentBikeMallHomeBinding>() {

    /** The tabs, by the tab index the list request sends. */
    enum class TabType(val index: Int) {
        ALL(0),
        BIKE(1),
        BATTERY(2),
        MOUNTING(3)
    }

    /**
     * Built on first use by BikeMallHomeAdapterFactory; the same adapter and its dataList then
     * stay for the life of this fragment instance.
     */
    private val adapter: BikeMallHomeListAdapter by lazy(BikeMallHomeAdapterFactory)

    override fun getLayoutId(): Int = R.layout.fragment_bike_mall_home

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvCarList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCarList.adapter = adapter
        binding.tvAllType.setOnClickListener(AllTabClickListener(binding.tvAllType, this))
        binding.tvBikeType.setOnClickListener(BikeTabClickListener(binding.tvBikeType, this))
        binding.tvBatteryType.setOnClickListener(BatteryTabClickListener(binding.tvBatteryType, this))
        binding.tvMountingsType.setOnClickListener(MountingTabClickListener(binding.tvMountingsType, this))
        binding.refreshLayout.setOnRefreshListener { mViewModel.loadProducts(true) }
        binding.refreshLayout.setOnLoadMoreListener { mViewModel.loadProducts(false) }
        // Selecting ALL here also makes the first load, through switchTab.
        switchTab(TabType.ALL)
    }

    override fun initObserve() {
        mViewModel.refreshFinished.observe(this, LiveDataObserver {
            binding.refreshLayout.finishRefresh()
            // Both are finished on every result, because this observer cannot tell whether a
            // refresh or a load-more just ended.
            binding.refreshLayout.finishLoadMore()
        })
        mViewModel.hasMoreData.observe(this, LiveDataObserver {
            // A null value counts as false, so load-more stays off until the view model reports
            // more pages.
            binding.refreshLayout.setEnableLoadMore(it == true)
        })
        mViewModel.banner.observe(this, LiveDataObserver {
            AppUtils.loadImage(binding.ivMallIntroduce, 0, it as String?, 0)
        })
        mViewModel.productList.observe(this, LiveDataObserver { value ->
            @Suppress("UNCHECKED_CAST")
            val products = value as List<com.dalribex.energy.data.entity.mall.bike.BikeMallProductListData>?
            // A refresh replaces the list; a next page is appended.
            if (mViewModel.isRefresh) {
                adapter.dataList.clear()
            }
            products?.let { adapter.dataList.addAll(it) }
            // The whole list is redrawn, since a refresh can change every row and an appended page
            // adds rows.
            adapter.notifyDataSetChanged()
            // The empty hint shows only when nothing is left after this update, e.g. a refresh on
            // a tab that returns no products.
            binding.tvNoData.visibility = if (adapter.dataList.isEmpty()) View.VISIBLE else View.GONE
        })
    }

    /** Marks the tab as checked and reloads the list for it. */
    fun switchTab(tab: TabType) {
        binding.tvAllType.isChecked = tab == TabType.ALL
        binding.tvBikeType.isChecked = tab == TabType.BIKE
        binding.tvBatteryType.isChecked = tab == TabType.BATTERY
        binding.tvMountingsType.isChecked = tab == TabType.MOUNTING
        // The index is set before loading so the refresh request is made for the new tab; e.g.
        // BATTERY sends 2.
        mViewModel.tabIndex = tab.index
        mViewModel.loadProducts(true)
    }
}
