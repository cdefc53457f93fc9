/*
 * Shows one row per SearchAddressPoiEntity in dataList and reports row clicks through
 * itemClickListener, with each click first passing through a debounced ItemClickListener. Callers
 * fill dataList directly and call notifyDataSetChanged themselves. The adapter neither copies nor
 * sorts the list. The showCheckbox flag switches between a checked-row style and a plain style
 * without checkboxes.
 */
package com.dalribex.energy.ui.mall.address.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalribex.energy.data.entity.mall.address.SearchAddressPoiEntity
import com.dalribex.energy.databinding.LayoutSearchAddressBottomItemBinding

class BottomAddressListAdapter(private val showCheckbox: Boolean = true) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class ViewHolder(val binding: LayoutSearchAddressBottomItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Filled and cleared by the activity and the text watcher; bound positions index straight into
     * it.
     */
    val dataList = ArrayList<SearchAddressPoiEntity>()

    var itemClickListener: ((entity: SearchAddressPoiEntity) -> Unit)? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutSearchAddressBottomItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        val entity = dataList[position]
        val binding = holder.binding
        // The province is dropped when it equals the city, so province A, city A, district B gives
        // AB plus the snippet rather than AAB.
        val simpleName = if (entity.provinceName == entity.cityName) {
            ""
        } else {
            entity.provinceName
        }
        binding.tvAddressName.text =
            "${simpleName}${entity.cityName}${entity.adName}${entity.snippet}"
        binding.tvAddressDetail.text = entity.address
        // The distance is already whole metres, so 237 shows as 237m.
        binding.tvDistance.text = "${entity.distance}m"
        if (showCheckbox) {
            binding.checkbox.visibility = View.VISIBLE
            // The name and the checkbox both mirror entity.isChecked, which onPoiSearched sets
            // only on the first result.
            binding.tvAddressName.isChecked = entity.isChecked
            binding.checkbox.isChecked = entity.isChecked
        } else {
            binding.checkbox.visibility = View.GONE
        }
        // The listener captures this bind's position and reads dataList at click time, not at bind
        // time.
        holder.itemView.setOnClickListener(ItemClickListener(holder.itemView, this, position))
    }
}
