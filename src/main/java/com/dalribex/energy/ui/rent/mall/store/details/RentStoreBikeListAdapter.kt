/*
 * Shows one row per bike of a store, binding image, name, range, price and price label from the
 * entry at each position; the caller fills bikes and then notifies the adapter.
 */
package com.dalribex.energy.ui.rent.mall.store.details

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import util.loadImage

import com.dalribex.energy.data.entity.rent.RentStoreDetailsBikeData
import com.dalribex.energy.databinding.LayoutRentStoreDetailsBikeListItemBinding

/**
 * <pre>
 *     desc  : 租车门店服务详情列表适配器
 * </pre>
 */
class RentStoreBikeListAdapter : RecyclerView.Adapter<RentStoreBikeListAdapter.ViewHolder>() {

    var takeType: Int = 0

    /**
     * Owned by the caller, which clears and refills it before calling notifyDataSetChanged; the
     * adapter itself never changes it.
     */
    val bikes = ArrayList<RentStoreDetailsBikeData>()

    override fun getItemCount(): Int = bikes.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val store = bikes[position]
        holder.binding.apply {
            ivBike.loadImage(0, store.listPic, 0)
            tvBikeName.text = store.productName
            tvEndurance.text = store.enduranceStr
            tvRentPrice.text = store.price
            tvRentType.text = store.priceTitle

            // Rebuilt on every bind so the listener carries the current position along with the
            // holder and this adapter.
            root.setOnClickListener(StoreBikeOrderClickListener(root, holder, this@RentStoreBikeListAdapter, position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutRentStoreDetailsBikeListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: LayoutRentStoreDetailsBikeListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
