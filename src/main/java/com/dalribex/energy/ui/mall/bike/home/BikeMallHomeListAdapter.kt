/*
 * Binds one bike mall product to a list row: its image, name and current price, an original price
 * only when one exists, a hot badge, and a click listener for the row.
 */
package com.dalribex.energy.ui.mall.bike.home

import android.view.View
import app.util2.AppUtils
import com.dalribex.energy.data.entity.mall.bike.BikeMallProductListData
import com.dalribex.energy.databinding.ItemBikeMallHomeListBinding
import com.velnono.common.project.ui.adapter.BaseViewBindingAdapter

internal class BikeMallHomeListAdapter : BaseViewBindingAdapter<BikeMallProductListData, ItemBikeMallHomeListBinding>() {
  override fun convert(binding: ItemBikeMallHomeListBinding, item: BikeMallProductListData) {
    AppUtils.loadImage(binding.ivBike, 0, item.listPic, 0)
    binding.tvBikeName.text = item.productName
    binding.tvMoney.text = item.realPriceStr
    // The original price text and its strike line are hidden or shown together, and each branch
    // sets both, so the result doesn't depend on the row's earlier state.
    if (item.originalPriceStr.isNullOrEmpty()) {
      binding.tvMoneyOriginal.visibility = View.GONE
      binding.ivMoneyOriginalLine.visibility = View.GONE
    } else {
      binding.tvMoneyOriginal.visibility = View.VISIBLE
      binding.ivMoneyOriginalLine.visibility = View.VISIBLE
      binding.tvMoneyOriginal.text = item.originalPriceStr
    }
    // Only a hot value of exactly 1 shows the badge; any other value hides it.
    if (item.hot == 1) {
      binding.tvHot.visibility = View.VISIBLE
    } else {
      binding.tvHot.visibility = View.GONE
    }
    val root = binding.root
    // A new listener is made on each bind, so a click always refers to the item bound last.
    root.setOnClickListener(ProductClickListener(root, binding, item))
  }
}
